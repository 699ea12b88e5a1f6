package iptv.smarters.youtivi.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import iptv.smarters.youtivi.models.CategoryModel;
import iptv.smarters.youtivi.pages.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ContentCallbackTest {

    @Test
    public void liveCategoriesGetTheSyntheticOnesFirstAndAdultOnesAreRemembered() {
        ContentLoader loader = Robolectric.buildActivity(SplashActivity.class).setup().get();
        loader.stopped = true;
        List<CategoryModel> body = new Gson().fromJson(
                "[{\"category_id\":\"5\",\"category_name\":\"News\"},{\"category_id\":\"9\",\"category_name\":\"XXX Night\"}]",
                new TypeToken<List<CategoryModel>>() {}.getType());

        new ContentCallback(loader, 0).onResponse(null, Response.success(new ArrayList<>(body)));

        List<String> ids = new ArrayList<>();
        for (CategoryModel category : loader.prefs.getLiveCategories()) {
            ids.add(category.getId());
        }
        assertEquals(List.of("resume_id", "all_id", "fav_id", "lock_id", "5", "9"), ids);
        assertTrue(AdultIds.liveIds.contains("9"));
        assertFalse(AdultIds.liveIds.contains("5"));
    }
}
