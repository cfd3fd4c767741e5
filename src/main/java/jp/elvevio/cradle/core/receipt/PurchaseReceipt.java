/*
 * Holds a store purchase parsed from the game's JSON. parse fills each field once through the
 * CradleUtils opt helpers, and the getters return those values.
 */
package jp.elvevio.cradle.core.receipt;

import org.json.JSONObject;

import jp.elvevio.cradle.core.CradleUtils;

/**
 * A store purchase as the game hands it over, sent by Cradle#purchase.
 */
public final class PurchaseReceipt {

	private String token;
	private String transactionId;
	private String transactionTime;
	private String productId;
	private boolean debug;
	private boolean restore;
	private int debugPoint;

	/**
	 * Missing keys give null strings, false and 0.
	 */
	public static PurchaseReceipt parse(String json) {
		JSONObject obj = CradleUtils.parseJsonObject(json);
		PurchaseReceipt receipt = new PurchaseReceipt();
		receipt.token = CradleUtils.optString(obj, "token");
		receipt.transactionId = CradleUtils.optString(obj, "transactionId");
		receipt.transactionTime = CradleUtils.optString(obj, "transactionTime");
		receipt.productId = CradleUtils.optString(obj, "productId");
		// Filled from the key "isDebug"; restore uses the key "restore" as is.
		receipt.debug = CradleUtils.optBoolean(obj, "isDebug");
		receipt.restore = CradleUtils.optBoolean(obj, "restore");
		// Missing gives 0. PurchaseAndLogTest checks that debug_point is sent in Dev mode and left
		// out in Production.
		receipt.debugPoint = CradleUtils.optInt(obj, "debugPoint");
		return receipt;
	}

	public final String getToken() {
		return token;
	}

	public final String getTransactionId() {
		return transactionId;
	}

	public final String getTransactionTime() {
		return transactionTime;
	}

	public final String getProductId() {
		return productId;
	}

	public final boolean isDebug() {
		return debug;
	}

	public final boolean isRestore() {
		return restore;
	}

	public final int getDebugPoint() {
		return debugPoint;
	}
}
