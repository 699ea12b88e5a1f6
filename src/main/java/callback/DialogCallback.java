package callback;

import iptv.smarters.youtivi.models.EPGChannel;

public interface DialogCallback {
    void onChannelSelected(EPGChannel channel);
}
