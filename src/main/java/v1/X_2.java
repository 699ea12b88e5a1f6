package v1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class X_2 extends RecyclerView.ViewHolder {
    public final View a;

    public X_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
