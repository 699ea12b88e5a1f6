/*
 * Holds references to the views of the settings layout: a logo, two icons, title and subtitle, six
 * row layouts and eight value labels. The constructor assigns all nineteen non-null parameters to
 * final fields and hands ViewDataBinding a null binding component and zero local fields. Nothing
 * here reacts to clicks or fills in text.
 */
package app.binding.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsScreenBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block, matching the count passed to super.
     */
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final LinearLayout fourthRow;

    @NonNull
    public final LinearLayout fifthRow;

    @NonNull
    public final LinearLayout sixthRow;

    @NonNull
    public final TextView valueText1;

    @NonNull
    public final TextView valueText2;

    @NonNull
    public final TextView valueText3;

    @NonNull
    public final TextView valueText4;

    @NonNull
    public final TextView valueText5;

    @NonNull
    public final TextView valueText6;

    @NonNull
    public final TextView valueText7;

    @NonNull
    public final TextView valueText8;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Fifteen of the nineteen parameters are LinearLayouts or TextViews in long runs. Their
     * position alone decides which field each one fills, so a shifted argument binds every
     * following field wrong without a compile error.
     */
    public SettingsScreenBinding(View _root, @NonNull ImageView logoImage, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow, @NonNull LinearLayout fourthRow, @NonNull LinearLayout fifthRow, @NonNull LinearLayout sixthRow, @NonNull TextView valueText1, @NonNull TextView valueText2, @NonNull TextView valueText3, @NonNull TextView valueText4, @NonNull TextView valueText5, @NonNull TextView valueText6, @NonNull TextView valueText7, @NonNull TextView valueText8) {
        // Null binding component and zero local fields.
        super(null, _root, 0);
        this.logoImage = logoImage;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.valueText8 = valueText8;
    }
}
