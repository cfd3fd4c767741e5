/*
 * Handles the login reply by parsing it as JSON. When "status" is true, it saves "group_id" and
 * "company_id" to preferences. The raw response then goes to the caller, and errors pass through
 * untouched.
 */
package jp.elvevio.cradle.core;

import jp.elvevio.cradle.conf.CradleError;
import jp.elvevio.cradle.conf.StorageKey;
import jp.elvevio.cradle.delegate.CradleDelegate;

import org.json.JSONObject;

final class KitsLoginDelegate implements CradleDelegate {

    private CradleDelegate delegate;

    KitsLoginDelegate(CradleDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onError(CradleError error, String msg) {
        delegate.onError(error, msg);
    }

    @Override
    public final void onSuccess(byte[] response) {

        JSONObject resp = CradleUtils.toJsonObject(response);
        // A false or missing status leaves any earlier saved IDs in place.
        if (CradleUtils.optBoolean(resp, "status")) {
            PreferenceStore.getInstance()
                    .putString(StorageKey.KitsGroupId, CradleUtils.optString(resp, "group_id"))
                    .putString(StorageKey.KitsCompanyId, CradleUtils.optString(resp, "company_id"))
                    .commit();
        }
        // Runs after the commit, so the caller sees the stored IDs.
        delegate.onSuccess(response);
    }
}
