/*
 * Builds the error JSON from the error and detail at run time and hands it, as a UTF-8 string, to
 * the onError of the delegate's bridge.
 */
package jp.elvevio.cradle.bridge;

import jp.elvevio.cradle.conf.CradleError;
import jp.elvevio.cradle.core.CradleUtils;

class CocosErrorRunnable implements Runnable{
	final CocosDelegate delegate;
	final CradleError error;
	final String detail;

	CocosErrorRunnable(CocosDelegate delegate, CradleError error, String detail){
		this.delegate = delegate;
		this.error = error;
		this.detail = detail;
	}

	@Override
	public void run() {
		delegate.bridge.onError(CradleUtils.toUtf8String(CradleUtils.buildErrorJsonBytes(error, detail)));
	}
}
