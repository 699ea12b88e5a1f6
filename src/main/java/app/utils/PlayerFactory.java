package app.utils;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.RenderersFactory;

public final class PlayerFactory {

    public static HttpDataSource.Factory httpDataSourceFactory(Context context, String userAgent) {
        return new DefaultHttpDataSource.Factory().setUserAgent(userAgent).setAllowCrossProtocolRedirects(true);
    }

    public static DataSource.Factory dataSourceFactory(Context context, String userAgent) {
        return new DefaultDataSource.Factory(context, httpDataSourceFactory(context, userAgent));
    }

    public static RenderersFactory renderersFactory(Context context, boolean preferExtensions) {
        return new DefaultRenderersFactory(context).setExtensionRendererMode(preferExtensions
                ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
    }
}
