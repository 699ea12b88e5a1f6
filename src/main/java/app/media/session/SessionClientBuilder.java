/*
 * Abstract Play services client builder whose subclasses create the client from a context, looper,
 * settings and callbacks. The ConnectionCallbacks named here is the imported Play services type,
 * which shadows the interface of the same name in this package.
 */
package app.media.session;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public abstract class SessionClientBuilder extends Api.AbstractClientBuilder {

    public abstract Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings,
                                         Object callbacks, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener);
}
