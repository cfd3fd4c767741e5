/*
 * Holds a subscription parsed from the game's JSON. parse fills each field once through the
 * CradleUtils opt helpers, and the getters return those values.
 */
package jp.elvevio.cradle.core.receipt;

import org.json.JSONObject;

import jp.elvevio.cradle.core.CradleUtils;

/**
 * A subscription as the game hands it over, sent by Cradle#registerSubscription.
 */
public final class SubscriptionReceipt {

	private String token;
	private String subscriptionId;
	private boolean debug;
	private boolean restore;

	/**
	 * Missing keys give null strings and false.
	 */
	public static SubscriptionReceipt parse(String json) {
		JSONObject obj = CradleUtils.parseJsonObject(json);
		SubscriptionReceipt receipt = new SubscriptionReceipt();
		receipt.token = CradleUtils.optString(obj, "token");
		receipt.subscriptionId = CradleUtils.optString(obj, "subscriptionId");
		// Filled from the key "isDebug"; when it is missing, the request carries is_debug=0.
		receipt.debug = CradleUtils.optBoolean(obj, "isDebug");
		receipt.restore = CradleUtils.optBoolean(obj, "restore");
		return receipt;
	}

	public final String getToken() {
		return token;
	}

	public final String getSubscriptionId() {
		return subscriptionId;
	}

	public final boolean isDebug() {
		return debug;
	}

	public final boolean isRestore() {
		return restore;
	}
}
