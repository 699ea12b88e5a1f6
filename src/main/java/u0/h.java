package u0;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;

public final class h implements DrmSessionManagerProvider {
    public DataSource.Factory d;
    private DefaultDrmSessionManagerProvider provider;

    @Override
    public final DrmSessionManager get(MediaItem mediaItem) {
        if (provider == null) {
            provider = new DefaultDrmSessionManagerProvider();
            provider.setDrmHttpDataSourceFactory(d);
        }
        return provider.get(mediaItem);
    }
}
