/*
 * Play services client interface that adds a readiness notification.
 */
package app.media.session;

import com.google.android.gms.common.api.Api;

public interface ConnectionCallbacks extends Api.Client {

    void notifyReady();
}
