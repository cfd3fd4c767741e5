/*
 * Callback that EventDispatcher invokes with each event of the type it was registered under.
 */
package jp.elvevio.cradle.core;

public interface EventListener {

	void onEvent(Event event);
}
