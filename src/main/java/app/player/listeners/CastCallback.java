/*
 * A Retrofit callback that hands the fetched cast list to a MovieInfoFragment through its static
 * setCastItems. It passes an empty list instead on network failure, on an unsuccessful response or
 * on a null body.
 */
package app.player.listeners;

import iptv.smarters.youtivi.models.CastResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CastCallback implements Callback {
    public final MovieInfoFragment owner;

    public CastCallback(MovieInfoFragment movieInfoFragment) {
        this.owner = movieInfoFragment;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        MovieInfoFragment.setCastItems(this.owner, new ArrayList());
    }

    @Override
    public void onResponse(Call call, Response response) {
        MovieInfoFragment movieInfoFragment = this.owner;
        if (response.body() == null || !response.isSuccessful()) {
            MovieInfoFragment.setCastItems(movieInfoFragment, new ArrayList());
        } else if (movieInfoFragment.binding != null) {
            MovieInfoFragment.setCastItems(movieInfoFragment, ((CastResponse) response.body()).getCast());
        }
    }
}
