/*
 * Passes every onError and onSuccess call unchanged to the wrapped delegate, adding no behaviour
 * beyond a separate wrapper object.
 */
package jp.elvevio.cradle.core;

import jp.elvevio.cradle.conf.CradleError;
import jp.elvevio.cradle.delegate.CradleDelegate;

final class ForwardingDelegate implements CradleDelegate {

    private CradleDelegate delegate;

    ForwardingDelegate(CradleDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onError(CradleError error, String msg) {
        this.delegate.onError(error, msg);
    }

    @Override
    public final void onSuccess(byte[] response) {
        this.delegate.onSuccess(response);
    }
}
