package app.rows;

import iptv.smarters.youtivi.base.BaseFragment;

public abstract class HorizontalListFragment extends BaseFragment {
    public int focusedRow = -1;
}
