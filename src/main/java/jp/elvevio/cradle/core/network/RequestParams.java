package jp.elvevio.cradle.core.network;

import java.util.ArrayList;
import java.util.List;

import jp.elvevio.cradle.core.Cradle;
import jp.elvevio.cradle.core.CradleContext;
import jp.elvevio.cradle.core.CradleUtils;

/**
 * Name/value pairs in the order they were put, encoded as a query string or form body.
 */
public final class RequestParams {

	private final List<String[]> pairs = new ArrayList<String[]>();

	/**
	 * A null value is sent as an empty string.
	 */
	public final RequestParams put(String name, Object value) {
		pairs.add(new String[] { name, CradleUtils.toStringOrEmpty(value) });
		return this;
	}

	/**
	 * Adds app_key (the key given to Cradle#initialize) and app_version (the app's version name).
	 */
	public final RequestParams withAppInfo() {
		return put("app_key", CradleContext.getInstance().getAppKey())
				.put("app_version", CradleUtils.getAppVersionName());
	}

	public final RequestParams withSeuid() {
		return put("seuid", Cradle.getSeuid());
	}

	/**
	 * Produces "name=value&name=value", both sides URL-encoded.
	 */
	public final String encode() {
		StringBuilder sb = new StringBuilder();
		for (String[] pair : pairs) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(CradleUtils.urlEncode(pair[0])).append('=').append(CradleUtils.urlEncode(pair[1]));
		}
		return sb.toString();
	}
}
