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
        PurchaseReceipt p = purchase;
        CradleDelegate d = delegate;
        // Booleans are put as given, whereas RegisterSubscriptionRequest sends 1 or 0.
        RequestParams params = new RequestParams()
                .put("token", p.getToken())
                .put("transaction_id", p.getTransactionId())
                .put("transaction_time", p.getTransactionTime())
                .put("product_id", p.getProductId())
                .put("is_debug", p.isDebug())
                .put("restore", p.isRestore())
                .withAppInfo().withSeuid();
        // debug_point is added only in dev mode, so other modes never send it.
        if (CradleContext.getInstance().isDevMode()) {
            params.put("debug_point", p.getDebugPoint());
        }

        // Posted as a form, unlike the status and log calls.
        ApiClient.postForm("transactions/purchased", params, d);
    }
}
