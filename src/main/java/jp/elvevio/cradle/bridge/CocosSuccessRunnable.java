/*
 * When run, decodes the response bytes with CradleUtils.toUtf8String and passes the resulting text
 * to the owning delegate's bridge.
 */
package jp.elvevio.cradle.bridge;

import jp.elvevio.cradle.core.CradleUtils;

class CocosSuccessRunnable implements Runnable{
	final CocosDelegate delegate;
	final byte[] json;

	CocosSuccessRunnable(CocosDelegate delegate, byte[] json){
		this.delegate = delegate;
		this.json = json;
	}

	@Override
	public void run() {
		delegate.bridge.onSuccess(CradleUtils.toUtf8String(json));
	}
}
