/*
 * Turns a layout resource id and its inflated root view into the matching data-binding object for
 * eleven screen layouts. The static block fills layoutIdToCode once with codes 1 through 11.
 * getDataBinder(View, int) looks the layout up there, checks that the root view's tag names that
 * exact layout, and then builds the binding. For fragment_live, fragment_live_mobile,
 * fragment_movie_info and fragment_series_details it collects the child views with
 * ViewDataBinding.mapBindings, passes them to the binding constructor, attaches the binding to the
 * root and requests a first rebind; the other seven are built from the root view alone. The array
 * overload never returns a binding, and collectDependencies adds the library's base adapters
 * mapper so its layouts are searched too.
 */
package iptv.smarters.youtivi;

import fragments.FragmentTransactions;

import app.binding.screens.FragmentCatchUpBinding;
import app.binding.screens.FragmentEpgBinding;
import app.binding.screens.FragmentGlobalSearchBinding;
import app.binding.screens.FragmentLiveBinding;
import app.binding.screens.PlayerScreenBindingImpl;
import app.binding.screens.GuideScreenBindingImpl;
import app.binding.screens.SearchScreenBindingImpl;
import app.binding.screens.SettingsScreenBindingImpl;
import app.binding.screens.SpinnerScreenBindingImpl;
import app.binding.screens.FragmentSeriesDetailsBinding;
import app.binding.screens.FragmentSettingsBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import iptv.smarters.youtivi.base.view.LiveHorizontalGridView;
import iptv.smarters.youtivi.base.view.LiveVerticalGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper that the data binding runtime asks, by layout id, for a binding; instances hold no fields
 * of their own, and all lookup state lives in the static table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps a layout resource id to the internal code used in the switch below.
    public static final SparseIntArray layoutIdToCode;

    /**
     * Returns a new one-element list holding the library's base adapters mapper, so a caller
     * merging mappers also asks it about layouts this class does not know; a fresh list is built
     * on each call.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single dependency added below.
        final ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(1);
        // Fully qualified because the simple name DataBinderMapperImpl already refers to this
        // class.
        androidx.databinding.library.baseAdapters.DataBinderMapperImpl dataBinderMapperImpl = new androidx.databinding.library.baseAdapters.DataBinderMapperImpl();
        arrayList.add(dataBinderMapperImpl);
        return arrayList;
    }

    /**
     * Returns the binding for root view and layout id n, or null when n is not in layoutIdToCode.
     * Example: n = R.layout.fragment_epg gives code 2; with tag "layout/fragment_epg_0" the result
     * is new FragmentEpgBinding(view), and any other tag throws IllegalArgumentException. A null
     * tag for a known layout throws RuntimeException before the switch.
     */
    @Override
    public final ViewDataBinding getDataBinder(final View view, final int n) {
        // SparseIntArray.get returns 0 for an unknown id, so value is either 0 or one of the codes
        // 1 to 11 put in the static block.
        final int value = DataBinderMapperImpl.layoutIdToCode.get(n);
        // A zero value skips the whole body and returns null without touching the view.
        if (value > 0) {
            // The tag is read only for known layouts, so untagged views of other layouts still get
            // a plain null rather than an exception.
            final Object tag = view.getTag();
            // A known layout requires a tagged root; an untagged one is a hard error, not a null
            // result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every code from 1 to 11 has a case, and every case either returns or throws, so a
            // known layout never reaches the null at the end.
            switch (value) {
                // This case, like 2, 3, 7, 8, 9 and 11, hands only the root view to the binding's
                // constructor.
                case 1: {
                    if ("layout/fragment_catch_up_0".equals(tag)) {
                        return new FragmentCatchUpBinding(view);
                    }
                    // The tag is compared with equals, so a tag of another type or text, including
                    // another layout's tag, ends here; the message carries the received tag
                    // through FragmentTransactions.concat.
                    final String message = FragmentTransactions.concat(tag, "The tag for fragment_catch_up is invalid. Received: ");
                    throw new IllegalArgumentException(message);
                }
                case 2: {
                    if ("layout/fragment_epg_0".equals(tag)) {
                        return new FragmentEpgBinding(view);
                    }
                    final String message = FragmentTransactions.concat(tag, "The tag for fragment_epg is invalid. Received: ");
                    throw new IllegalArgumentException(message);
                }
                case 3: {
                    if ("layout/fragment_global_search_0".equals(tag)) {
                        return new FragmentGlobalSearchBinding(view);
                    }
                    final String message = FragmentTransactions.concat(tag, "The tag for fragment_global_search is invalid. Received: ");
                    throw new IllegalArgumentException(message);
                }
                // fragment_live is built in place: its child slots are mapped and cast, handed to
                // the FragmentLiveBinding constructor, and the binding is then registered on the
                // root and marked for a first bind.
                case 4: {
                    if ("layout/fragment_live_0".equals(tag)) {
                        // mapBindings walks the hierarchy under view and returns an array of 34
                        // entries, placing views by their binding tag or by the id table
                        // FragmentLiveBinding.viewsWithIds; a slot with no matching view stays
                        // null. The size must exceed the highest index read below, 33.
                        final Object[] bindings = ViewDataBinding.mapBindings(view, 34, FragmentLiveBinding.viewsWithIds);
                        // Each cast assumes the layout puts that view type at that index; a
                        // different type throws ClassCastException, while a null slot casts
                        // without error and reaches the constructor as null.
                        final View viewAt22 = (View) bindings[22];
                        final AppCompatButton buttonAt32 = (AppCompatButton) bindings[32];
                        final AppCompatButton buttonAt31 = (AppCompatButton) bindings[31];
                        final FrameLayout frameLayoutAt33 = (FrameLayout) bindings[33];
                        final EditText editTextAt18 = (EditText) bindings[18];
                        final EditText editTextAt13 = (EditText) bindings[13];
                        final View viewAt2 = (View) bindings[2];
                        final ConstraintLayout constraintLayoutAt0 = (ConstraintLayout) bindings[0];
                        final Guideline guidelineAt8 = (Guideline) bindings[8];
                        final Guideline guidelineAt7 = (Guideline) bindings[7];
                        final ImageView imageViewAt3 = (ImageView) bindings[3];
                        final ImageView imageViewAt24 = (ImageView) bindings[24];
                        final ImageView imageViewAt12 = (ImageView) bindings[12];
                        final ImageView imageViewAt28 = (ImageView) bindings[28];
                        final LinearLayout linearLayoutAt16 = (LinearLayout) bindings[16];
                        final LinearLayout linearLayoutAt20 = (LinearLayout) bindings[20];
                        final LinearLayout linearLayoutAt26 = (LinearLayout) bindings[26];
                        final LinearLayout linearLayoutAt30 = (LinearLayout) bindings[30];
                        final TextView textViewAt14 = (TextView) bindings[14];
                        final ConstraintLayout constraintLayoutAt11 = (ConstraintLayout) bindings[11];
                        final ConstraintLayout constraintLayoutAt17 = (ConstraintLayout) bindings[17];
                        final ConstraintLayout constraintLayoutAt1 = (ConstraintLayout) bindings[1];
                        final RelativeLayout relativeLayoutAt9 = (RelativeLayout) bindings[9];
                        final PlayerView playerViewAt23 = (PlayerView) bindings[23];
                        final LiveVerticalGridView gridViewAt19 = (LiveVerticalGridView) bindings[19];
                        final LiveVerticalGridView gridViewAt21 = (LiveVerticalGridView) bindings[21];
                        final RecyclerView recyclerViewAt29 = (RecyclerView) bindings[29];
                        final TextView textViewAt10 = (TextView) bindings[10];
                        final TextView textViewAt27 = (TextView) bindings[27];
                        final TextView textViewAt25 = (TextView) bindings[25];
                        final TextView textViewAt15 = (TextView) bindings[15];
                        final Guideline guidelineAt4 = (Guideline) bindings[4];
                        final Guideline guidelineAt5 = (Guideline) bindings[5];
                        final Guideline guidelineAt6 = (Guideline) bindings[6];
                        // Arguments are positional and many share a type (five TextViews, two
                        // grids, two buttons, two EditTexts), so their order must match the
                        // constructor's parameters exactly; a swap still compiles but wires the
                        // wrong view.
                        final FragmentLiveBinding fragmentLiveBinding = new FragmentLiveBinding(view, viewAt22, buttonAt32,
                                buttonAt31, editTextAt18, editTextAt13, viewAt2, constraintLayoutAt0, imageViewAt24,
                                imageViewAt28, textViewAt14, constraintLayoutAt1, playerViewAt23, gridViewAt19,
                                gridViewAt21, recyclerViewAt29, textViewAt10, textViewAt27, textViewAt25, textViewAt15);
                        // The flags start at -1, every bit set, and are narrowed to 1 under the
                        // lock below before the first rebind is requested.
                        fragmentLiveBinding.dirtyFlags = -1L;
                        // Drops whatever tag these two container views carried after mapping, so a
                        // later getTag on them returns null.
                        fragmentLiveBinding.footerLayout.setTag(null);
                        fragmentLiveBinding.contentLayout.setTag(null);
                        // Storing the binding under R.id.dataBinding on the root lets the data
                        // binding library find it again from that view, for example through
                        // DataBindingUtil.getBinding; the plain tag checked above stays as it was.
                        view.setTag(R.id.dataBinding, fragmentLiveBinding);
                        // The flag write is made while holding the binding's monitor, so it is
                        // ordered with any other code that locks the same binding object.
                        synchronized (fragmentLiveBinding) {
                            fragmentLiveBinding.dirtyFlags = 1L;
                        }
                        // Asks the library for a first bind pass using the flag value just set.
                        fragmentLiveBinding.requestRebind();
                        return fragmentLiveBinding;
                    }
                    final String message = FragmentTransactions.concat(tag, "The tag for fragment_live is invalid. Received: ");
                    throw new IllegalArgumentException(message);
                }
                // fragment_live_mobile repeats the fragment_live wiring step for step with the
                // same 34 slots, indices and types, but maps with
                // PlayerScreenBindingImpl.sViewsWithIds and builds a PlayerScreenBindingImpl; a
                // change to either layout needs its own case updated separately.
                case 5: {
                    if ("layout/fragment_live_mobile_0".equals(tag)) {
                        // The id table here is PlayerScreenBindingImpl's own, so the two live
                        // layouts can map ids differently even though the slot layout read below
                        // is the same.
                        final Object[] bindings = ViewDataBinding.mapBindings(view, 34, PlayerScreenBindingImpl.sViewsWithIds);
                        final View viewAt22 = (View) bindings[22];
                        final AppCompatButton buttonAt32 = (AppCompatButton) bindings[32];
                        final AppCompatButton buttonAt31 = (AppCompatButton) bindings[31];
                        final FrameLayout frameLayoutAt33 = (FrameLayout) bindings[33];
                        final EditText editTextAt18 = (EditText) bindings[18];
                        final EditText editTextAt13 = (EditText) bindings[13];
                        final View viewAt2 = (View) bindings[2];
                        final ConstraintLayout constraintLayoutAt0 = (ConstraintLayout) bindings[0];
                        final Guideline guidelineAt8 = (Guideline) bindings[8];
                        final Guideline guidelineAt7 = (Guideline) bindings[7];
                        final ImageView imageViewAt3 = (ImageView) bindings[3];
                        final ImageView imageViewAt24 = (ImageView) bindings[24];
                        final ImageView imageViewAt12 = (ImageView) bindings[12];
                        final ImageView imageViewAt28 = (ImageView) bindings[28];
                        final LinearLayout linearLayoutAt16 = (LinearLayout) bindings[16];
                        final LinearLayout linearLayoutAt20 = (LinearLayout) bindings[20];
                        final LinearLayout linearLayoutAt26 = (LinearLayout) bindings[26];
                        final LinearLayout linearLayoutAt30 = (LinearLayout) bindings[30];
                        final TextView textViewAt14 = (TextView) bindings[14];
                        final ConstraintLayout constraintLayoutAt11 = (ConstraintLayout) bindings[11];
                        final ConstraintLayout constraintLayoutAt17 = (ConstraintLayout) bindings[17];
                        final ConstraintLayout constraintLayoutAt1 = (ConstraintLayout) bindings[1];
                        final RelativeLayout relativeLayoutAt9 = (RelativeLayout) bindings[9];
                        final PlayerView playerViewAt23 = (PlayerView) bindings[23];
                        final LiveVerticalGridView gridViewAt19 = (LiveVerticalGridView) bindings[19];
                        final LiveVerticalGridView gridViewAt21 = (LiveVerticalGridView) bindings[21];
                        final RecyclerView recyclerViewAt29 = (RecyclerView) bindings[29];
                        final TextView textViewAt10 = (TextView) bindings[10];
                        final TextView textViewAt27 = (TextView) bindings[27];
                        final TextView textViewAt25 = (TextView) bindings[25];
                        final TextView textViewAt15 = (TextView) bindings[15];
                        final Guideline guidelineAt4 = (Guideline) bindings[4];
                        final Guideline guidelineAt5 = (Guideline) bindings[5];
                        final Guideline guidelineAt6 = (Guideline) bindings[6];
                        // Same twenty arguments, counting the root, in the same order as the
                        // fragment_live case; positions must track PlayerScreenBindingImpl's
                        // constructor parameters.
                        final PlayerScreenBindingImpl playerScreenBinding = new PlayerScreenBindingImpl(view, viewAt22,
                                buttonAt32, buttonAt31, editTextAt18, editTextAt13, viewAt2, constraintLayoutAt0,
                                imageViewAt24, imageViewAt28, textViewAt14, constraintLayoutAt1, playerViewAt23,
                                gridViewAt19, gridViewAt21, recyclerViewAt29, textViewAt10, textViewAt27, textViewAt25,
                                textViewAt15);
                        // This binding's flag field is named mDirtyFlags; the -1 then 1 sequence
                        // is the same as in the fragment_live case.
                        playerScreenBinding.mDirtyFlags = -1L;
                        playerScreenBinding.footerLayout.setTag(null);
                        playerScreenBinding.contentLayout.setTag(null);
                        view.setTag(R.id.dataBinding, playerScreenBinding);
                        synchronized (playerScreenBinding) {
                            playerScreenBinding.mDirtyFlags = 1L;
                        }
                        playerScreenBinding.requestRebind();
                        return playerScreenBinding;
                    }
                    final String message = FragmentTransactions.concat(tag, "The tag for fragment_live_mobile is invalid. Received: ");
                    throw new IllegalArgumentException(message);
                }
                // fragment_movie_info is mapped into 33 slots, highest index 32, and the view at
                // index 0 is read as a ViewSwitcher.
                case 6: {
                    if ("layout/fragment_movie_info_0".equals(tag)) {
                        // Slot count 33 must exceed index 32, the highest read below; the id table
                        // is GuideScreenBindingImpl.sViewsWithIds.
                        final Object[] bindings = ViewDataBinding.mapBindings(view, 33, GuideScreenBindingImpl.sViewsWithIds);
                        final TextView textViewAt29 = (TextView) bindings[29];
                        final ImageButton imageButtonAt7 = (ImageButton) bindings[7];
                        final ImageView imageViewAt13 = (ImageView) bindings[13];
                        final AppCompatButton buttonAt11 = (AppCompatButton) bindings[11];
                        final AppCompatButton buttonAt12 = (AppCompatButton) bindings[12];
                        // Index 31 is read as a TextView here but as a LiveHorizontalGridView in
                        // the fragment_series_details case, so the two look-alike cases cannot
                        // share one slot layout.
                        final TextView textViewAt31 = (TextView) bindings[31];
                        final TextView textViewAt25 = (TextView) bindings[25];
                        final TextView textViewAt30 = (TextView) bindings[30];
                        final TextView textViewAt28 = (TextView) bindings[28];
                        final Guideline guidelineAt2 = (Guideline) bindings[2];
                        final Guideline guidelineAt8 = (Guideline) bindings[8];
                        final ImageView imageViewAt4 = (ImageView) bindings[4];
                        final ImageView imageViewAt19 = (ImageView) bindings[19];
                        final ImageView imageViewAt20 = (ImageView) bindings[20];
                        final ImageView imageViewAt27 = (ImageView) bindings[27];
                        final ImageView imageViewAt3 = (ImageView) bindings[3];
                        final ImageView imageViewAt9 = (ImageView) bindings[9];
                        final LinearLayout linearLayoutAt10 = (LinearLayout) bindings[10];
                        final LinearLayout linearLayoutAt26 = (LinearLayout) bindings[26];
                        final LinearLayout linearLayoutAt14 = (LinearLayout) bindings[14];
                        final LinearLayout linearLayoutAt6 = (LinearLayout) bindings[6];
                        final TextView textViewAt16 = (TextView) bindings[16];
                        final View viewAt1 = (View) bindings[1];
                        final LiveHorizontalGridView gridViewAt32 = (LiveHorizontalGridView) bindings[32];
                        final ScrollView scrollViewAt24 = (ScrollView) bindings[24];
                        final TextView textViewAt17 = (TextView) bindings[17];
                        final TextView textViewAt23 = (TextView) bindings[23];
                        final TextView textViewAt22 = (TextView) bindings[22];
                        final TextView textViewAt21 = (TextView) bindings[21];
                        final TextView textViewAt15 = (TextView) bindings[15];
                        final TextView textViewAt18 = (TextView) bindings[18];
                        final Guideline guidelineAt5 = (Guideline) bindings[5];
                        final ViewSwitcher viewSwitcherAt0 = (ViewSwitcher) bindings[0];
                        // Twenty-five views follow the root; their order must match
                        // GuideScreenBindingImpl's parameters, and same-typed neighbours such as
                        // the TextViews from slots 25, 30 and 28 would swap without a compile
                        // error.
                        final GuideScreenBindingImpl guideScreenBinding = new GuideScreenBindingImpl(view, textViewAt29,
                                imageButtonAt7, imageViewAt13, buttonAt11, buttonAt12, textViewAt31, textViewAt25,
                                textViewAt30, textViewAt28, imageViewAt4, imageViewAt19, imageViewAt20, imageViewAt9,
                                linearLayoutAt26, textViewAt16, viewAt1, gridViewAt32, scrollViewAt24, textViewAt17,
                                textViewAt23, textViewAt22, textViewAt21, textViewAt15, textViewAt18, viewSwitcherAt0);
                        // Same flag sequence as the live cases: all bits set, then 1 under the
                        // lock before the rebind request.
                        guideScreenBinding.mDirtyFlags = -1L;
                        // Only one view, contentSwitcher, has its tag cleared in this layout,
                        // unlike the two in each live layout.
                        guideScreenBinding.contentSwitcher.setTag(null);
                        view.setTag(R.id.dataBinding, guideScreenBinding);
                        synchronized (guideScreenBinding) {
                            guideScreenBinding.mDirtyFlags = 1L;
                        }
                        guideScreenBinding.requestRebind();
                        return guideScreenBinding;
                    }
                    final String message = FragmentTransactions.concat(tag, "The tag for fragment_movie_info is invalid. Received: ");
                    throw new IllegalArgumentException(message);
                }
                // fragment_movies, fragment_new_home and fragment_series each map to a binding
                // built from the root view alone, like cases 1 to 3.
                case 7: {
                    if ("layout/fragment_movies_0".equals(tag)) {
                        return new SearchScreenBindingImpl(view);
                    }
                    final String message = FragmentTransactions.concat(tag, "The tag for fragment_movies is invalid. Received: ");
                    throw new IllegalArgumentException(message);
                }
                case 8: {
                    if ("layout/fragment_new_home_0".equals(tag)) {
                        return new SettingsScreenBindingImpl(view);
                    }
                    final String message = FragmentTransactions.concat(tag, "The tag for fragment_new_home is invalid. Received: ");
                    throw new IllegalArgumentException(message);
                }
                case 9: {
                    if ("layout/fragment_series_0".equals(tag)) {
                        return new SpinnerScreenBindingImpl(view);
                    }
                    final String message = FragmentTransactions.concat(tag, "The tag for fragment_series is invalid. Received: ");
                    throw new IllegalArgumentException(message);
                }
                // fragment_series_details mirrors fragment_movie_info in slot count and most
                // indices, but slot 31 is a LiveHorizontalGridView passed as a second grid, and
                // its id table is FragmentSeriesDetailsBinding.viewsWithIds.
                case 10: {
                    if ("layout/fragment_series_details_0".equals(tag)) {
                        final Object[] bindings = ViewDataBinding.mapBindings(view, 33, FragmentSeriesDetailsBinding.viewsWithIds);
                        final TextView textViewAt29 = (TextView) bindings[29];
                        final ImageButton imageButtonAt7 = (ImageButton) bindings[7];
                        final ImageView imageViewAt13 = (ImageView) bindings[13];
                        final AppCompatButton buttonAt11 = (AppCompatButton) bindings[11];
                        final AppCompatButton buttonAt12 = (AppCompatButton) bindings[12];
                        final TextView textViewAt25 = (TextView) bindings[25];
                        final TextView textViewAt30 = (TextView) bindings[30];
                        final TextView textViewAt28 = (TextView) bindings[28];
                        final Guideline guidelineAt2 = (Guideline) bindings[2];
                        final Guideline guidelineAt8 = (Guideline) bindings[8];
                        final ImageView imageViewAt4 = (ImageView) bindings[4];
                        final ImageView imageViewAt19 = (ImageView) bindings[19];
                        final ImageView imageViewAt20 = (ImageView) bindings[20];
                        final ImageView imageViewAt27 = (ImageView) bindings[27];
                        final ImageView imageViewAt3 = (ImageView) bindings[3];
                        final ImageView imageViewAt9 = (ImageView) bindings[9];
                        final LinearLayout linearLayoutAt10 = (LinearLayout) bindings[10];
                        final LinearLayout linearLayoutAt26 = (LinearLayout) bindings[26];
                        final LinearLayout linearLayoutAt14 = (LinearLayout) bindings[14];
                        final LinearLayout linearLayoutAt6 = (LinearLayout) bindings[6];
                        final TextView textViewAt16 = (TextView) bindings[16];
                        final View viewAt1 = (View) bindings[1];
                        final LiveHorizontalGridView gridViewAt32 = (LiveHorizontalGridView) bindings[32];
                        final LiveHorizontalGridView gridViewAt31 = (LiveHorizontalGridView) bindings[31];
                        final ScrollView scrollViewAt24 = (ScrollView) bindings[24];
                        final TextView textViewAt17 = (TextView) bindings[17];
                        final TextView textViewAt23 = (TextView) bindings[23];
                        final TextView textViewAt22 = (TextView) bindings[22];
                        final TextView textViewAt21 = (TextView) bindings[21];
                        final TextView textViewAt15 = (TextView) bindings[15];
                        final TextView textViewAt18 = (TextView) bindings[18];
                        final Guideline guidelineAt5 = (Guideline) bindings[5];
                        final ViewSwitcher viewSwitcherAt0 = (ViewSwitcher) bindings[0];
                        // Twenty-five views again follow the root, with gridViewAt31 placed right
                        // after gridViewAt32 and no TextView from slot 31; the order must match
                        // FragmentSeriesDetailsBinding's constructor.
                        final FragmentSeriesDetailsBinding seriesDetailsBinding = new FragmentSeriesDetailsBinding(view,
                                textViewAt29, imageButtonAt7, imageViewAt13, buttonAt11, buttonAt12, textViewAt25,
                                textViewAt30, textViewAt28, imageViewAt4, imageViewAt19, imageViewAt20, imageViewAt9,
                                linearLayoutAt26, textViewAt16, viewAt1, gridViewAt32, gridViewAt31, scrollViewAt24,
                                textViewAt17, textViewAt23, textViewAt22, textViewAt21, textViewAt15, textViewAt18,
                                viewSwitcherAt0);
                        // The flag field here is dirtyFlags, as in FragmentLiveBinding; it goes to
                        // -1 and then to 1 before the rebind request.
                        seriesDetailsBinding.dirtyFlags = -1L;
                        // As in fragment_movie_info, only contentSwitcher has its tag cleared
                        // after mapping.
                        seriesDetailsBinding.contentSwitcher.setTag(null);
                        view.setTag(R.id.dataBinding, seriesDetailsBinding);
                        synchronized (seriesDetailsBinding) {
                            seriesDetailsBinding.dirtyFlags = 1L;
                        }
                        seriesDetailsBinding.requestRebind();
                        return seriesDetailsBinding;
                    }
                    final String message = FragmentTransactions.concat(tag, "The tag for fragment_series_details is invalid. Received: ");
                    throw new IllegalArgumentException(message);
                }
                // Last code in the table; adding a layout takes both a put in the static block
                // with the next code and a matching case here.
                case 11: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new FragmentSettingsBinding(view);
                    }
                    final String message = FragmentTransactions.concat(tag, "The tag for fragment_settings is invalid. Received: ");
                    throw new IllegalArgumentException(message);
                }
            }
        }
        // Reached only when the id is not in layoutIdToCode, so the data binding library can ask
        // the other mappers about that layout.
        return null;
    }

    /**
     * Multi-root overload that never returns a binding. For a known layout it throws
     * RuntimeException when the first view has no tag; an empty array or an unknown id gives null,
     * and a null array throws NullPointerException at array.length.
     */
    @Override
    public final ViewDataBinding getDataBinder(final View[] array, final int n) {
        // The length test comes first so array[0] is never read from an empty array, and only the
        // first view's tag is checked, not the others.
        if (array.length != 0 && DataBinderMapperImpl.layoutIdToCode.get(n) > 0 && array[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    static {
        (layoutIdToCode = new SparseIntArray(11)).put(R.layout.fragment_catch_up, 1);
        // Each put links one layout resource id to its case code, and the table was created with
        // room for 11 entries; putting the same id twice would keep only the later code.
        DataBinderMapperImpl.layoutIdToCode.put(R.layout.fragment_epg, 2);
        DataBinderMapperImpl.layoutIdToCode.put(R.layout.fragment_global_search, 3);
        DataBinderMapperImpl.layoutIdToCode.put(R.layout.fragment_live, 4);
        DataBinderMapperImpl.layoutIdToCode.put(R.layout.fragment_live_mobile, 5);
        DataBinderMapperImpl.layoutIdToCode.put(R.layout.fragment_movie_info, 6);
        DataBinderMapperImpl.layoutIdToCode.put(R.layout.fragment_movies, 7);
        DataBinderMapperImpl.layoutIdToCode.put(R.layout.fragment_new_home, 8);
        DataBinderMapperImpl.layoutIdToCode.put(R.layout.fragment_series, 9);
        DataBinderMapperImpl.layoutIdToCode.put(R.layout.fragment_series_details, 10);
        DataBinderMapperImpl.layoutIdToCode.put(R.layout.fragment_settings, 11);
    }
}
