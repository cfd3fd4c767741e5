/*
 * Produces a uuid once the permission result is known. When permission is granted, it takes the
 * Google account hash, wraps it in JSON and passes it to the delegate as UTF-8 bytes. It reports
 * an error instead if either the hash or the JSON comes out empty. Denial is handled in onDenied
 * according to the flag given at construction.
 */
package jp.elvevio.cradle.core;

import android.text.TextUtils;

import jp.elvevio.cradle.conf.CradleError;
import jp.elvevio.cradle.core.network.ApiClient;
import jp.elvevio.cradle.delegate.CradleDelegate;

final class UuidPermissionHandler implements PermissionHandler {

    private CradleDelegate delegate;
    private boolean autoGenerateUuid;

    UuidPermissionHandler(CradleDelegate delegate, boolean autoGenerateUuid) {
        this.delegate = delegate;
        this.autoGenerateUuid = autoGenerateUuid;
    }

    @Override
    public final void onGranted() {
        String uuid = CradleUtils.getGoogleAccountHash();
        // TextUtils.isEmpty also catches null, so a null hash and an empty hash both end here.
        if (TextUtils.isEmpty(uuid)) {
            delegate.onError(CradleError.CANNOT_ACCESS_GOOGLE_ACCOUNT_ERROR, "");
            return;
        }

        String uuidJson = CradleUtils.createUuidJson(uuid);
        if (TextUtils.isEmpty(uuidJson)) {
            delegate.onError(CradleError.UNEXPECTED_CLIENT_ERROR, "createUuidJson is failed.uuid=" + uuid);
            return;
        }

        // The result is delivered as bytes through onSuccess, the same call the gen/uuid fallback
        // in onDenied uses for its server response.
        delegate.onSuccess(CradleUtils.toUtf8Bytes(uuidJson));
    }

    @Override
    public final void onDenied() {
        // Only when autoGenerateUuid is set does a denial fall back to a uuid from gen/uuid;
        // otherwise creation fails.
        if (autoGenerateUuid) {
            ApiClient.getWithoutParams("gen/uuid", delegate);
        } else {
            delegate.onError(CradleError.CANNOT_ACCESS_GOOGLE_ACCOUNT_ERROR, "permission denied");
        }
    }
}
