/*
 * Unregisters the current user's subscription with a GET, not a POST, to subscription/unregister
 * carrying only app info and seuid; the caller's delegate receives the response.
 */
package jp.elvevio.cradle.core;

import jp.elvevio.cradle.core.network.ApiClient;
import jp.elvevio.cradle.core.network.RequestParams;
import jp.elvevio.cradle.delegate.CradleDelegate;

final class UnregisterSubscriptionRequest extends AuthorizedCall {

    UnregisterSubscriptionRequest(CradleDelegate delegate) {
        super(delegate);
    }

    @Override
    final void run() {
        RequestParams params = new RequestParams().withAppInfo().withSeuid();
        ApiClient.get("subscription/unregister", params, delegate);
    }
}
