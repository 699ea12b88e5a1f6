/*
 * Realm transaction that replaces all stored rows of one type with the body of a Retrofit
 * response. Kinds 0 and any unlisted value hold movies, 1 and 2 series, and 3 and 4 channels. The
 * body must be an Iterable of Realm objects of that type.
 */
package iptv.smarters.youtivi.base;

import io.realm.Realm;

import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.models.SeriesModel;

import retrofit2.Response;

public final class ResponseSaveTransaction implements Realm.Transaction {
    public final int kind;
    public final Response response;

    public ResponseSaveTransaction(Response response, int kind) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final void execute(Realm realm) {
        switch (this.kind) {
            case 0:
                realm.where(MovieModel.class).findAll().deleteAllFromRealm();
                // The delete comes before the copy in the same transaction, so if copyToRealm
                // throws, the delete is rolled back too and the old rows remain.
                realm.copyToRealm((Iterable) this.response.body());
                return;
            case 1:
                // Unlike ClearAndInsertTransaction kind 1, only series are cleared here, and
                // stored episodes stay.
                realm.where(SeriesModel.class).findAll().deleteAllFromRealm();
                realm.copyToRealm((Iterable) this.response.body());
                return;
            case 2:
                realm.where(SeriesModel.class).findAll().deleteAllFromRealm();
                realm.copyToRealm((Iterable) this.response.body());
                return;
            case 3:
                realm.where(EPGChannel.class).findAll().deleteAllFromRealm();
                realm.copyToRealm((Iterable) this.response.body());
                return;
            case 4:
                realm.where(EPGChannel.class).findAll().deleteAllFromRealm();
                realm.copyToRealm((Iterable) this.response.body());
                return;
            default:
                realm.where(MovieModel.class).findAll().deleteAllFromRealm();
                realm.copyToRealm((Iterable) this.response.body());
                return;
        }
    }
}
