/*
 * Shows a list dialog for choosing an aspect ratio. showAspectRatios is the entry point: it copies
 * the option names, starting index and listener into a new fragment and shows it. onCreateView
 * then builds an OptionsAdapter over those names with a SwitchDispatcher of mode 7 and moves the
 * list to the current choice.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lists.OptionsAdapter;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.BaseActivity;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.WordModels;

import java.util.ArrayList;

import utils.DateTimeUtils;

public class ResolutionDialogFragment extends androidx.fragment.app.DialogFragment {
    public BaseActivity context;
    public ArrayList items;
    public int selectedIndex = 0;
    public ResolutionSelectListener listener;
    public WordModels words = new WordModels();
    public OptionsAdapter listAdapter;
    public TextView titleView;
    public RecyclerView listView;

    public static void showAspectRatios(FragmentManager fragmentManager, BaseActivity context, WordModels words, int selectedIndex, ResolutionSelectListener listener) {
        // The tag check stops a second copy from being shown while one with the same tag is
        // already in the fragment manager.
        if (fragmentManager.findFragmentByTag("fragment_aspect") != null) {
            return;
        }
        ResolutionDialogFragment dialog = new ResolutionDialogFragment();
        dialog.context = context;
        // The two localized labels are passed to getAspectRatioNames; the words argument is used
        // only here, because onCreateView reloads the field from context.
        dialog.items = new ArrayList(DateTimeUtils.getAspectRatioNames(words.getFill(), words.getStringDefaultAlt()));
        dialog.selectedIndex = selectedIndex;
        dialog.listener = listener;
        dialog.show(fragmentManager, "fragment_aspect");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dia_resolution, container, false);

        words = LocaleHelper.loadWords(context);

        titleView = rootView.findViewById(R.id.txt_select_title);
        listView = rootView.findViewById(R.id.list_options);
        titleView.setText(words.getResolution());

        listAdapter = new OptionsAdapter(items, selectedIndex, new SwitchDispatcher(7, this));

        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(listAdapter);
        // scrollToPosition jumps straight to the selected row without animating.
        listView.scrollToPosition(selectedIndex);
        listView.requestFocus();

        return rootView;
    }
}
