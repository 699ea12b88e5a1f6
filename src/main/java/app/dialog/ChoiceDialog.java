package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.m_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lists.OptionsAdapter;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.WordModels;

import java.util.ArrayList;

public class ChoiceDialog extends m_2 implements View.OnClickListener {
    public Context context;
    public ArrayList items = new ArrayList();
    public int selectedIndex = 0;
    public String title = "";
    public OnIndexSelectedListener listener;

    @Override
    public final void v(Bundle savedInstanceState) {
        super.v(savedInstanceState);
        R();
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dia_list_select, container, false);
        WordModels words = LocaleHelper.getWords(context);
        ((TextView) view.findViewById(R.id.list_title)).setText(title);
        RecyclerView list = view.findViewById(R.id.list_items);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new OptionsAdapter(items, selectedIndex, new SwitchDispatcher(2, this)));
        Button ok = view.findViewById(R.id.btn_ok);
        Button cancel = view.findViewById(R.id.btn_cancel);
        ok.setText(words.getOk());
        cancel.setText(words.getCancel());
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        return view;
    }

    @Override
    public final void onClick(View view) {
        P(false, false);
        if (view.getId() == R.id.btn_ok) {
            listener.onIndexSelected(selectedIndex);
        }
    }
}
