package jp.elvevio.cradle.delegate;

import jp.elvevio.cradle.conf.CradleError;

/**
 * Receives the result of a Cradle call: exactly one of the two methods is called per request.
 */
public interface CradleDelegate {

	void onError(CradleError error, String detail);

	void onSuccess(byte[] response);
}
