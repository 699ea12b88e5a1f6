/*
 * Presents a five-column grid of subtitle colors with a live preview, in either text-color or
 * background-color mode. The opener must set context, both color strings, textSize,
 * isTextColorMode and colorSelectListener before showing it, as
 * SubtitleSettingsFragment.openColorPicker does. onCreateView loads the color arrays, finds the
 * current color to preselect, and hands the list to an OptionsAdapter whose selections go to a
 * SwitchDispatcher. OK, Cancel and key presses are handled by ColorPickClickListener and
 * KeyListener.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.lists.OptionsAdapter;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.ColorSelectListener;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.base.view.LiveVerticalGridView;
import iptv.smarters.youtivi.models.WordModels;

public class SubtitleColorFragment extends DialogFragment {
    /**
     * True picks from subtitle_colors, matched against textColorHex; false picks from
     * subtitle_colors1, matched against bgColorHex.
     */
    public boolean isTextColorMode = true;

    public ColorSelectListener colorSelectListener;
    public Context context;
    public Button cancelButton;
    public OptionsAdapter colorAdapter;
    public LiveVerticalGridView colorGrid;
    public Button okButton;
    public String textColorHex;
    public String bgColorHex;
    /**
     * Preview size in points, shown with the pt unit below.
     */
    public int textSize;
    public TextView previewView;

    /**
     * Index into whichever array the mode uses; stays 0 when the current color is not in it.
     */
    public int selectedIndex = 0;
    public String[] colorValues;
    public String[] bgColorValues;
    public TextView titleView;
    public int selectedBgIndex = 0;
    public WordModels words = new WordModels();

    @Override
    public final void onCreate(Bundle args) {
        super.onCreate(args);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup rootView, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dia_subtilte_select, rootView, false);
        words = LocaleHelper.loadWords(context);
        titleView = view.findViewById(R.id.title);
        previewView = view.findViewById(R.id.preview_view);
        colorGrid = view.findViewById(R.id.list_select);
        okButton = view.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new ColorPickClickListener(this, 0));

        cancelButton = view.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new ColorPickClickListener(this, 1));

        this.okButton.setText(this.words.getOk());
        this.cancelButton.setText(this.words.getCancel());

        // Tablets use the custom grid view with wrap-around off and focus kept after layout; other
        // devices get a standard five-column grid layout manager.
        if (LocaleHelper.isTablet(context)) {
            colorGrid.setNumColumns(5);
            colorGrid.setLoop(false);
            colorGrid.setPreserveFocusAfterLayout(true);
        } else {
            colorGrid.setLayoutManager(new GridLayoutManager(context, 5));
        }

        if (this.isTextColorMode) {
            this.titleView.setText(this.words.getSubtitel_color());
        } else {
            this.titleView.setText(this.words.getSubtitel_background());
        }

        this.colorValues = getResources().getStringArray(R.array.subtitle_colors);
        this.bgColorValues = getResources().getStringArray(R.array.subtitle_colors1);

        // Linear, case-insensitive search for the current color. For example, #ffffff matching an
        // entry #FFFFFF at position 3 selects 3, and no match leaves 0. The color string must be
        // non-null, since equalsIgnoreCase is called on it.
        int found = 0;
        if (this.isTextColorMode) {
            String color = this.textColorHex;
            String[] colors = this.colorValues;
            int length = colors.length;
            int k = 0;
            while (true) {
                if (k >= length) {
                    break;
                } else if (color.equalsIgnoreCase(colors[k])) {
                    found = k;
                    break;
                } else {
                    k++;
                }
            }
            this.selectedIndex = found;
        } else {
            String color = this.bgColorHex;
            String[] colors = this.bgColorValues;
            int length = colors.length;
            int k = 0;
            while (true) {
                if (k >= length) {
                    break;
                } else if (color.equalsIgnoreCase(colors[k])) {
                    found = k;
                    break;
                } else {
                    k++;
                }
            }
            this.selectedIndex = found;
        }

        // Both hex strings must parse with Color.parseColor, which throws IllegalArgumentException
        // otherwise.
        this.previewView.setBackgroundColor(Color.parseColor(this.bgColorHex));
        this.previewView.setTextColor(Color.parseColor(this.textColorHex));
        this.previewView.setTextSize(TypedValue.COMPLEX_UNIT_PT, this.textSize);
        String[] values = this.isTextColorMode ? this.colorValues : this.bgColorValues;
        int index = this.selectedIndex;
        // Adapter selections are routed through SwitchDispatcher code 8 back to this fragment.
        SwitchDispatcher callback = new SwitchDispatcher(8, this);
        OptionsAdapter cardGridAdapter = new OptionsAdapter(2);
        cardGridAdapter.data = values;
        cardGridAdapter.selectedIndex = index;
        cardGridAdapter.callback = callback;
        this.colorAdapter = cardGridAdapter;
        this.colorGrid.setAdapter(cardGridAdapter);
        // Key presses on the dialog go to KeyListener code 10 with this fragment.
        getDialog().setOnKeyListener(new KeyListener(this, 10));

        return view;
    }
}
