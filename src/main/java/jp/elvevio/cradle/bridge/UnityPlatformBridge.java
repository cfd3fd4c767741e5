/*
 * Unity-facing layer over CradleBridge: each operation that reports a result takes a callId and a
 * JSON string, builds a delegate bound to that callId, and forwards. Replies go back as JSON text
 * sent through UnitySendMessage to the OnSuccess or OnError method of the CradleObserver object,
 * and the callId in each reply lets the Unity side match it to its request. UnityPlayer is reached
 * only by reflection, so there is no compile-time dependency on the Unity library. initialize is
 * also where Unity's current activity is handed to Cradle.setActivity.
 */
package jp.elvevio.cradle.bridge;

import android.app.Activity;

import jp.elvevio.cradle.conf.CradleError;
import jp.elvevio.cradle.core.Cradle;
import jp.elvevio.cradle.core.CradleUtils;
import jp.elvevio.cradle.delegate.CradleDelegate;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPlatformBridge {

	/**
	 * UnitySendMessage delivers to a GameObject by name, so the Unity scene needs an object with
	 * exactly this name for any reply to arrive.
	 */
	private static final String UNITY_CALLBACK_TARGET_OBJECT_NAME = "CradleObserver";

	public static void createUser(final String callId, String json) {
		CradleBridge.createUser(json, getDelegate(callId));
	}

	public static void createUserWithUuid(final String callId, String json) {
		CradleBridge.createUserWithUuid(json, getDelegate(callId));
	}

	/**
	 * A fresh anonymous delegate is created per call and captures callId; an error reply looks
	 * like {"callId":"...","error":"<enum constant name>","detail":"..."}.
	 */
	private static CradleDelegate getDelegate(final String callId){
		return new CradleDelegate(){
			@Override
			public final void onError(CradleError error, String detail){
				JSONObject json = new JSONObject();
				// If put throws, the exception is ignored and the fields added so far are still
				// sent.
				try {
					json.put("callId", callId);
					json.put("error", error.name());
					json.put("detail", detail);
				} catch (JSONException e) {
				}
				invokeSendMessage(UNITY_CALLBACK_TARGET_OBJECT_NAME, "OnError", json.toString());
			}
			@Override
			public final void onSuccess(byte[] json){
				JSONObject response = new JSONObject();
				try {
					response.put("callId", callId);
					// The response bytes are decoded and nested as a string field, so if they hold
					// JSON the Unity side must parse the response value a second time.
					response.put("response", CradleUtils.toUtf8String(json));
				} catch (JSONException e) {
				}
				invokeSendMessage(UNITY_CALLBACK_TARGET_OBJECT_NAME, "OnSuccess", response.toString());
			}
		};
	}

	public static String getKitsCompanyId() {
		return CradleBridge.getKitsCompanyId();
	}

	public static String getKitsGroupId() {
		return CradleBridge.getKitsGroupId();
	}

	public static void getKitsLoginStatus(final String callId, String json) {
		CradleBridge.getKitsLoginStatus(getDelegate(callId));
	}

	public static String getSeuid() {
		return CradleBridge.getSeuid();
	}

	public static void getSubscriptionStatus(final String callId, String json) {
		CradleBridge.getSubscriptionStatus(getDelegate(callId));
	}

	public static void initialize(String appKey, int mode){
		CradleBridge.initialize(appKey, mode);
		try{
			// currentActivity is a static field, hence get(null); if the class or field is absent
			// or the cast fails, the throwable is swallowed and setActivity is skipped, while
			// CradleBridge.initialize above has already run.
			Activity activity = (Activity) Class.forName("com.unity3d.player.UnityPlayer").getDeclaredField("currentActivity").get(null);
			Cradle.setActivity(activity);
		}catch(Throwable e){
		}
	}

	/**
	 * Looks up UnityPlayer.UnitySendMessage(String, String, String) on every call and invokes it
	 * statically; any failure, such as running outside a Unity player, drops the message without
	 * notice.
	 */
	static void invokeSendMessage(String name, String method, String json){
		try{
			Class<?> unityPlayer = Class.forName("com.unity3d.player.UnityPlayer");
			unityPlayer.getMethod("UnitySendMessage", String.class, String.class, String.class).invoke(null, name, method, json);
		}catch(Throwable e){
		}
	}

	public static boolean isKitsLogined() {
		return CradleBridge.isKitsLogined();
	}

	public static boolean isUserCreated() {
		return CradleBridge.isUserCreated();
	}

	public static void loginToKits(final String callId, String json) {
		CradleBridge.loginToKits(json, getDelegate(callId));
	}

	public static void logoutFromKits(final String callId, String json) {
		CradleBridge.logoutFromKits(getDelegate(callId));
	}

	public static void playMovieWithFileName(final String callId, String json) {
		CradleBridge.playMovieWithFileName(json, getDelegate(callId));
	}

	public static void playMovieWithFilePath(final String callId, String json) {
		CradleBridge.playMovieWithFilePath(json, getDelegate(callId));
	}

	public static void purchase(final String callId, String json) {
		CradleBridge.purchase(json, getDelegate(callId));
	}

	public static void registerSubscription(final String callId, String json) {
		CradleBridge.registerSubscription(json, getDelegate(callId));
	}

	public static void sendAccessLog(final String callId, String json) {
		CradleBridge.sendAccessLog(getDelegate(callId));
	}

	public static void sendGetRequest(final String callId, String json) {
		CradleBridge.sendGetRequest(json, getDelegate(callId));
	}

	public static void sendPlayLog(final String callId, String json) {
		CradleBridge.sendPlayLog(json, getDelegate(callId));
	}

	public static void sendPostRequest(final String callId, String json) {
		CradleBridge.sendPostRequest(json, getDelegate(callId));
	}

	public static void showKitsLoginDialog(final String callId, String json) {
		CradleBridge.showKitsLoginDialog(getDelegate(callId));
	}

	public static void unregisterSubscription(final String callId, String json) {
		CradleBridge.unregisterSubscription(getDelegate(callId));
	}
}
