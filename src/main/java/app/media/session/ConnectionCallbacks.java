package app.media.session;

import api.ApiClient;

public interface ConnectionCallbacks extends ApiClient {

    void notifyReady();
}
