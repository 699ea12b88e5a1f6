package drm;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;

public final class DrmSessionProvider implements DrmSessionManagerProvider {
    public DataSource.Factory httpDataSourceFactory;
    private final DefaultDrmSessionManagerProvider provider = new DefaultDrmSessionManagerProvider();

    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        provider.setDrmHttpDataSourceFactory(httpDataSourceFactory);
        return provider.get(mediaItem);
    }
}
