/*
 * Filters category models by name for the movie and series list screens: test lowercases the
 * category's name and keeps it when it contains the fragment's current search text. Type 0 reads
 * that text from a movie list fragment, and any other value reads it from a series list fragment.
 */
package app.player.listeners;

import iptv.smarters.youtivi.base.BaseFragment;
import iptv.smarters.youtivi.models.CategoryModel;
import iptv.smarters.youtivi.pages.series.SeriesListFragment;

import java.util.function.Predicate;

public final class CategoryFilter implements Predicate {

    public final int type;
    public final BaseFragment fragment;

    public CategoryFilter(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public boolean test(Object obj) {
        switch (type) {
            case 0:
                MovieListFragment movieFragment = (MovieListFragment) fragment;
                // searchTexts[0] is compared as stored, not lowercased here, and an empty query
                // keeps every category because contains("") is true.
                return ((CategoryModel) obj).getName().toLowerCase().contains(movieFragment.searchTexts[0]);
            default:
                SeriesListFragment seriesFragment = (SeriesListFragment) fragment;
                return ((CategoryModel) obj).getName().toLowerCase().contains(seriesFragment.searchTexts[0]);
        }
    }
}
