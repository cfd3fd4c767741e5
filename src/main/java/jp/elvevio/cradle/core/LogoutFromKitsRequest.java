/*
 * Asks for a Kits logout of the current user with a GET carrying app info and seuid. Because it
 * extends AuthorizedCall, a user must have been created first.
 */
package jp.elvevio.cradle.core;

import jp.elvevio.cradle.core.network.ApiClient;
import jp.elvevio.cradle.core.network.RequestParams;
import jp.elvevio.cradle.delegate.CradleDelegate;

final class LogoutFromKitsRequest extends AuthorizedCall {

    LogoutFromKitsRequest(CradleDelegate delegate) {
        super(delegate);
    }

    @Override
    final void run() {
        RequestParams params = new RequestParams().withAppInfo().withSeuid();
        // The response goes through KitsClearDelegate, which wraps the caller's delegate.
        ApiClient.get("kits/group_login/logout", params, new KitsClearDelegate(delegate));
    }
}
