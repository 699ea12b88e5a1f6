package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.models.WordModels;

public abstract class ListSelectDialog extends BaseDialog implements View.OnClickListener {
    public Context context;

    public final View listView(LayoutInflater inflater, ViewGroup container, String title, RecyclerView.Adapter adapter, WordModels words) {
        View view = inflater.inflate(R.layout.dia_list_select, container, false);
        ((TextView) view.findViewById(R.id.list_title)).setText(title);
        RecyclerView list = view.findViewById(R.id.list_items);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        Button ok = view.findViewById(R.id.btn_ok);
        Button cancel = view.findViewById(R.id.btn_cancel);
        ok.setText(words.getOk());
        cancel.setText(words.getCancel());
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        return view;
    }
}
