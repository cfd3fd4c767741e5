/*
 * Sends HTTP requests to the API server off the caller's thread. The public static methods only
 * build the path and a UTF-8 body, then call send. send opens one connection on a new thread,
 * applies the method, timeouts and User-Agent, and writes any body. It then reads a 2xx body or
 * records an error and passes the outcome to reply. reply chooses the thread that runs the
 * delegate. The instance part is separate: it holds a MessageDigest used by hexDigest.
 */
package jp.elvevio.cradle.core.network;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import jp.elvevio.cradle.conf.CradleError;
import jp.elvevio.cradle.conf.SdkInfo;
import jp.elvevio.cradle.core.CradleContext;
import jp.elvevio.cradle.core.CradleUtils;
import jp.elvevio.cradle.delegate.CradleDelegate;

/**
 * Talks to the API server. Each request runs on its own thread; the delegate is called on that
 * thread, or on the activity's UI thread for postFormWithActivity. A 2xx answer goes to onSuccess,
 * another status to SERVER_ERROR and an I/O failure or timeout to NETWORK_ERROR.
 */
public final class ApiClient {

	/**
	 * Replaces the base URL, e.g. "http://127.0.0.1:8080/".
	 */
	public static final String SERVER_PROPERTY = "cradle.server";

	/**
	 * Reused across calls; digest() resets it after each result, so successive texts do not mix.
	 */
	private final MessageDigest digest;

	/**
	 * Takes a standard MessageDigest name such as "SHA-256"; an unknown name throws
	 * NoSuchAlgorithmException.
	 */
	public ApiClient(String algorithm) throws NoSuchAlgorithmException {
		digest = MessageDigest.getInstance(algorithm);
	}

	/**
	 * Lower-case hex of the digest of the UTF-8 bytes of text.
	 */
	public final String hexDigest(String text) {
		StringBuilder sb = new StringBuilder();
		for (byte b : digest.digest(CradleUtils.toUtf8Bytes(text))) {
			// Masking turns the signed byte into 0..255, so -1 gives "ff" and 10 gives "0a": two
			// characters per byte.
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	public static void get(String path, RequestParams params, CradleDelegate delegate) {
		send("GET", path + "?" + params.encode(), null, delegate, null);
	}

	public static void getWithoutParams(String path, CradleDelegate delegate) {
		send("GET", path, null, delegate, null);
	}

	public static void postForm(String path, RequestParams params, CradleDelegate delegate) {
		send("POST", path, CradleUtils.toUtf8Bytes(params.encode()), delegate, null);
	}

	public static void postFormWithActivity(String path, RequestParams params, CradleDelegate delegate, Activity activity) {
		send("POST", path, CradleUtils.toUtf8Bytes(params.encode()), delegate, activity);
	}

	public static void postRaw(String path, String body, CradleDelegate delegate) {
		send("POST", path, CradleUtils.toUtf8Bytes(body), delegate, null);
	}

	static String baseUrl() {
		String server = System.getProperty(SERVER_PROPERTY);
		if (server != null) {
			return server;
		}
		return "https://" + CradleContext.getInstance().getEnvironment().getHost() + "/";
	}

	private static void send(final String method, final String path, final byte[] body,
			final CradleDelegate delegate, final Activity activity) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				byte[] response = null;
				CradleError error = null;
				String detail = null;
				HttpURLConnection conn = null;
				try {
					conn = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
					conn.setRequestMethod(method);
					// Both timeouts come from CradleContext, in milliseconds.
					conn.setConnectTimeout(CradleContext.getInstance().getTimeoutMillis());
					conn.setReadTimeout(CradleContext.getInstance().getTimeoutMillis());
					conn.setRequestProperty("User-Agent", SdkInfo.userAgent);
					if (body != null) {
						// Output must be enabled before getOutputStream; GET requests pass a null
						// body and skip this block.
						conn.setDoOutput(true);
						OutputStream out = conn.getOutputStream();
						out.write(body);
						out.close();
					}
					int status = conn.getResponseCode();
					// Integer division keeps 200..299 as success; 404 gives 4, so the result is
					// SERVER_ERROR with detail "HTTP 404 unknown" and the error body is not read.
					if (status / 100 == 2) {
						response = CradleUtils.readAllBytes(conn.getInputStream());
					} else {
						error = CradleError.SERVER_ERROR;
						detail = "HTTP " + status + " " + path;
					}
				} catch (IOException | RuntimeException e) {
					// readAllBytes wraps a failed read, such as a read timeout, in a RuntimeException.
					error = CradleError.NETWORK_ERROR;
					detail = e.toString();
				} finally {
					if (conn != null) {
						// Runs on every path, before the delegate is called.
						conn.disconnect();
					}
				}
				// Exactly one of response or error is set at this point, so the delegate gets
				// exactly one call.
				reply(delegate, activity, response, error, detail);
			}
		}).start();
	}

	private static void reply(final CradleDelegate delegate, Activity activity, final byte[] response,
			final CradleError error, final String detail) {
		Runnable callback = new Runnable() {
			@Override
			public void run() {
				if (error == null) {
					delegate.onSuccess(response);
				} else {
					delegate.onError(error, detail);
				}
			}
		};
		// Without an activity the delegate runs on the request thread; only postFormWithActivity
		// passes one.
		if (activity == null) {
			callback.run();
		} else {
			activity.runOnUiThread(callback);
		}
	}
}
