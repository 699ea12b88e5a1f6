package app.recycler;

import android.view.View;

import v1.X_2;

public class RecyclerHolder extends X_2 {

    public RecyclerHolder(View itemView) {
        super(itemView);
    }
}
