/*
 * Holds process-wide SDK state in one eagerly created instance: the current activity, which
 * callers set, and the app key, mode and server host, which init fills. Most other SDK code reads
 * the activity from here, so it must be set before they run.
 */
package jp.elvevio.cradle.core;

import android.app.Activity;

import jp.elvevio.cradle.conf.Mode;
import jp.elvevio.cradle.conf.ServerHost;

/**
 * Process-wide singleton holding the current activity and the app key and mode passed to init.
 */
public final class CradleContext {

	private static final CradleContext INSTANCE = new CradleContext();
	
	public static CradleContext getInstance() {
		return INSTANCE;
	}

	private CradleContext() {

	}

	/**
	 * Fixed at 30000 ms, as nothing shown assigns it.
	 */
	private int timeoutMillis = 30 * 1000;
	private Activity activity;
	private String appKey;
	private boolean initialized;
	private Mode mode;
	private ServerHost environment;

	public final void setActivity(Activity activity) {
		this.activity = activity;
	}

	final void init(String appKey, Mode mode) {
		this.appKey = appKey;
		this.mode = mode;
		// Any mode other than Production, including null, selects the DEV host.
		this.environment = mode == Mode.Production ? ServerHost.PRODUCTION : ServerHost.DEV;
		this.initialized = true;
	}

	public final boolean isDevMode() {
		return mode == Mode.Dev;
	}

	public final String getAppKey() {
		return appKey;
	}

	public final ServerHost getEnvironment() {
		return this.environment;
	}

	public final Activity getActivity() {
		return this.activity;
	}

	public final boolean isInitialized() {
		return this.initialized;
	}

	public final int getTimeoutMillis() {
		return timeoutMillis;
	}
}
