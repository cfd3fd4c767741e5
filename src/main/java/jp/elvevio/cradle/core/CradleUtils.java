/*
 * Static helpers convert between bytes, UTF-8 text and JSON, and read app and permission data from
 * the activity held in CradleContext. The user flow starts in resolveUuid, which finds a UUID from
 * storage, a hash of the Google account or the server and reports it through UuidDelegate.
 * registerUserWithUuid and loginWithCredentials validate their inputs and then send requests
 * through ApiClient. As an EventListener, an instance forwards each event's data to the delegate
 * it was built with.
 */
package jp.elvevio.cradle.core;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import jp.elvevio.cradle.conf.CradleError;
import jp.elvevio.cradle.conf.StorageKey;
import jp.elvevio.cradle.core.network.ApiClient;
import jp.elvevio.cradle.core.network.RequestParams;
import jp.elvevio.cradle.delegate.CradleDelegate;

import org.json.JSONException;
import org.json.JSONObject;

public class CradleUtils implements EventListener {

	final CradleDelegate delegate;

	CradleUtils(CradleDelegate delegate) {
		this.delegate = delegate;
	}

	/**
	 * Malformed JSON surfaces as an unchecked RuntimeException, unlike the opt helpers, which fall
	 * back to a default.
	 */
	public static JSONObject toJsonObject(byte[] resp) {
		try {
			return new JSONObject(toUtf8String(resp));
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * A missing key yields null instead of an exception.
	 */
	public static String optString(JSONObject jsonObject, String name) {
		try {
			return jsonObject.getString(name);
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * A missing or non-boolean value reads as false, so callers treat an absent "status" as
	 * failure.
	 */
	public static boolean optBoolean(JSONObject jsonObject, String name) {
		try {
			return jsonObject.getBoolean(name);
		} catch (JSONException e) {
			return false;
		}
	}

	/**
	 * Copies one byte at a time until read returns -1, and does not close the input stream. The
	 * finally block must flush the BufferedOutputStream before toByteArray, or the last buffered
	 * bytes would be lost.
	 */
	public static byte[] readAllBytes(InputStream in) {
		OutputStream os = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			os = new BufferedOutputStream(baos);
			for(;;) {
				int c = in.read();
				if (c == -1) {
					break;
				}
				os.write(c);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			if (os != null) {
				try {
					os.flush();
					os.close();
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
		}
		return baos.toByteArray();
	}

	public static String toStringOrEmpty(Object obj) {
		return obj == null ? "" : obj.toString();
	}

	public static byte[] toUtf8Bytes(String str) {
		// A null string gives an empty array, because toStringOrEmpty maps it to "".
		return toStringOrEmpty(str).getBytes(Charset.forName("utf-8"));
	}

	public static String toUtf8String(byte[] bytes) {
		try {
			return new String(bytes, "utf-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	public static String urlEncode(String str) {
		try {
			// URLEncoder form-encodes spaces as '+', so they are rewritten to "%20". For example,
			// "a b" becomes "a+b" and then "a%20b". A literal '+' is already encoded as "%2B" and
			// is left alone.
			return URLEncoder.encode(str, "utf-8").replaceAll("\\+", "%20");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * For example, UUID_ERROR with detail "x" gives {"errorCode":"UUID_ERROR","detail":"x"}. A
	 * null detail omits the key, since org.json removes keys put with null.
	 */
	public static byte[] buildErrorJsonBytes(CradleError error, String detail) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("errorCode", error.name());
			obj.put("detail", detail);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		return CradleUtils.toUtf8Bytes(obj.toString());
	}

	public static String getAppVersionName() {
		try {
			Context context = CradleContext.getInstance().getActivity();
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	public static int optInt(JSONObject jsonObject, String name) {
		try {
			return jsonObject.getInt(name);
		} catch (JSONException e) {
			return 0;
		}
	}


	/**
	 * Tries a stored UUID first, then the device path for the API level; every result and error
	 * goes through UuidDelegate.
	 */
	static void resolveUuid(final boolean autoGenerateUuid, CradleDelegate delegate) {
		final CradleDelegate wrappedDelegate = new UuidDelegate(delegate);

		String storedUuid = PreferenceStore.getInstance().getString(StorageKey.UUID);
		// A stored UUID returns at once, with no permission check or network call.
		if (!TextUtils.isEmpty(storedUuid)) {
			String json = createUuidJson(storedUuid);
			if (TextUtils.isEmpty(json)) {
				wrappedDelegate.onError(CradleError.UNEXPECTED_CLIENT_ERROR, "createUuidJson is failed.uuid=" + storedUuid);
			} else {
				wrappedDelegate.onSuccess(toUtf8Bytes(json));
			}
			return;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			final String[] permissions = new String[] {
					Manifest.permission.GET_ACCOUNTS,
			};

			// When the manifest does not declare GET_ACCOUNTS, asking for it cannot succeed. If
			// autoGenerateUuid is set, a UUID is fetched from the server instead.
			if (autoGenerateUuid && !isPermissionRequested(Manifest.permission.GET_ACCOUNTS, CradleContext.getInstance().getActivity().getApplicationContext())) {
				requestNewUuid(wrappedDelegate);
				return;
			}

			// Registering gives the request code that requestPermissions uses, so the handler can
			// be found again when the result arrives.
			PermissionRequest requestResult = PermissionRequestRegistry.getInstance().register(
					permissions, new UuidPermissionHandler(wrappedDelegate, autoGenerateUuid));

			Activity activity = CradleContext.getInstance().getActivity();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// If the permission is already granted, the handler runs at once. If the rationale
				// should be shown, the user declined before and onDenied runs without a prompt.
				// Otherwise the system dialog is shown.
				if (PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(activity, Manifest.permission.GET_ACCOUNTS)) {
					requestResult.getCallback().onGranted();
				} else if (ActivityCompat.shouldShowRequestPermissionRationale(
						activity, Manifest.permission.GET_ACCOUNTS)) {
					requestResult.getCallback().onDenied();
				} else {
					activity.requestPermissions(requestResult.getPermissions(), requestResult.getRequestCode());
				}
			}
		} else {
			if (autoGenerateUuid && !isPermissionRequested(Manifest.permission.GET_ACCOUNTS, CradleContext.getInstance().getActivity().getApplicationContext())) {
				requestNewUuid(wrappedDelegate);
				return;
			}
			// The result is null when GET_ACCOUNTS is not granted or no Google account exists.
			String uuid = getGoogleAccountHash();
			if (TextUtils.isEmpty(uuid)) {
				// The server-generated UUID is the fallback only when autoGenerateUuid is set.
				if (autoGenerateUuid) {
					ApiClient.getWithoutParams("gen/uuid", wrappedDelegate);
				} else {
					wrappedDelegate.onError(CradleError.CANNOT_ACCESS_GOOGLE_ACCOUNT_ERROR, "permission denied");
				}
				return;
			}
			String json = createUuidJson(uuid);
			if (TextUtils.isEmpty(json)) {
				wrappedDelegate.onError(CradleError.UNEXPECTED_CLIENT_ERROR, "createUuidJson is failed.uuid=" + uuid);
			} else {
				wrappedDelegate.onSuccess(toUtf8Bytes(json));
			}
		}
	}

	/**
	 * Registers without storing the uuid.
	 */
	static void registerUser(String uuid, CradleDelegate delegate) {
		registerUserWithUuid(uuid, delegate, false);
	}

	/**
	 * An empty or null uuid fails with ILLEGAL_ARGUMENT_ERROR before any request. SeuidDelegate
	 * receives storeUuid and decides from it what to persist.
	 */
	static void registerUserWithUuid(String uuid, CradleDelegate delegate, boolean storeUuid) {
		if (TextUtils.isEmpty(uuid)) {
			delegate.onError(CradleError.ILLEGAL_ARGUMENT_ERROR, "uuid is required.");
		} else {
			ApiClient.get("users/add/2", new RequestParams().put("uuid", uuid).withAppInfo(), new SeuidDelegate(storeUuid, uuid, delegate));
		}
	}

	private static void requestNewUuid(CradleDelegate delegate) {
		ApiClient.getWithoutParams("gen/uuid", new ForwardingDelegate(delegate));
	}

	/**
	 * Only the first Google account is used. Its name is hashed by an ApiClient built with "MD5"
	 * and returned as hex.
	 */
	static String getGoogleAccountHash() {
		Activity activity = CradleContext.getInstance().getActivity();

		if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(activity, Manifest.permission.GET_ACCOUNTS)) {
			return null;
		}

		Account[] accountsByType = AccountManager.get(activity).getAccountsByType("com.google");
		try {
			if (accountsByType.length > 0) {
				return new ApiClient("MD5").hexDigest(accountsByType[0].name);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		return null;
	}

	/**
	 * A null context, a failed package lookup or a manifest with no permissions all give false.
	 */
	public static boolean isPermissionRequested(String permission, Context context) {
		if (context != null) {
			String[] permissions = getRequestedPermissions(context);
			if (permissions != null) {
				for (String p : permissions) {
					if (p.equals(permission)) {
						return true;
					}
				}
			}
		}

		return false;
	}

	public static String[] getRequestedPermissions(Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_PERMISSIONS);
			// Android returns null here when the manifest declares no permissions, so callers
			// check for null.
			return packageInfo.requestedPermissions;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	static boolean hasSeuid() {
		return !TextUtils.isEmpty(getSeuid());
	}

	/**
	 * Gives {"uuid":"<value>"}; it returns null only if put throws.
	 */
	static String createUuidJson(String uuid) {
		JSONObject uuidObj = new JSONObject();
		try {
			uuidObj.put("uuid", uuid);
		} catch (JSONException e) {
			return null;
		}
		return uuidObj.toString();
	}

	public static void loginWithCredentials(String loginId, String password, CradleDelegate delegate, Activity activity) {
		// An empty login ID or password reports ILLEGAL_ARGUMENT_ERROR without sending a request.
		if(TextUtils.isEmpty(loginId) || TextUtils.isEmpty(password)) {
			delegate.onError(CradleError.ILLEGAL_ARGUMENT_ERROR, "loginId and password is required.");
		}
		else {
			KitsLoginDelegate kitsLoginDelegate = new KitsLoginDelegate(delegate);
			// Sends the stored seuid along, in a form body so the password stays out of the URL.
			// KitsLoginDelegate handles the group and company IDs in the reply.
			ApiClient.postFormWithActivity("kits/group_login/login", new RequestParams().put("login_id", loginId)
					.put("password", password).withAppInfo().withSeuid(),
					kitsLoginDelegate, activity);
		}
	}

	static String getSeuid() {
		return PreferenceStore.getInstance().getString(StorageKey.SEUID);
	}

	public static String getKitsGroupId() {
		return PreferenceStore.getInstance().getString(StorageKey.KitsGroupId);
	}

	public static JSONObject parseJsonObject(String str) {
		try {
			return new JSONObject(str);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onEvent(Event event) {
		// The event's JSON data is serialized to text and passed on as UTF-8 bytes.
		delegate.onSuccess(toUtf8Bytes(event.getData().toString()));
	}

	public static void runOnGameThread(Runnable runnable) {
		Activity activity = CradleContext.getInstance().getActivity();
		try {
			// getMethod finds only public methods, inherited ones included. An activity without
			// runOnGLThread(Runnable), or a failed invoke, raises RuntimeException.
			Method m = activity.getClass().getMethod("runOnGLThread", Runnable.class);
			m.invoke(activity, runnable);
		} catch (Exception e) {
			throw new RuntimeException("runOnGLThread is not found.", e);
		}
	}
}
