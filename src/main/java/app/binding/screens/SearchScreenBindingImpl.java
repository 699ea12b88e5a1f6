/*
 * Builds the search binding from the root view alone. mapBindings scans the inflated layout into a
 * seventeen-slot array, using the id table, and six slots become the fields of
 * SearchScreenBinding. The remaining slots are cast only to check their types. The root's tag is
 * then cleared, the binding is attached to the root, and a rebind is requested. executeBindings
 * just clears the dirty flags, so that rebind changes no view.
 */
package app.binding.screens;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import iptv.smarters.youtivi.R;

public final class SearchScreenBindingImpl extends SearchScreenBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    /**
     * All 64 bits set, which is -1 as a long. The private constructor overwrites this with 1
     * before requesting a rebind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_backdrop, 1);
        sViewsWithIds.put(R.id.img_bg, 2);
        sViewsWithIds.put(R.id.guideline_top, 3);
        sViewsWithIds.put(R.id.guideline_list_1, 4);
        sViewsWithIds.put(R.id.emptyText, 5);
        sViewsWithIds.put(R.id.ly_left, 6);
        sViewsWithIds.put(R.id.img_search, 7);
        sViewsWithIds.put(R.id.et_search, 8);
        sViewsWithIds.put(R.id.sortSpinner, 9);
        sViewsWithIds.put(R.id.guideline_list_2, 10);
        sViewsWithIds.put(R.id.guideline_list_3, 11);
        sViewsWithIds.put(R.id.guideline_list_4, 12);
        sViewsWithIds.put(R.id.ly_right, 13);
        sViewsWithIds.put(R.id.categorySearch, 14);
        sViewsWithIds.put(R.id.categoryGrid, 15);
        sViewsWithIds.put(R.id.movieGrid, 16);
    }

    public SearchScreenBindingImpl(View root) {
        // The array size of 17 covers slot 0 for the root plus the table's indices 1 through 16. A
        // table index of 17 or higher would fall outside the array.
        this(root, ViewDataBinding.mapBindings(root, 17, sViewsWithIds));
    }
    private SearchScreenBindingImpl(View root, Object[] bindings) {
        // The field order is picked by slot: searchInput is slot 8 (et_search), filterInput is 14
        // (categorySearch), leftGrid is 15, rightGrid is 16 (movieGrid), sortSpinner is 9 and
        // emptyText is 5.
        super(root
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[14]
            , (iptv.smarters.youtivi.base.view.LiveVerticalGridView) bindings[15]
            , (iptv.smarters.youtivi.base.view.LiveVerticalGridView) bindings[16]
            , (iptv.smarters.youtivi.base.view.CustomSpinner) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // type checks of the views that have no field
        Guideline guideline4 = (Guideline) bindings[4];
        // Together these ten casts cover slots 1–4, 6, 7 and 10–13. With the six field slots and
        // slot 0, all seventeen entries are type-checked, and a layout change that breaks a type
        // throws ClassCastException here.
        Guideline guideline11 = (Guideline) bindings[11];
        ImageView imageView1 = (ImageView) bindings[1];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView7 = (ImageView) bindings[7];
        ConstraintLayout layout6 = (ConstraintLayout) bindings[6];
        ConstraintLayout layout13 = (ConstraintLayout) bindings[13];
        Guideline guideline10 = (Guideline) bindings[10];
        Guideline guideline12 = (Guideline) bindings[12];
        Guideline guideline3 = (Guideline) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view, so the base class can find it from that view
        // later.
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // One dirty bit is set under the lock before asking the base class to schedule a rebind.
        // When that rebind runs, executeBindings sets the flags back to 0.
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
