package jp.elvevio.cradle.core;

/**
 * One registration: the listener and its listen type. The dispatcher argument is not kept.
 */
final class ListenerEntry {

	EventListener listener;
	int listenType;

	private ListenerEntry(EventDispatcher dispatcher, EventListener listener, int listenType) {
		this.listener = listener;
		this.listenType = listenType;
	}

	ListenerEntry(EventDispatcher dispatcher, EventListener listener, int listenType, byte unused) {
		this(dispatcher, listener, listenType);
	}
}
