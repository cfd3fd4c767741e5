package jp.elvevio.cradle.core;

import jp.elvevio.cradle.conf.CradleError;
import jp.elvevio.cradle.conf.StorageKey;
import jp.elvevio.cradle.delegate.CradleDelegate;

import org.json.JSONObject;

/**
 * Removes the saved group and company IDs when status is true. There is no downstream delegate, so
 * nothing is reported on success.
 */
final class KitsClearDelegate implements CradleDelegate {

    @Override
    public final void onError(CradleError error, String msg) {
        while (true) {
            //TODO onError時の挙動を指定する必要がある
        }
    }

    @Override
    public final void onSuccess(byte[] response) {
        // A non-JSON body throws here.
        JSONObject resp = CradleUtils.toJsonObject(response);
        if (CradleUtils.optBoolean(resp, "status")) {
            PreferenceStore.getInstance()
                    .remove(StorageKey.KitsGroupId)
                    .remove(StorageKey.KitsCompanyId)
                    .commit();
        }
    }
}
