package callbacks;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.live.DeferredTask;

import iptv.smarters.youtivi.pages.series.SeriesListFragment;

public final class FragmentResultCallback implements FragmentResultListener {
    public final int index;
    public final Object target;

    public FragmentResultCallback(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        SeriesListFragment fragment = (SeriesListFragment) target;
        fragment.loadSeries(new DeferredTask(4, fragment));
    }
}
