/*
 * Fetches the current user's subscription status with a GET to subscription/status carrying only
 * app info and seuid; the response goes straight to the caller's delegate.
 */
package jp.elvevio.cradle.core;

import jp.elvevio.cradle.core.network.ApiClient;
import jp.elvevio.cradle.core.network.RequestParams;
import jp.elvevio.cradle.delegate.CradleDelegate;

final class SubscriptionStatusRequest extends AuthorizedCall {

    SubscriptionStatusRequest(CradleDelegate delegate) {
        super(delegate);
    }

    @Override
    final void run() {
        RequestParams params = new RequestParams().withAppInfo().withSeuid();
        ApiClient.get("subscription/status", params, delegate);
    }
}
