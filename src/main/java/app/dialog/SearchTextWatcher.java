package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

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

    public final int dispatcher__id;
    public final androidx.fragment.app.Fragment lambdaTarget;

    public SearchTextWatcher(int capacity, androidx.fragment.app.Fragment obj) {
        this.dispatcher__id = capacity;
        this.lambdaTarget = obj;
    }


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
        switch (this.dispatcher__id) {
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
        switch (this.dispatcher__id) {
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
        switch (this.dispatcher__id) {
            case 0:
                ((LiveSearchFragment) this.lambdaTarget).filterChannels(input.toString());
                return;

            default:
                if (!input.toString().isEmpty()) {
                    SearchFragment dPlayFragment = (SearchFragment) this.lambdaTarget;
                    String query = input.toString();
                    dPlayFragment.focusableViews.clear();
                    if (dPlayFragment.binding.primaryView.getVisibility() == 0) {
                        dPlayFragment.focusableViews.add(dPlayFragment.binding.primaryView);
                    } else {
                        dPlayFragment.focusableViews.add(dPlayFragment.binding.alternateView);
                    }

                    AppPreferences appPreferences = AppPreferences.getInstance(dPlayFragment.j());
                    boolean adult = dPlayFragment.dataHelper.isM3uMode();
                    io.realm.Realm realm = appPreferences.realm;
                    io.realm.RealmResults liveStreams;

                    if (adult) {
                        RealmQuery zV = realm.where(EPGChannel.class);
                        zV.contains("name", query.toLowerCase(Locale.ROOT), Case.INSENSITIVE);
                        zV.not();
                        zV.contains("category_name", "xxx", Case.INSENSITIVE);
                        zV.not();
                        zV.contains("category_name", "adult", Case.INSENSITIVE);
                        zV.not();
                        zV.contains("category_name", "porn", Case.INSENSITIVE);
                        liveStreams = zV.findAllAsync();
                    } else {
                        RealmQuery zV = realm.where(EPGChannel.class);
                        zV.contains("name", query.toLowerCase(Locale.ROOT), Case.INSENSITIVE);
                        ArrayList adultCategoryIds = AdultIds.liveIds;
                        for (Object adultCategoryId : adultCategoryIds) {
                            zV.notEqualTo("category_id", (String) adultCategoryId);
                        }
                        liveStreams = zV.findAllAsync();
                    }

                    dPlayFragment.liveResults = liveStreams;



                    AppPreferences appPreferences1 = AppPreferences.getInstance(dPlayFragment.j());
                    boolean adult1 = dPlayFragment.dataHelper.isM3uMode();
                    io.realm.Realm realm1 = appPreferences1.realm;
                    String filtercategory = adult1 ? "category_name" : "category_id";
                    io.realm.RealmResults movies;
                    if (adult1) {
                        RealmQuery zV = realm1.where(MovieModel.class);
                        zV.contains("name", query.toLowerCase(Locale.ROOT), Case.INSENSITIVE);
                        zV.not();
                        zV.contains(filtercategory, "xxx", Case.INSENSITIVE);
                        zV.not();
                        zV.contains(filtercategory, "adult", Case.INSENSITIVE);
                        zV.not();
                        zV.contains(filtercategory, "porn", Case.INSENSITIVE);
                        movies = zV.findAllAsync();
                    } else {
                        RealmQuery zV = realm1.where(MovieModel.class);
                        zV.contains("name", query.toLowerCase(Locale.ROOT), Case.INSENSITIVE);
                        ArrayList adultCategoryNames = AdultIds.vodIds;
                        for (Object adultCategoryId : adultCategoryNames) {
                            zV.notEqualTo(filtercategory, (String) adultCategoryId);
                        }
                        movies = zV.findAllAsync();
                    }




                    dPlayFragment.movieResults = movies;

                    AppPreferences appPreferences2 = AppPreferences.getInstance(dPlayFragment.j());
                    io.realm.Realm realm2 = appPreferences2.realm;
                    RealmQuery zV = realm2.where(SeriesModel.class);
                    zV.contains("name", query.toLowerCase(Locale.ROOT), Case.INSENSITIVE);
                    io.realm.RealmResults tmp_series = zV.findAllAsync();



                    dPlayFragment.seriesResults = tmp_series;
                    dPlayFragment.liveResults.addChangeListener(new ResultsListener(dPlayFragment, 0));
                    dPlayFragment.movieResults.addChangeListener(new ResultsListener(dPlayFragment, 1));
                    dPlayFragment.seriesResults.addChangeListener(new ResultsListener(dPlayFragment, 2));
                }
                return;

        }
    }
}
