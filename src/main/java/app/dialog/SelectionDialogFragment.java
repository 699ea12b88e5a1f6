/*
 * Single-choice dialog with a title, an option list, and OK and cancel buttons. newInstance copies
 * the context, items, starting index, title and listener into fields. onCreateView localizes the
 * buttons, builds an OptionsAdapter with a SwitchDispatcher of mode 6 and wires the buttons to
 * SelectionClickListener. The choice reaches the listener only through OK, as whatever
 * selectedIndex holds at that moment.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lists.OptionsAdapter;
import app.settings.UpdateHost;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.WordModels;

import java.util.ArrayList;

public class SelectionDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Set through newInstance; onCreateView needs it for the localized words and the layout
     * manager.
     */
    public Context context;
    public ArrayList items;
    /**
     * The starting choice: the adapter receives it and the list scrolls to it, and OK later
     * reports this field's value at click time.
     */
    public int selectedIndex = 0;
    public String title = "";
    public UpdateHost listener;
    public WordModels words = new WordModels();
    public OptionsAdapter listAdapter;

    public TextView titleView;
    public RecyclerView listView;
    public Button okButton;
    public Button cancelButton;

    public static SelectionDialogFragment newInstance(Context context,
                                                       ArrayList items,
                                                       int selectedIndex,
                                                       String title,
                                                       UpdateHost listener) {

        SelectionDialogFragment fragment = new SelectionDialogFragment();
        fragment.context = context;
        fragment.items = items;
        fragment.selectedIndex = selectedIndex;
        fragment.listener = listener;
        fragment.title = title;

        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_selection, container, false);

        words = LocaleHelper.loadWords(context);

        okButton = rootView.findViewById(R.id.btn_ok);
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        titleView = rootView.findViewById(R.id.txt_select_title);
        listView = rootView.findViewById(R.id.list_options);

        okButton.setText(words.getOk());
        cancelButton.setText(words.getCancel());
        // The title comes from the caller, while the button labels come from the loaded words.
        titleView.setText(title);

        listAdapter = new OptionsAdapter(items, selectedIndex, new SwitchDispatcher(6, this));

        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(listAdapter);
        // smoothScrollToPosition animates toward the initial choice instead of jumping to it.
        listView.smoothScrollToPosition(selectedIndex);
        listView.requestFocus();

        okButton.setOnClickListener(new SelectionClickListener(this, 0));
        cancelButton.setOnClickListener(new SelectionClickListener(this, 1));

        return rootView;
    }
}
