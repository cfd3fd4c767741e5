/*
 * Reports a purchase for the current user: receipt fields plus app info and seuid are form-posted
 * to transactions/purchased, and the caller's delegate receives the response.
 */
package jp.elvevio.cradle.core;

import jp.elvevio.cradle.core.network.ApiClient;
import jp.elvevio.cradle.core.network.RequestParams;
import jp.elvevio.cradle.core.receipt.PurchaseReceipt;
import jp.elvevio.cradle.delegate.CradleDelegate;

final class PurchaseRequest extends AuthorizedCall {

    private PurchaseReceipt purchase;

    PurchaseRequest(CradleDelegate delegate, PurchaseReceipt purchase) {
        super(delegate);
        this.purchase = purchase;
    }

    @Override
    final void run() {
        RequestParams params = new RequestParams()
                .put("token", purchase.getToken())
                .put("transaction_id", purchase.getTransactionId())
                .put("transaction_time", purchase.getTransactionTime())
                .put("product_id", purchase.getProductId())
                .put("is_debug", purchase.isDebug())
                .put("restore", purchase.isRestore())
                .withAppInfo().withSeuid();
        // debug_point is sent only in dev mode; in any other mode the receipt's debug point is
        // dropped even when it is set.
        if (CradleContext.getInstance().isDevMode()) {
            params.put("debug_point", purchase.getDebugPoint());
        }

        ApiClient.postForm("transactions/purchased", params, delegate);
    }
}
