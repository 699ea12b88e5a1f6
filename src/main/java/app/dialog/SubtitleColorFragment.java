package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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
    public boolean isTextColorMode = true;

    public ColorSelectListener colorSelectListener;
    public Context context;
    public Button cancelButton;
    public OptionsAdapter colorAdapter;
    public LiveVerticalGridView colorGrid;
    public Button okButton;
    public String textColorHex;
    public String bgColorHex;
    public int textSize;
    public TextView previewView;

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
        Button button = view.findViewById(R.id.btn_ok);
        okButton = button;
        button.setOnClickListener(new ColorPickClickListener(this, 0));

        Button button2 = view.findViewById(R.id.btn_cancel);
        cancelButton = button2;
        button2.setOnClickListener(new ColorPickClickListener(this, 1));

        this.okButton.setText(this.words.getOk());
        this.cancelButton.setText(this.words.getCancel());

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

        int i = 0;
        if (this.isTextColorMode) {
            String str = this.textColorHex;
            String[] strArr = this.colorValues;
            int length = strArr.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    break;
                } else if (str.equalsIgnoreCase(strArr[i2])) {
                    i = i2;
                    break;
                } else {
                    i2++;
                }
            }
            this.selectedIndex = i;
        } else {
            String str2 = this.bgColorHex;
            String[] strArr2 = this.bgColorValues;
            int length2 = strArr2.length;
            int i3 = 0;
            while (true) {
                if (i3 >= length2) {
                    break;
                } else if (str2.equalsIgnoreCase(strArr2[i3])) {
                    i = i3;
                    break;
                } else {
                    i3++;
                }
            }
            this.selectedIndex = i;
        }

        this.previewView.setBackgroundColor(Color.parseColor(this.bgColorHex));
        this.previewView.setTextColor(Color.parseColor(this.textColorHex));
        this.previewView.setTextSize(3, (float) this.textSize);
        String[] values = this.isTextColorMode ? this.colorValues : this.bgColorValues;
        int index = this.selectedIndex;
        SwitchDispatcher callback = new SwitchDispatcher(8, this);
        OptionsAdapter cardGridAdapter = new OptionsAdapter(2);
        cardGridAdapter.data = values;
        cardGridAdapter.selectedIndex = index;
        cardGridAdapter.callback = callback;
        this.colorAdapter = cardGridAdapter;
        this.colorGrid.setAdapter(cardGridAdapter);
        getDialog().setOnKeyListener(new KeyListener(this, 10));

        return view;
    }
}
