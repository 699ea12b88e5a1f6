package iptv.smarters.youtivi.base;

public abstract class HostActivity extends BaseActivity {
}
