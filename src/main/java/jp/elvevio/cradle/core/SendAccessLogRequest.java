/*
 * Logs an access by the current user with a GET to log/access carrying the device model, OS
 * release, app info and seuid; the caller's delegate receives the response.
 */
package jp.elvevio.cradle.core;

import android.os.Build;

import jp.elvevio.cradle.core.network.ApiClient;
import jp.elvevio.cradle.core.network.RequestParams;
import jp.elvevio.cradle.delegate.CradleDelegate;

final class SendAccessLogRequest extends AuthorizedCall {

    SendAccessLogRequest(CradleDelegate delegate) {
        super(delegate);
    }

    @Override
    final void run() {
        RequestParams params = new RequestParams()
                .put("device_name", Build.MODEL)
                .put("os", Build.VERSION.RELEASE)
                .withAppInfo()
                .withSeuid();
        ApiClient.get("log/access", params, delegate);
    }
}
