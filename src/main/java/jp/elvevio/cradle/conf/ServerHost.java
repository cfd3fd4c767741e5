/*
 * Maps each environment to its API host name, stored without scheme or path.
 */
package jp.elvevio.cradle.conf;

public enum ServerHost {
	DEV("dev.apps.service.example"),
	PRODUCTION("apps.service.example"),
	;
	private final String host;

	private ServerHost(String host) {
		this.host = host;
	}

	public final String getHost() {
		return host;
	}
}
