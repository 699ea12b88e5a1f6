/*
 * Dialog that lists languages and lets the user pick one. The caller must set context, languages,
 * selectedIndex and selector before the view is created. The list starts on and focuses the
 * current selection. OK hands off to ButtonClickListener mode 0, which reads selector and
 * selectedIndex to save and apply the choice, and Cancel only dismisses.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.ValuePair;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.WordModels;

import app.lists.OptionsAdapter;

import java.util.List;

public class LanguageSelectDialog extends androidx.fragment.app.DialogFragment {

    public TextView titleText;
    public Button okButton, cancelButton;
    public RecyclerView languageList;
    public OptionsAdapter adapter;
    public List languages;
    /**
     * Index into languages; it seeds the adapter's highlighted row and is the entry OK applies.
     */
    public int selectedIndex = 0;
    public Context context;
    public WordModels words = new WordModels();
    /**
     * Pairs the settings fragment (first) with the language list (second), as ButtonClickListener
     * reads them.
     */
    public ValuePair selector;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_select_language, container, false);

        words = LocaleHelper.loadWords(context);

        okButton = v.findViewById(R.id.btnOk);
        cancelButton = v.findViewById(R.id.btnCancel);
        titleText = v.findViewById(R.id.txtTitle);
        languageList = v.findViewById(R.id.category_list);
        okButton.setText(words.getOk());
        cancelButton.setText(words.getCancel());
        titleText.setText(words.getChange_language());

        // The SwitchDispatcher is the adapter's callback, so list events are routed through it to
        // this dialog.
        SwitchDispatcher listener = new SwitchDispatcher(5, this);
        OptionsAdapter optionsAdapter = new OptionsAdapter(0);
        optionsAdapter.data = languages;
        optionsAdapter.selectedIndex = selectedIndex;
        optionsAdapter.callback = listener;
        adapter = optionsAdapter;
        languageList.setLayoutManager(new LinearLayoutManager(context));
        languageList.setAdapter(adapter);

        // Scrolling to the selection and requesting focus make the current language visible and
        // focused when the dialog opens.
        languageList.scrollToPosition(selectedIndex);
        languageList.requestFocus();

        okButton.setOnClickListener(new ButtonClickListener(this, 0));

        cancelButton.setOnClickListener(new ButtonClickListener(this, 1));

        getDialog().setOnKeyListener(new KeyListener(this, 6));

        return v;
    }

}
