package player;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.RenderersFactory;

import app.utils.PlayerFactory;

public final class PlayerFactories {

    public static DataSource.Factory createDataSourceFactory(Context context, String userAgent) {
        return PlayerFactory.dataSourceFactory(context, userAgent);
    }

    public static HttpDataSource.Factory createSourceFactory(Context context, String userAgent) {
        return PlayerFactory.httpDataSourceFactory(context, userAgent);
    }

    public static RenderersFactory createRenderersFactory(Context context, boolean preferExtensions) {
        return PlayerFactory.renderersFactory(context, preferExtensions);
    }
}
