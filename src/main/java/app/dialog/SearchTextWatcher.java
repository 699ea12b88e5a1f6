package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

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
    public final androidx.fragment.app.t_2 lambdaTarget;

    public SearchTextWatcher(int capacity, androidx.fragment.app.t_2 obj) {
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
                    boolean adult = dPlayFragment.dataHelper.useCategoryNames();
                    io.realm.y_2 realm = (io.realm.y_2) appPreferences.backend;
                    io.realm.T_2 liveStreams;

                    if (adult) {
                        RealmQuery zV = realm.G(EPGChannel.class);
                        zV.a("name", 1, query.toLowerCase(Locale.ROOT));
                        zV.j();
                        zV.a("category_name", 2, "xxx");
                        zV.j();
                        zV.a("category_name", 2, "adult");
                        zV.j();
                        zV.a("category_name", 2, "porn");
                        liveStreams = zV.g();
                    } else {
                        RealmQuery zV = realm.G(EPGChannel.class);
                        zV.a("name", 2, query.toLowerCase(Locale.ROOT));
                        ArrayList adultCategoryIds = AdultIds.adultCategoryIds;
                        zV.k(adultCategoryIds.size() > 0 ? (String) adultCategoryIds.get(0) : "");
                        liveStreams = zV.g();
                    }

                    dPlayFragment.liveResults = liveStreams;



                    AppPreferences appPreferences1 = AppPreferences.getInstance(dPlayFragment.j());
                    boolean adult1 = dPlayFragment.dataHelper.useCategoryNames();
                    io.realm.y_2 realm1 = (io.realm.y_2) appPreferences1.backend;
                    String filtercategory = adult1 ? "category_name" : "category_id";
                    io.realm.T_2 movies;
                    if (adult1) {
                        RealmQuery zV = realm1.G(MovieModel.class);
                        zV.a("name", 1, query.toLowerCase(Locale.ROOT));
                        zV.j();
                        zV.a(filtercategory, 2, "xxx");
                        zV.j();
                        zV.a(filtercategory, 2, "adult");
                        zV.j();
                        zV.a(filtercategory, 2, "porn");
                        movies = zV.g();
                    } else {
                        RealmQuery zV = realm1.G(MovieModel.class);
                        zV.a("name", 2, query.toLowerCase(Locale.ROOT));
                        ArrayList adultCategoryNames = AdultIds.adultCategoryNames;
                        zV.k(adultCategoryNames.size() > 0 ? (String) adultCategoryNames.get(0) : "");
                        movies = zV.g();
                    }




                    dPlayFragment.movieResults = movies;

                    AppPreferences appPreferences2 = AppPreferences.getInstance(dPlayFragment.j());
                    io.realm.y_2 realm2 = (io.realm.y_2) appPreferences2.backend;
                    RealmQuery zV = realm2.G(SeriesModel.class);
                    zV.a("name", 2, query.toLowerCase(Locale.ROOT));
                    io.realm.T_2 tmp_series = zV.g();



                    dPlayFragment.seriesResults = tmp_series;
                    dPlayFragment.liveResults.b(new ResultsListener(dPlayFragment, 0));
                    dPlayFragment.movieResults.b(new ResultsListener(dPlayFragment, 1));
                    dPlayFragment.seriesResults.b(new ResultsListener(dPlayFragment, 2));
                }
                return;

        }
    }
}
