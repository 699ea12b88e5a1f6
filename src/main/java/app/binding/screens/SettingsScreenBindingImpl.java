/*
 * Builds the settings binding from the root view alone. mapBindings fills a twenty-five-slot array
 * guided by the id table. Nineteen slots become SettingsScreenBinding fields, five are cast only
 * to check types, and slot 0 is the root. The root's tag is then cleared, the binding is attached,
 * one dirty bit is set and a rebind is requested. executeBindings only clears the flags, so the
 * rebind changes no view.
 */
package app.binding.screens;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import iptv.smarters.youtivi.R;

public final class SettingsScreenBindingImpl extends SettingsScreenBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 as a long, with all bits set. The private constructor replaces it with 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_home_bg, 1);
        sViewsWithIds.put(R.id.home_row_2, 2);
        sViewsWithIds.put(R.id.txt_home_4, 3);
        sViewsWithIds.put(R.id.home_row_6, 4);
        sViewsWithIds.put(R.id.txt_home_8, 5);
        sViewsWithIds.put(R.id.home_row_4, 6);
        sViewsWithIds.put(R.id.txt_home_6, 7);
        sViewsWithIds.put(R.id.home_row_1, 8);
        sViewsWithIds.put(R.id.txt_home_3, 9);
        sViewsWithIds.put(R.id.home_row_3, 10);
        sViewsWithIds.put(R.id.txt_home_5, 11);
        sViewsWithIds.put(R.id.home_row_5, 12);
        sViewsWithIds.put(R.id.txt_home_7, 13);
        sViewsWithIds.put(R.id.guideline_home_1, 14);
        sViewsWithIds.put(R.id.guideline_home_2, 15);
        sViewsWithIds.put(R.id.guideline_home_3, 16);
        sViewsWithIds.put(R.id.guideline_home_4, 17);
        sViewsWithIds.put(R.id.txt_home_subtitle, 18);
        sViewsWithIds.put(R.id.txt_home_2, 19);
        sViewsWithIds.put(R.id.txt_home_title, 20);
        sViewsWithIds.put(R.id.txt_home_1, 21);
        sViewsWithIds.put(R.id.img_home_logo, 22);
        sViewsWithIds.put(R.id.img_home_icon_2, 23);
        sViewsWithIds.put(R.id.img_home_icon_1, 24);
    }

    public SettingsScreenBindingImpl(View root) {
        // Array size 25 is slot 0 for the root plus table indices 1 through 24.
        this(root, ViewDataBinding.mapBindings(root, 25, sViewsWithIds));
    }
    private SettingsScreenBindingImpl(View root, Object[] bindings) {
        // Slot numbers do not follow row order, so the table is what links each field to its view.
        // For example, firstRow takes slot 8 (home_row_1), secondRow slot 2, sixthRow slot 4,
        // valueText1 slot 21 (txt_home_1) and valueText8 slot 5 (txt_home_8).
        super(root
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        // type checks of the views that have no field
        Guideline guideline14 = (Guideline) bindings[14];
        // The four Guideline casts cover slots 14–17, and the ImageView cast below covers slot 1.
        // If the layout changes any of these types, construction fails with ClassCastException.
        Guideline guideline15 = (Guideline) bindings[15];
        Guideline guideline16 = (Guideline) bindings[16];
        Guideline guideline17 = (Guideline) bindings[17];
        ImageView imageView1 = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks the base class to schedule a rebind. Until executeBindings runs, hasPendingBindings
        // returns true because the flags hold 1.
        requestRebind();
    }

    /**
     * Sets the flags to 0 under the instance lock and leaves every view unchanged.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * True for any nonzero flag, including the initial 1, and false only for 0.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
