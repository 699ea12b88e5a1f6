package app.binding.screens;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public final class SettingsScreenBindingImpl extends SettingsScreenBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427797, 1);
        sViewsWithIds.put(2131427935, 2);
        sViewsWithIds.put(2131428340, 3);
        sViewsWithIds.put(2131427954, 4);
        sViewsWithIds.put(2131428377, 5);
        sViewsWithIds.put(2131427945, 6);
        sViewsWithIds.put(2131428365, 7);
        sViewsWithIds.put(2131427927, 8);
        sViewsWithIds.put(2131428317, 9);
        sViewsWithIds.put(2131427940, 10);
        sViewsWithIds.put(2131428353, 11);
        sViewsWithIds.put(2131427946, 12);
        sViewsWithIds.put(2131428367, 13);
        sViewsWithIds.put(2131427753, 14);
        sViewsWithIds.put(2131427756, 15);
        sViewsWithIds.put(2131427758, 16);
        sViewsWithIds.put(2131427759, 17);
        sViewsWithIds.put(2131427907, 18);
        sViewsWithIds.put(2131428312, 19);
        sViewsWithIds.put(2131427906, 20);
        sViewsWithIds.put(2131428308, 21);
        sViewsWithIds.put(2131427786, 22);
        sViewsWithIds.put(2131427795, 23);
        sViewsWithIds.put(2131427790, 24);
    }

    public SettingsScreenBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 25, sViewsWithIds));
    }
    private SettingsScreenBindingImpl(View root, Object[] bindings) {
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
        Guideline guideline15 = (Guideline) bindings[15];
        Guideline guideline16 = (Guideline) bindings[16];
        Guideline guideline17 = (Guideline) bindings[17];
        ImageView imageView1 = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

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
