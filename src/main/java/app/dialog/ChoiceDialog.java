package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.lists.OptionsAdapter;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.LocaleHelper;

import java.util.ArrayList;

public class ChoiceDialog extends ListSelectDialog {
    public ArrayList items = new ArrayList();
    public int selectedIndex = 0;
    public String title = "";
    public OnIndexSelectedListener listener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listView(inflater, container, title, new OptionsAdapter(items, selectedIndex, new SwitchDispatcher(2, this)), LocaleHelper.loadWords(context));
    }

    @Override
    public final void onClick(View view) {
        dismiss();
        if (view.getId() == R.id.btn_ok) {
            listener.onIndexSelected(selectedIndex);
        }
    }
}
