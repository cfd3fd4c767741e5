/*
 * Turns a uuid response into user registration. On success it reads the uuid field from the JSON
 * and calls CradleUtils.registerUserWithUuid with true. Errors reach the wrapped delegate
 * unchanged.
 */
package jp.elvevio.cradle.core;

import org.json.JSONObject;

import jp.elvevio.cradle.conf.CradleError;
import jp.elvevio.cradle.delegate.CradleDelegate;

final class UuidDelegate implements CradleDelegate {

    private CradleDelegate delegate;

    UuidDelegate(CradleDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onError(CradleError error, String message) {
        delegate.onError(error, message);
    }

    @Override
    public final void onSuccess(byte[] data) {
        JSONObject json = CradleUtils.toJsonObject(data);
        String uuid = CradleUtils.optString(json, "uuid");
        CradleUtils.registerUserWithUuid(uuid, delegate, true);
    }
}
