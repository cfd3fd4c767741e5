/*
 * Converts an event into a delegate callback. An empty or missing "error" field in the event data
 * counts as success; otherwise the error text is reported as UNEXPECTED_CLIENT_ERROR.
 */
package jp.elvevio.cradle.core;

import android.text.TextUtils;

import jp.elvevio.cradle.conf.CradleError;
import jp.elvevio.cradle.delegate.CradleDelegate;

final class ErrorCheckingResponse implements EventListener {

    private CradleDelegate delegate;

    ErrorCheckingResponse(CradleDelegate delegate) {
        this.delegate = delegate;
    }


    @Override
    public final void onEvent(Event event) {
        String error = CradleUtils.optString(event.getData(), "error");
        if (TextUtils.isEmpty(error)) {
            // Success always sends "{}", so the event data itself is not forwarded.
            delegate.onSuccess(CradleUtils.toUtf8Bytes("{}"));
        } else {
            delegate.onError(CradleError.UNEXPECTED_CLIENT_ERROR, error);
        }
    }
}
