package app.player.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import iptv.smarters.youtivi.base.HostActivity;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.ChangeCallback;
import iptv.smarters.youtivi.pages.MainActivity;

import search.SearchFragment;

public final /* synthetic */ class SearchResultHandler implements ChangeCallback, androidx.activity.result.ActivityResultCallback {
    public final /* synthetic */ int kind;
    public final /* synthetic */ MovieInfoFragment owner;

    public /* synthetic */ SearchResultHandler(MovieInfoFragment movieInfoFragment, int kind) {
        this.kind = kind;
        this.owner = movieInfoFragment;
    }

    @Override // androidx.activity.result.b_2
    public void onActivityResult(Object obj) {
        Intent intent;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        if (result.getResultCode() == Activity.RESULT_OK && (intent = result.getData()) != null) {
            String stringExtra = intent.getStringExtra("search_key");
            HostActivity hostActivity = this.owner.activity;
            SearchFragment contentFragment = new SearchFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tag", "search");
            bundle.putString("search_key", stringExtra);
            contentFragment.mainActivity = (MainActivity) hostActivity;
            contentFragment.N(bundle);
            ((MainActivity) hostActivity).addFragment(contentFragment);
        }
    }

    @Override // iptv.smarters.youtivi.base.helper.LoadCallback
    public void onFavoriteChanged() {
        switch (this.kind) {
            case 0:
                MovieInfoFragment fragment = this.owner;
                fragment.appData.setAppInfo(AppPreferences.getInstance(fragment.j()).getAppInfo());
                break;
            default:
                MovieInfoFragment fragment2 = this.owner;
                fragment2.appData.setAppInfo(AppPreferences.getInstance(fragment2.j()).getAppInfo());
                break;
        }
    }
}
