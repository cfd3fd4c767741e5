package jp.elvevio.cradle.bridge;

import jp.elvevio.cradle.delegate.CradleDelegate;

/**
 * Implemented by the Cocos2d-x game's Java side. Pass getDelegate() to CradleBridge; each result
 * arrives as a JSON string on the thread that the activity's runOnGLThread uses.
 */
public abstract class CocosPlatformBridge {

	public final CradleDelegate getDelegate() {
		return new CocosDelegate(this);
	}

	public abstract void onSuccess(String json);

	/**
	 * json is {"errorCode": error name, "detail": detail}.
	 */
	public abstract void onError(String json);
}
