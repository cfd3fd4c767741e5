/*
 * Keys for EventDispatcher listener lists; OnKitsLogined is the event KitsLoginDialogRequest waits
 * for.
 */
package jp.elvevio.cradle.core;

public enum EventType {

	OnKitsLogined,
    OnSplashMovieEnd
}
