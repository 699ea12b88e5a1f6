/*
 * Loads category lists in a fixed chain of live, then VOD, then series, and then calls the
 * loader's onCategoriesLoaded; each request's callback starts the next stage. Each success tags
 * every server category with its content type and puts fixed entries at the front. It then saves
 * the list through the loader's prefs and moves on unless the loader's stopped flag is set. Each
 * failure either repeats the same request or skips ahead. The retry counter, stop flag, word
 * labels and prefs all live on the shared ContentLoader.
 */
package iptv.smarters.youtivi.base;

import iptv.smarters.youtivi.models.CategoryModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance is made per request, and contentKind picks the branch used in both callbacks.
 */
public final class ContentCallback implements Callback<List<CategoryModel>> {

    // 0 = live categories, 1 = VOD categories, anything else = series categories
    public final int contentKind;
    /**
     * Holds the state this callback reads and writes: stopped, retryCount, prefs and wordModel.
     */
    public final ContentLoader loader;

    public ContentCallback(ContentLoader loader, int contentKind) {
        this.contentKind = contentKind;
        this.loader = loader;
    }

    // Retries the same request up to two times, then moves on to the next content type
    @Override
    public final void onFailure(Call<List<CategoryModel>> call, Throwable th) {
        // retryCount is a field on the loader, not on this callback, so all three content kinds
        // use the same counter.
        switch (this.contentKind) {
            case 0:
                ContentLoader viewModel = this.loader;
                // Once the loader is stopped, a failure ends the chain with no retry and no next
                // stage.
                if (viewModel.stopped) {
                    return;
                }
                if (viewModel.retryCount < 2) {
                    viewModel.retryCount++;
                    ContentLoader.loadLiveCategories(viewModel);
                    return;
                }
                viewModel.loadVodCategories();
                return;
            case 1:
                ContentLoader viewModel2 = this.loader;
                if (viewModel2.stopped) {
                    return;
                }
                if (viewModel2.retryCount < 2) {
                    viewModel2.retryCount++;
                    viewModel2.loadVodCategories();
                    return;
                }
                viewModel2.loadSeriesCategories();
                return;
            default:
                ContentLoader viewModel3 = this.loader;
                if (viewModel3.stopped) {
                    return;
                }
                if (viewModel3.retryCount < 2) {
                    viewModel3.retryCount++;
                    viewModel3.loadSeriesCategories();
                    return;
                }
                // If the series request keeps failing, loading still finishes without a series
                // list being saved.
                viewModel3.onCategoriesLoaded();
                return;
        }
    }

    @Override
    public final void onResponse(Call<List<CategoryModel>> call, Response<List<CategoryModel>> response) {
        switch (this.contentKind) {
            case 0:
                ContentLoader viewModel = this.loader;
                // Any response, even an HTTP error, counts as success here and clears the shared
                // retry counter.
                viewModel.retryCount = 0;
                List<CategoryModel> responseCat = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP status. The list then holds
                // only the fixed entries below, and the chain still goes on.
                if (responseCat == null) {
                    responseCat = new ArrayList<>();
                }
                for (int i = 0; i < responseCat.size(); i++) {
                    // The type is set in place on the objects parsed from the response.
                    responseCat.get(i).setType(ContentType.LIVE);
                }
                // The four fixed entries take indexes 0 to 3, ahead of every server category.
                responseCat.add(0, new CategoryModel("resume_id", viewModel.wordModel.getRecently_viewed(), ContentType.LIVE));
                responseCat.add(1, new CategoryModel("all_id", viewModel.wordModel.getAll(), ContentType.LIVE));
                responseCat.add(2, new CategoryModel("fav_id", viewModel.wordModel.getFavorite(), ContentType.LIVE));
                responseCat.add(3, new CategoryModel("lock_id", viewModel.wordModel.getLock(), ContentType.LIVE));
                List<String> list = viewModel.prefs.getCustomGroupNames();
                int groupId = 6000;
                for (int i = 0; i < list.size(); i++) {
                    // Custom groups are placed from index 5 with ids 6000, 7000 and so on.
                    // Math.min stops the index going past the end. With two groups and an empty
                    // server list, the size is 4, so the first group goes at min(5,4)=4 and the
                    // second at min(6,5)=5.
                    responseCat.add(Math.min(i + 5, responseCat.size()), new CategoryModel(String.valueOf(groupId), list.get(i), ContentType.LIVE));
                    groupId += 1000;
                }
                // The name check runs after the fixed and custom entries are added, so their names
                // are matched too. The ids are added to the static set, which keeps ids already
                // there.
                for (CategoryModel category : responseCat) {
                    String lowerCase = category.getName().toLowerCase();
                    if (lowerCase.contains("adult") || lowerCase.contains("xxx") || lowerCase.contains("porn")) {
                        AdultIds.liveIds.add(category.getId());
                    }
                }
                viewModel.prefs.saveLiveCategories(responseCat);
                // The stop check comes after the save, so a late response is still stored even
                // when the chain is not continued.
                if (viewModel.stopped) {
                    return;
                }
                viewModel.loadVodCategories();
                return;
            case 1:
                ContentLoader viewModel2 = this.loader;
                viewModel2.retryCount = 0;
                List<CategoryModel> responseCat2 = response.body();
                if (responseCat2 == null) {
                    responseCat2 = new ArrayList<>();
                }
                for (int i = 0; i < responseCat2.size(); i++) {
                    responseCat2.get(i).setType(ContentType.VOD);
                }
                responseCat2.add(0, new CategoryModel("resume_id", viewModel2.wordModel.getResume_to_watch(), ContentType.VOD));
                responseCat2.add(1, new CategoryModel("all_id", viewModel2.wordModel.getAll(), ContentType.VOD));
                responseCat2.add(2, new CategoryModel("fav_id", viewModel2.wordModel.getFavorite(), ContentType.VOD));
                // In this branch, saving happens before the name scan, while the live branch scans
                // first.
                viewModel2.prefs.saveVodCategories(responseCat2);
                for (CategoryModel category2 : responseCat2) {
                    String lowerCase2 = category2.getName().toLowerCase();
                    if (lowerCase2.contains("adult") || lowerCase2.contains("xxx") || lowerCase2.contains("porn")) {
                        AdultIds.vodIds.add(category2.getId());
                    }
                }
                if (viewModel2.stopped) {
                    return;
                }
                viewModel2.loadSeriesCategories();
                return;
            default:
                ContentLoader viewModel3 = this.loader;
                viewModel3.retryCount = 0;
                List<CategoryModel> responseCat3 = response.body();
                if (responseCat3 == null) {
                    responseCat3 = new ArrayList<>();
                }
                for (int i = 0; i < responseCat3.size(); i++) {
                    responseCat3.get(i).setType(ContentType.SERIES);
                }
                // The series fixed entries use the recently viewed label, as live does, while VOD
                // uses the resume label.
                responseCat3.add(0, new CategoryModel("resume_id", viewModel3.wordModel.getRecently_viewed(), ContentType.SERIES));
                responseCat3.add(1, new CategoryModel("all_id", viewModel3.wordModel.getAll(), ContentType.SERIES));
                responseCat3.add(2, new CategoryModel("fav_id", viewModel3.wordModel.getFavorite(), ContentType.SERIES));
                viewModel3.prefs.saveSeriesCategories(responseCat3);
                if (viewModel3.stopped) {
                    return;
                }
                viewModel3.onCategoriesLoaded();
                return;
        }
    }
}
