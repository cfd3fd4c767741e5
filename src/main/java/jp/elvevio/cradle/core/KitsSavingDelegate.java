/*
 * Keeps the saved group and company IDs in step with the server's reply. A true "status" stores
 * them, and any other reply removes them. Both writes go through one store instance and one
 * commit, and the unchanged response is then passed on.
 */
package jp.elvevio.cradle.core;

import jp.elvevio.cradle.conf.CradleError;
import jp.elvevio.cradle.conf.StorageKey;
import jp.elvevio.cradle.delegate.CradleDelegate;

import org.json.JSONObject;

final class KitsSavingDelegate implements CradleDelegate {

    private CradleDelegate delegate;

    KitsSavingDelegate(CradleDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onError(CradleError error, String msg) {
        delegate.onError(error, msg);
    }

    @Override
    public final void onSuccess(byte[] response) {
        JSONObject resp = CradleUtils.toJsonObject(response);
        // A single instance is needed because each getInstance call has its own editor.
        PreferenceStore store = PreferenceStore.getInstance();
        if (CradleUtils.optBoolean(resp, "status")) {
            store.putString(StorageKey.KitsGroupId, CradleUtils.optString(resp, "group_id"))
                    .putString(StorageKey.KitsCompanyId, CradleUtils.optString(resp, "company_id"));
        } else {
            store.remove(StorageKey.KitsGroupId)
                    .remove(StorageKey.KitsCompanyId);
        }
        store.commit();
        delegate.onSuccess(response);
    }
}
