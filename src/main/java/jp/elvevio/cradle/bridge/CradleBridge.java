/*
 * Static entry points that turn string arguments from a game engine into Cradle calls. Parameters
 * arrive as one JSON object string: most methods parse it with CradleUtils.parseJsonObject and
 * read named fields with optString or optBoolean, while purchase, registerSubscription and
 * sendPlayLog hand the whole string to the receipt or log type's own parse method. Methods that
 * take a CradleDelegate report their outcome through it rather than a return value; only the
 * getters and the isX checks return values directly.
 */
package jp.elvevio.cradle.bridge;

import jp.elvevio.cradle.conf.Mode;
import jp.elvevio.cradle.core.Cradle;
import jp.elvevio.cradle.core.CradleUtils;
import jp.elvevio.cradle.core.receipt.PlayLog;
import jp.elvevio.cradle.core.receipt.PurchaseReceipt;
import jp.elvevio.cradle.core.receipt.SubscriptionReceipt;
import jp.elvevio.cradle.delegate.CradleDelegate;

import org.json.JSONObject;

public class CradleBridge {

	public static void createUser(String json, CradleDelegate delegate) {
		final JSONObject parsed = CradleUtils.parseJsonObject(json);
		// Expects an object such as {"autoGenerateUuid":true}; what a missing key yields is
		// decided by CradleUtils.optBoolean.
		Cradle.createUser(CradleUtils.optBoolean(parsed, "autoGenerateUuid"), delegate);
	}

	public static void createUserWithUuid(String json, CradleDelegate delegate) {
		final JSONObject parsed = CradleUtils.parseJsonObject(json);
		Cradle.createUserWithUuid(CradleUtils.optString(parsed, "uuid"), delegate);
	}

	public static String getKitsCompanyId() {
		return Cradle.getKitsCompanyId();
	}

	public static String getKitsGroupId() {
		return Cradle.getKitsGroupId();
	}

	public static void getKitsLoginStatus(CradleDelegate delegate) {
		Cradle.getKitsLoginStatus(delegate);
	}

	public static String getSeuid() {
		// The id is passed through CradleUtils.toStringOrEmpty before it is returned to the
		// engine.
		return CradleUtils.toStringOrEmpty(Cradle.getSeuid());
	}

	public static void getSubscriptionStatus(CradleDelegate delegate) {
		Cradle.getSubscriptionStatus(delegate);
	}

	public static void initialize(String appKey, int mode) {
		// The engine sends the mode as an int: 1 becomes Mode.Dev, 2 becomes Mode.Production, and
		// any other value makes fromValue return null, which is what Cradle.initialize then
		// receives.
		Cradle.initialize(appKey, Mode.fromValue(mode));
	}

	public static boolean isKitsLogined() {
		return Cradle.isKitsLogined();
	}

	public static boolean isUserCreated() {
		return Cradle.isUserCreated();
	}

	public static void loginToKits(String json, CradleDelegate delegate) {
		final JSONObject parsed = CradleUtils.parseJsonObject(json);
		// Both credentials come from the same object, for example
		// {"loginId":"...","password":"..."}.
		Cradle.loginToKits(CradleUtils.optString(parsed, "loginId"), CradleUtils.optString(parsed, "password"), delegate);
	}

	public static void logoutFromKits(CradleDelegate delegate) {
		Cradle.logoutFromKits(delegate);
	}

	public static void playMovieWithFileName(String json, CradleDelegate delegate) {
		final JSONObject parsed = CradleUtils.parseJsonObject(json);
		Cradle.playMovieWithFileName(CradleUtils.optString(parsed, "fileName"), delegate);
	}

	public static void playMovieWithFilePath(String json, CradleDelegate delegate) {
		final JSONObject parsed = CradleUtils.parseJsonObject(json);
		Cradle.playMovieWithFilePath(CradleUtils.optString(parsed, "filePath"), delegate);
	}

	public static void purchase(String json, CradleDelegate delegate) {
		// The field layout of a purchase is defined by PurchaseReceipt.parse, not by this method,
		// so the expected JSON keys live in that type.
		final PurchaseReceipt receipt = PurchaseReceipt.parse(json);
		Cradle.purchase(receipt, delegate);
	}

	public static void registerSubscription(String json, CradleDelegate delegate) {
		final SubscriptionReceipt receipt = SubscriptionReceipt.parse(json);
		Cradle.registerSubscription(receipt, delegate);
	}

	public static void sendAccessLog(CradleDelegate delegate) {
		Cradle.sendAccessLog(delegate);
	}

	public static void sendGetRequest(String json, CradleDelegate delegate) {
		final JSONObject parsed = CradleUtils.parseJsonObject(json);
		Cradle.sendGetRequest(CradleUtils.optString(parsed, "path"), delegate);
	}

	public static void sendPlayLog(String json, CradleDelegate delegate) {
		final PlayLog playLog = PlayLog.parse(json);
		Cradle.sendPlayLog(playLog, delegate);
	}

	public static void sendPostRequest(String json, CradleDelegate delegate) {
		final JSONObject parsed = CradleUtils.parseJsonObject(json);
		// Reads path and body from one object with the same optString helper, so the body is
		// handled as a plain string value.
		Cradle.sendPostRequest(CradleUtils.optString(parsed, "path"), CradleUtils.optString(parsed, "body"), delegate);
	}

	public static void showKitsLoginDialog(CradleDelegate delegate) {
		Cradle.showKitsLoginDialog(delegate);
	}

	public static void unregisterSubscription(CradleDelegate delegate) {
		Cradle.unregisterSubscription(delegate);
	}
}
