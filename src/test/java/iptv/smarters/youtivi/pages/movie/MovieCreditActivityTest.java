package iptv.smarters.youtivi.pages.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.listeners.MovieInfoFragment;
import app.player.listeners.MovieInfoFragmentTest;
import app.player.listeners.MovieListFragmentTest;

import iptv.smarters.youtivi.Host;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.pages.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MovieCreditActivityTest {

    @Test
    public void aCastMembersFilmsComeFromTmdbAndTheChosenTitleIsSearched() {
        MovieInfoFragment info = MovieInfoFragmentTest.openDetails(MovieListFragmentTest.openMovies("mobile", false), 0);
        MainActivity main = (MainActivity) info.requireActivity();

        Host.click(info.binding.channelGrid, 1);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(9102, request.intent.getIntExtra("person_id", 0));
        Activity credits = Host.start(request.intent);
        RecyclerView films = credits.findViewById(R.id.credit_grid);
        assertTrue(Host.waitFor(() -> films.getAdapter().getItemCount() == 3, 10000));
        assertEquals(List.of("Fight Club", "The Matrix", "Harbour Lights"), MovieListFragmentTest.texts(films, R.id.name));

        Host.click(films, 1);
        assertTrue(credits.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(credits).getResultCode());

        List<Fragment> opened = new ArrayList<>();
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
                opened.add(f);
            }
        }, false);
        shadowOf(main).receiveResult(request.intent, shadowOf(credits).getResultCode(), shadowOf(credits).getResultIntent());
        try {
            Host.settle(300);
        } catch (UnsupportedOperationException notBuiltYet) {
        }
        Fragment search = opened.get(opened.size() - 1);
        assertEquals("search", search.getArguments().getString("tag"));
        assertEquals("The Matrix", search.getArguments().getString("search_key"));
    }
}
