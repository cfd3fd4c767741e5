/*
 * Wraps a caller's delegate during user registration. On success it reads seuid from the JSON
 * response and stores it in PreferenceStore, storing the uuid too when storeUuid is set. It then
 * passes the same bytes on. Errors pass through unchanged.
 */
package jp.elvevio.cradle.core;

import org.json.JSONObject;

import jp.elvevio.cradle.conf.CradleError;
import jp.elvevio.cradle.conf.StorageKey;
import jp.elvevio.cradle.delegate.CradleDelegate;

final class SeuidDelegate implements CradleDelegate {

    private boolean storeUuid;
    private String uuid;
    private CradleDelegate delegate;

    SeuidDelegate(boolean storeUuid, String uuid, CradleDelegate delegate) {
        this.storeUuid = storeUuid;
        this.uuid = uuid;
        this.delegate = delegate;
    }

    @Override
    public final void onError(CradleError error, String message) {
        delegate.onError(error, message);
    }

    @Override
    public final void onSuccess(byte[] data) {
        JSONObject json = CradleUtils.toJsonObject(data);
        String seuid = CradleUtils.optString(json, "seuid");
        PreferenceStore store = PreferenceStore.getInstance();
        store.putString(StorageKey.SEUID, seuid);
        if (storeUuid) {
            store.putString(StorageKey.UUID, uuid);
        }
        // commit runs before the wrapped onSuccess, so the stored values are in place when the
        // caller is notified.
        store.commit();
        delegate.onSuccess(data);
    }
}
