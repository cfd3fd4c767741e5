/*
 * Builds the user-agent string once at class load, giving cradle/android/0.17.0.
 */
package jp.elvevio.cradle.conf;

public final class SdkInfo {

	public static final String userAgent;
	static {
		final String platform = "android";
		final String versionName = "0.17.0";

		userAgent = String.format("cradle/%s/%s", platform, versionName);
	}
}
