/*
 * Registers a subscription receipt for the current user by form-posting its token, id and flags
 * with app info and seuid to subscription/register.
 */
package jp.elvevio.cradle.core;

import jp.elvevio.cradle.core.network.ApiClient;
import jp.elvevio.cradle.core.network.RequestParams;
import jp.elvevio.cradle.core.receipt.SubscriptionReceipt;
import jp.elvevio.cradle.delegate.CradleDelegate;

final class RegisterSubscriptionRequest extends AuthorizedCall {

    private SubscriptionReceipt subscription;

    RegisterSubscriptionRequest(CradleDelegate delegate, SubscriptionReceipt subscription) {
        super(delegate);
        this.subscription = subscription;
    }

    @Override
    final void run() {
        // Flags are sent as 1 or 0; for example, a restored non-debug receipt sends is_debug=0 and
        // restore=1, whereas PurchaseRequest puts its flags as returned.
        RequestParams params = new RequestParams()
                .put("token", subscription.getToken())
                .put("subscription_id", subscription.getSubscriptionId())
                .put("is_debug", subscription.isDebug() ? 1 : 0)
                .put("restore", subscription.isRestore() ? 1 : 0)
                .withAppInfo().withSeuid();
        ApiClient.postForm("subscription/register", params, delegate);
    }
}
