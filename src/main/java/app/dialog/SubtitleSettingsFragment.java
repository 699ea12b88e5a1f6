/*
 * Lets the user adjust subtitle size, text color and background color. The edits are held in
 * fields and written to preferences only when OK is pressed; Cancel dismisses without saving.
 * onCreateView picks size limits by device type, loads the saved values and wires every control to
 * onClick. The color rows open SubtitleColorFragment as a child dialog, passing the current values
 * and a ColorSelectListener bound to this fragment. context must be set before the view is
 * created, since preferences and words are built from it.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import fragments.FragmentTransactions;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.ColorSelectListener;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.WordModels;

public class SubtitleSettingsFragment extends DialogFragment implements View.OnClickListener {

    public AppPreferences preferences;
    public Context context;
    public TextView titleView, sizeLabel, colorLabel, backgroundLabel, sizeValueView;
    public ConstraintLayout textColorOption, bgColorOption;
    public ImageButton sizeDecreaseButton, sizeIncreaseButton;
    public ImageView textColorPreview, bgColorPreview;
    public int textSize;
    /**
     * Defaults equal the tablet values; onCreateView overwrites all three on every device type.
     */
    public int stepSize = 5;
    public int minSize = 12;
    public String textColorHex;
    public String bgColorHex;
    public int maxSize = 60;
    public WordModels words = new WordModels();

    /**
     * Opens the picker as a child dialog under a fixed tag. If one with that tag already exists,
     * it is passed to FragmentTransactions.removeFragment and the method returns without opening
     * another in that call.
     */
    public final void openColorPicker(boolean isTextColor) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
        Fragment frag = fragmentManager.findFragmentByTag("fragment_subtitle_color");
        if (frag != null) {
            FragmentTransactions.removeFragment(transaction, frag, null, false);
            return;
        }
        SubtitleColorFragment fragment = new SubtitleColorFragment();
        fragment.context = getContext();
        fragment.isTextColorMode = isTextColor;
        fragment.textColorHex = textColorHex;
        fragment.bgColorHex = bgColorHex;
        fragment.textSize = textSize;
        fragment.colorSelectListener = new ColorSelectListener(5, this, isTextColor);
        fragment.show(fragmentManager, "fragment_subtitle_color");
    }


    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.color_btn) {
            openColorPicker(true);
        } else if (view.getId() == R.id.bg_color_btn) {
            openColorPicker(false);
        } else if (view.getId() == R.id.btn_dec) {
            int size = this.textSize;
            // Steps down only while the size is above min plus step, so the floor reached stays
            // above the minimum. On a tablet (min 12, step 5), 20 goes to 15 and then stops; on a
            // phone (min 6, step 2), 10 goes to 8 and stops.
            if (size > this.minSize + this.stepSize) {
                this.textSize = size - this.stepSize;
                this.sizeValueView.setText(this.textSize + "pt");
            }
        } else if (view.getId() == R.id.btn_inc) {
            int size = this.textSize;
            // Same rule upward. On a tablet (max 60, step 5), 50 goes to 55 and stops; on a phone
            // (max 48, step 2), 44 goes to 46 and stops. A saved size off this step grid still
            // moves by whole steps from its own value.
            if (size < this.maxSize - this.stepSize) {
                this.textSize = size + this.stepSize;
                this.sizeValueView.setText(this.textSize + "pt");
            }
        } else if (view.getId() == R.id.btn_ok) {
            // Saves whatever size and colors the fields hold at press time. The colors are written
            // straight to SharedPreferences with apply, which commits asynchronously.
            this.preferences.setTextSize(this.textSize);
            AppPreferences appPreferences = this.preferences;
            String str = this.textColorHex;
            SharedPreferences.Editor edit = ((SharedPreferences) appPreferences.sharedPreferences).edit();
            edit.putString("subtitle_color", str);
            edit.apply();
            AppPreferences appPreferences2 = this.preferences;
            String str2 = this.bgColorHex;
            SharedPreferences.Editor edit2 = ((SharedPreferences) appPreferences2.sharedPreferences).edit();
            edit2.putString("subtitle_bg_color", str2);
            edit2.apply();
            dismiss();
        } else if (view.getId() == R.id.btn_cancel) {
            dismiss();
        }
    }


    @Override
    public final void onCreate(Bundle args) {
        super.onCreate(args);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup rootView, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dia_subtilte_settings, rootView, false);
        preferences = new AppPreferences(context, 0);
        words = LocaleHelper.loadWords(context);
        // Tablets get steps of 5 within 12 to 60; other devices get steps of 2 within 6 to 48.
        if (LocaleHelper.isTablet(context)) {
            this.stepSize = 5;
            this.minSize = 12;
            this.maxSize = 60;
        } else {
            this.stepSize = 2;
            this.minSize = 6;
            this.maxSize = 48;
        }
        // Loaded after the limits are set, but not clamped to them.
        this.textSize = preferences.getSubtitleTextSize();
        this.textColorHex = preferences.getSubtitleTextColor();
        this.bgColorHex = preferences.getSubtitleBackgroundColor();
        titleView = view.findViewById(R.id.title);
        this.sizeLabel = view.findViewById(R.id.size_text);
        this.colorLabel = view.findViewById(R.id.text_color_text);
        this.backgroundLabel = view.findViewById(R.id.text_bg_color_text);
        this.sizeValueView = view.findViewById(R.id.size_value);
        this.textColorOption = view.findViewById(R.id.color_btn);
        this.bgColorOption = view.findViewById(R.id.bg_color_btn);
        this.sizeDecreaseButton = view.findViewById(R.id.btn_dec);
        this.sizeIncreaseButton = view.findViewById(R.id.btn_inc);
        this.textColorPreview = view.findViewById(R.id.color_preview);
        this.bgColorPreview = view.findViewById(R.id.bg_color_preview);
        this.textColorOption.setOnClickListener(this);
        this.bgColorOption.setOnClickListener(this);
        this.sizeDecreaseButton.setOnClickListener(this);
        this.sizeIncreaseButton.setOnClickListener(this);

        Button buttonOk = view.findViewById(R.id.btn_ok);
        buttonOk.setOnClickListener(this);
        Button buttonCancel = view.findViewById(R.id.btn_cancel);
        buttonCancel.setOnClickListener(this);

        sizeLabel.setText(words.getSubtitel_size());
        titleView.setText(words.getSubtitle_settings());
        colorLabel.setText(words.getSubtitel_color());
        backgroundLabel.setText(words.getSubtitel_background());
        buttonOk.setText(words.getOk());
        buttonCancel.setText(words.getCancel());
        this.sizeValueView.setText(this.textSize + "pt");
        // Saved color strings must parse with Color.parseColor, or view creation throws.
        this.textColorPreview.setBackgroundColor(Color.parseColor(this.textColorHex));
        this.bgColorPreview.setBackgroundColor(Color.parseColor(this.bgColorHex));

        return view;
    }
}
