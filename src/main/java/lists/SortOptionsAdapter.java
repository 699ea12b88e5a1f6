package lists;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public final class SortOptionsAdapter extends ArrayAdapter<Object> {
    public SortOptionsAdapter(Context context, List items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
