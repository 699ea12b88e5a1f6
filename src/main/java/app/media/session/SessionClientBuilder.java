package app.media.session;

import android.content.Context;
import android.os.Looper;

import api.ApiClient;
import api.ConnectionFailedListener;
import api.ConnectionListener;
import client.ClientSettings;

public abstract class SessionClientBuilder extends android.support.v4.media.session.b_2 {

    public abstract ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings,
                                         Object callbacks, ConnectionListener connectionCallbacks, ConnectionFailedListener onConnectionFailedListener);
}
