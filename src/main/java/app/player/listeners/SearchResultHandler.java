/*
 * Serves a MovieInfoFragment in two roles. As an activity-result callback, it opens a search
 * screen using the key that the finished activity returned. As a ChangeCallback, it reloads the
 * stored app info into the fragment's appData.
 */
package app.player.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import iptv.smarters.youtivi.base.HostActivity;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.ChangeCallback;
import iptv.smarters.youtivi.pages.MainActivity;

import search.SearchFragment;

public final class SearchResultHandler implements ChangeCallback, androidx.activity.result.ActivityResultCallback {
    public final int kind;
    public final MovieInfoFragment owner;

    public SearchResultHandler(MovieInfoFragment movieInfoFragment, int kind) {
        this.kind = kind;
        this.owner = movieInfoFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        Intent intent;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        // Only an OK result that carries an Intent goes on; cancelled results and results without
        // data are ignored. A missing "search_key" extra is passed on as null.
        if (result.getResultCode() == Activity.RESULT_OK && (intent = result.getData()) != null) {
            String stringExtra = intent.getStringExtra("search_key");
            HostActivity hostActivity = this.owner.activity;
            SearchFragment contentFragment = new SearchFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tag", "search");
            bundle.putString("search_key", stringExtra);
            // The host activity is cast to MainActivity, which both receives the new fragment and
            // is handed to it.
            contentFragment.mainActivity = (MainActivity) hostActivity;
            contentFragment.setArguments(bundle);
            ((MainActivity) hostActivity).addFragment(contentFragment);
        }
    }

    @Override
    public void onFavoriteChanged() {
        // Both kinds do the same reload, copying the app info from AppPreferences. Later reads,
        // such as the credits key in ResultCallback, then see the fresh value.
        switch (this.kind) {
            case 0:
                MovieInfoFragment fragment = this.owner;
                fragment.appData.setAppInfo(AppPreferences.getInstance(fragment.getContext()).getAppInfo());
                break;
            default:
                MovieInfoFragment fragment2 = this.owner;
                fragment2.appData.setAppInfo(AppPreferences.getInstance(fragment2.getContext()).getAppInfo());
                break;
        }
    }
}
