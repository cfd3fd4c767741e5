/*
 * Delivers SDK results to a Cocos bridge by wrapping each success or error in a runnable and
 * handing it to CradleUtils.runOnGameThread instead of calling the bridge directly.
 */
package jp.elvevio.cradle.bridge;

import jp.elvevio.cradle.conf.CradleError;
import jp.elvevio.cradle.core.CradleUtils;
import jp.elvevio.cradle.delegate.CradleDelegate;

class CocosDelegate implements CradleDelegate{

	final CocosPlatformBridge bridge;

    CocosDelegate(CocosPlatformBridge bridge) {
        this.bridge = bridge;
    }

    @Override
	public void onError(CradleError error, String detail) {
    	CradleUtils.runOnGameThread(new CocosErrorRunnable(this, error, detail));
	}

	@Override
	public void onSuccess(byte[] response) {
		CradleUtils.runOnGameThread(new CocosSuccessRunnable(this, response));
	}
}
