package callbacks;

import iptv.smarters.youtivi.models.DataRequestBody;

public interface PaymentListener {
    default void onResponse(DataRequestBody response, int requestCode) {
        onPaymentResponse(response, requestCode);
    }

    default void onPaymentResponse(DataRequestBody response, int requestCode) {
        onPlaylistResult(response, requestCode);
    }

    default void onPlaylistResult(DataRequestBody response, int requestCode) {
    }
}
