/*
 * Handles the parental-PIN dialog's buttons. Mode 0 checks the three fields in a fixed order,
 * stops at the first failure and flags that field. When every check passes, it records the new PIN
 * on the fragment, builds six encoded values from the device key and an encoded JSON body, then
 * hands them all to RequestSender with the fragment as the response target. Any other mode only
 * closes the dialog.
 */
package app.dialog;

import android.view.View;

import codec.StringCodec;
import utils.DateTimeUtils;
import network.RequestSender;
import iptv.smarters.youtivi.app.MyApp;
import iptv.smarters.youtivi.base.AdultIds;
import iptv.smarters.youtivi.models.DataRequestBody;

import org.json.JSONObject;

public final class PasswordChangeClickListener implements View.OnClickListener {
    public final int mode;

    public final PasswordChangeFragment owner;
    public PasswordChangeClickListener(PasswordChangeFragment owner, int mode){
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void onClick(View v) {
        switch(mode){
            case 0:
                PasswordChangeFragment fragment = owner;

                // Emptiness and the four-character length are checked before the current PIN is
                // compared, and the new/confirm match comes last, so a click shows at most one
                // error.
                if (fragment.parentPassField.getText().toString().isEmpty()) {
                    fragment.parentPassField.setError(fragment.words.getParent_pass_cant_empty());
                } else if (fragment.newPassField.getText().toString().isEmpty()) {
                    fragment.newPassField.setError(fragment.words.getNew_pass_cant_empty());
                } else if (fragment.newPassField.getText().toString().length() != 4) {
                    fragment.newPassField.setError(fragment.words.getNew_pass_length());
                } else if (fragment.confirmPassField.getText().toString().isEmpty()) {
                    fragment.confirmPassField.setError(fragment.words.getConfirm_pass_cant_empty());
                } else if (!fragment.expectedPass.equalsIgnoreCase(fragment.parentPassField.getText().toString())) {
                    fragment.parentPassField.setError(fragment.words.getPass_incorrect());
                } else if (!fragment.newPassField.getText().toString()
                        .equalsIgnoreCase(fragment.confirmPassField.getText().toString())) {
                    fragment.confirmPassField.setError(fragment.words.getConfirm_pass_not_matched());
                } else {
                    long currentTime = System.currentTimeMillis();

                    // The concatenation runs left to right, but the product is computed first, so
                    // the time and then its double are appended as decimal text; e.g. time 1000
                    // appends 10002000 after the device key.
                    String encodedData1 = StringCodec.encode(
                            DateTimeUtils.getDeviceKey(fragment.getContext()) +
                                    currentTime +
                                    2L * currentTime)
                            .replaceAll("[\\n\\r]", "");

                    // CR and LF are removed from each encoded result, so no value spans more than
                    // one line.
                    String encodedData2 = StringCodec.encode(
                            DateTimeUtils.getDeviceKey(fragment.getContext()) + "___" + fragment.versionKey)
                            .replaceAll("[\\n\\r]", "");

                    String encodedData3 = StringCodec.encode(
                            DateTimeUtils.getDeviceKey(fragment.getContext()) + "___" + fragment.versionKey +
                                    "__" + currentTime)
                            .replaceAll("[\\n\\r]", "");

                    String encodedData4 = StringCodec.encode(
                            DateTimeUtils.getDeviceKey(fragment.getContext()) + currentTime)
                            .replaceAll("[\\n\\r]", "");

                    String encodedData5 = StringCodec.encode(
                            DateTimeUtils.getDeviceKey(fragment.getContext()))
                            .replaceAll("[\\n\\r]", "");

                    String encodedData6 = StringCodec.encodeLegacy(
                            DateTimeUtils.getDeviceKey(fragment.getContext()))
                            .replaceAll("[\\n\\r]", "");

                    // The new PIN is stored on the fragment before sending, because the fragment's
                    // onResponse saves expectedPass and not the field text.
                    fragment.expectedPass = fragment.newPassField.getText().toString();
                    String macAddress = fragment.prefsHelper.getMacAddress();
                    String parentControl = fragment.expectedPass;
                    String appType = fragment.prefsHelper.getAppType();
                    String appVersion = MyApp.versionName;
                    JSONObject bodyJson = new JSONObject();

                    // An exception from put is swallowed, and the body keeps only the keys added
                    // before it.
                    try {
                        bodyJson.put("mac_address", macAddress);
                        bodyJson.put("parent_control", parentControl);
                        bodyJson.put("app_type", appType);
                        bodyJson.put("version", appVersion);
                    } catch (Exception e) {
                        // ignore
                    }

                    String requestBody = StringCodec.encodeJson(bodyJson);

                    // The fragment is passed as the target; it implements PaymentListener, whose
                    // onResponse receives the reply.
                    RequestSender.send(
                            fragment, 3000, new DataRequestBody(requestBody),
                            AdultIds.defaultId, encodedData1, encodedData2,
                            encodedData3, encodedData4, encodedData5, encodedData6);
                }
                break;
            default:
                owner.dismiss();
        }
    }
}
