/*
 * Holds the six views of a list layout with a sort spinner: two text inputs, two vertical grids,
 * the spinner and an empty-state label. The constructor stores them in final fields and hands
 * ViewDataBinding a null binding component and zero local fields.
 */
package app.binding.screens;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import iptv.smarters.youtivi.base.view.CustomSpinner;
import iptv.smarters.youtivi.base.view.LiveVerticalGridView;

public abstract class SpinnerScreenBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final EditText filterInput;

    @NonNull
    public final LiveVerticalGridView leftGrid;

    @NonNull
    public final LiveVerticalGridView rightGrid;

    @NonNull
    public final CustomSpinner sortSpinner;

    @NonNull
    public final TextView emptyText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * searchInput and filterInput share a type, as do leftGrid and rightGrid. If they are passed
     * in the wrong order, the code still compiles but binds the wrong views.
     */
    public SpinnerScreenBinding(View _root, @NonNull EditText searchInput, @NonNull EditText filterInput, @NonNull LiveVerticalGridView leftGrid, @NonNull LiveVerticalGridView rightGrid, @NonNull CustomSpinner sortSpinner, @NonNull TextView emptyText) {
        super(null, _root, 0);
        this.searchInput = searchInput;
        this.filterInput = filterInput;
        this.leftGrid = leftGrid;
        this.rightGrid = rightGrid;
        this.sortSpinner = sortSpinner;
        this.emptyText = emptyText;
    }
}
