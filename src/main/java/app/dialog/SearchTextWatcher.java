/*
 * Drives search as the user types, by mode: mode 0 filters channels in a LiveSearchFragment, and
 * any other mode runs live, movie and series queries for a SearchFragment. The before-change and
 * on-change callbacks do nothing in any mode, so all work happens in afterTextChanged. Queries run
 * asynchronously in Realm, and each result set is stored on the fragment with a ResultsListener
 * that reacts once results arrive.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import io.realm.Case;
import io.realm.RealmQuery;

import iptv.smarters.youtivi.base.AdultIds;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.models.SeriesModel;

import search.ResultsListener;
import search.SearchFragment;

import java.util.ArrayList;
import java.util.Locale;

public final class SearchTextWatcher implements TextWatcher {

    public final int mode;
    public final androidx.fragment.app.Fragment target;

    public SearchTextWatcher(int mode, androidx.fragment.app.Fragment target) {
        this.mode = mode;
        this.target = target;
    }


    /**
     * The four ignore methods are empty, one per mode branch, so the first two TextWatcher
     * callbacks have no effect.
     */
    private void ignoreFirst(int start, int before, int count, CharSequence query) {
    }

    private void ignoreSecond(int start, int before, int count, CharSequence query) {
    }

    private void ignoreThird(int start, int before, int count, CharSequence query) {
    }

    private void ignoreFourth(int start, int before, int count, CharSequence query) {
    }

    @Override
    public void beforeTextChanged(CharSequence query, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                ignoreFirst(start, before, count, query);
                return;
            case 1:
                ignoreSecond(start, before, count, query);
                return;
            case 2:
                ignoreThird(start, before, count, query);
                return;
            default:
                ignoreFourth(start, before, count, query);
                return;
        }
    }

    public final void onTextChanged(CharSequence query, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                ignoreFirst(start, before, count, query);
                return;
            case 1:
                ignoreSecond(start, before, count, query);
                return;
            case 2:
                ignoreThird(start, before, count, query);
                return;
            default:
                ignoreFourth(start, before, count, query);
                return;
        }
    }

    public final void afterTextChanged(Editable input) {
        switch (this.mode) {
            case 0:
                ((LiveSearchFragment) this.target).filterChannels(input.toString());
                return;

            default:
                // Empty input runs no query and leaves the previous results and focus list as they
                // were.
                if (!input.toString().isEmpty()) {
                    SearchFragment searchFragment = (SearchFragment) this.target;
                    String query = input.toString();
                    // The focus list is rebuilt with exactly one of the two views, whichever is
                    // visible.
                    searchFragment.focusableViews.clear();
                    if (searchFragment.binding.primaryView.getVisibility() == View.VISIBLE) {
                        searchFragment.focusableViews.add(searchFragment.binding.primaryView);
                    } else {
                        searchFragment.focusableViews.add(searchFragment.binding.alternateView);
                    }

                    AppPreferences appPreferences = AppPreferences.getInstance(searchFragment.getContext());
                    // adult holds isM3uMode. When it is true, channels whose category name
                    // contains any of three adult markers are excluded; otherwise each id in
                    // AdultIds.liveIds is excluded with notEqualTo.
                    boolean adult = searchFragment.preferences.isM3uMode();
                    io.realm.Realm realm = appPreferences.realm;
                    io.realm.RealmResults liveStreams;

                    if (adult) {
                        RealmQuery realmQuery = realm.where(EPGChannel.class);
                        realmQuery.contains("name", query.toLowerCase(Locale.ROOT), Case.INSENSITIVE);
                        // Each not() negates only the next condition, and conditions are ANDed, so
                        // a channel must match the name and contain none of the three markers.
                        realmQuery.not();
                        realmQuery.contains("category_name", "xxx", Case.INSENSITIVE);
                        realmQuery.not();
                        realmQuery.contains("category_name", "adult", Case.INSENSITIVE);
                        realmQuery.not();
                        realmQuery.contains("category_name", "porn", Case.INSENSITIVE);
                        // findAllAsync returns at once with results that fill in later, which is
                        // why listeners are attached below instead of the results being read now.
                        liveStreams = realmQuery.findAllAsync();
                    } else {
                        RealmQuery realmQuery = realm.where(EPGChannel.class);
                        realmQuery.contains("name", query.toLowerCase(Locale.ROOT), Case.INSENSITIVE);
                        ArrayList adultCategoryIds = AdultIds.liveIds;
                        for (Object adultCategoryId : adultCategoryIds) {
                            realmQuery.notEqualTo("category_id", (String) adultCategoryId);
                        }
                        liveStreams = realmQuery.findAllAsync();
                    }

                    searchFragment.liveResults = liveStreams;



                    AppPreferences appPreferences1 = AppPreferences.getInstance(searchFragment.getContext());
                    boolean adult1 = searchFragment.preferences.isM3uMode();
                    io.realm.Realm realm1 = appPreferences1.realm;
                    // Movies use the same rule, with the category field chosen once: names in M3U
                    // mode, otherwise ids from AdultIds.vodIds.
                    String filtercategory = adult1 ? "category_name" : "category_id";
                    io.realm.RealmResults movies;
                    if (adult1) {
                        RealmQuery realmQuery = realm1.where(MovieModel.class);
                        realmQuery.contains("name", query.toLowerCase(Locale.ROOT), Case.INSENSITIVE);
                        realmQuery.not();
                        realmQuery.contains(filtercategory, "xxx", Case.INSENSITIVE);
                        realmQuery.not();
                        realmQuery.contains(filtercategory, "adult", Case.INSENSITIVE);
                        realmQuery.not();
                        realmQuery.contains(filtercategory, "porn", Case.INSENSITIVE);
                        movies = realmQuery.findAllAsync();
                    } else {
                        RealmQuery realmQuery = realm1.where(MovieModel.class);
                        realmQuery.contains("name", query.toLowerCase(Locale.ROOT), Case.INSENSITIVE);
                        ArrayList adultCategoryNames = AdultIds.vodIds;
                        for (Object adultCategoryId : adultCategoryNames) {
                            realmQuery.notEqualTo(filtercategory, (String) adultCategoryId);
                        }
                        movies = realmQuery.findAllAsync();
                    }




                    searchFragment.movieResults = movies;

                    AppPreferences appPreferences2 = AppPreferences.getInstance(searchFragment.getContext());
                    io.realm.Realm realm2 = appPreferences2.realm;
                    // Series are matched by name only, with no category exclusion.
                    RealmQuery realmQuery = realm2.where(SeriesModel.class);
                    realmQuery.contains("name", query.toLowerCase(Locale.ROOT), Case.INSENSITIVE);
                    io.realm.RealmResults series = realmQuery.findAllAsync();



                    searchFragment.seriesResults = series;
                    // Listeners are attached only after all three result sets are stored, each
                    // ResultsListener getting a distinct index 0, 1 or 2 for live, movie and
                    // series results. Every non-empty change attaches new listeners to new result
                    // objects.
                    searchFragment.liveResults.addChangeListener(new ResultsListener(searchFragment, 0));
                    searchFragment.movieResults.addChangeListener(new ResultsListener(searchFragment, 1));
                    searchFragment.seriesResults.addChangeListener(new ResultsListener(searchFragment, 2));
                }
                return;

        }
    }
}
