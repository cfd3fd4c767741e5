/*
 * Checks the Kits group login state of the current user with a GET carrying app info and seuid.
 * The response goes to a KitsSavingDelegate that wraps the caller's delegate.
 */
package jp.elvevio.cradle.core;

import jp.elvevio.cradle.core.network.ApiClient;
import jp.elvevio.cradle.core.network.RequestParams;
import jp.elvevio.cradle.delegate.CradleDelegate;

final class KitsLoginStatusRequest extends AuthorizedCall {

    KitsLoginStatusRequest(CradleDelegate delegate) {
        super(delegate);
    }

    @Override
    final void run() {
        RequestParams params = new RequestParams().withAppInfo().withSeuid();
        ApiClient.get("kits/group_login/check", params, new KitsSavingDelegate(delegate));
    }
}
