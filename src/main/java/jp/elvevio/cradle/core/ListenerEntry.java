package jp.elvevio.cradle.core;

/**
 * One registration: the listener and its listen type.
 */
final class ListenerEntry {

	EventListener listener;
	int listenType;

	ListenerEntry(EventListener listener, int listenType) {
		this.listener = listener;
		this.listenType = listenType;
	}
}
