package jp.elvevio.cradle.core;

import jp.elvevio.cradle.conf.CradleError;
import jp.elvevio.cradle.conf.StorageKey;
import jp.elvevio.cradle.delegate.CradleDelegate;

import org.json.JSONObject;

/**
 * Removes the saved group and company IDs when status is true, then forwards the response
 * unchanged. Errors pass straight through.
 */
final class KitsClearDelegate implements CradleDelegate {

    private CradleDelegate delegate;

    KitsClearDelegate(CradleDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onError(CradleError error, String msg) {
        delegate.onError(error, msg);
    }

    @Override
    public final void onSuccess(byte[] response) {
        // A non-JSON body throws here, so the wrapped delegate is never called.
        JSONObject resp = CradleUtils.toJsonObject(response);
        if (CradleUtils.optBoolean(resp, "status")) {
            PreferenceStore.getInstance()
                    .remove(StorageKey.KitsGroupId)
                    .remove(StorageKey.KitsCompanyId)
                    .commit();
        }
        delegate.onSuccess(response);
    }
}
