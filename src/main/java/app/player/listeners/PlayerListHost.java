package app.player.listeners;

import java.util.List;

import app.binding.screens.SpinnerScreenBinding;

import iptv.smarters.youtivi.base.BaseFragment;

public abstract class PlayerListHost extends BaseFragment {
    public List seriesResult;
    public final int[] selectedPositions = {0, -1};
    public SpinnerScreenBinding binding;
}
