/*
 * Process-wide registry of listeners, keyed by EventType. addListener appends an entry to the list
 * for its type, creating that list on first use. dispatch calls every entry for the event's type
 * in the order they were added, then drops the entries registered as ONCE. The map and lists are
 * plain unsynchronized collections.
 */
package jp.elvevio.cradle.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class EventDispatcher {

    private static final EventDispatcher instance = new EventDispatcher();

    private Map<EventType, List<ListenerEntry>> listeners;

    private EventDispatcher() {
        listeners = new HashMap<EventType, List<ListenerEntry>>();
    }

    public static EventDispatcher getInstance() {
        return instance;
    }

    public final void dispatch(Event event) {
        List<ListenerEntry> entries = listeners.get(event.type);
        if (entries == null) {
            // No listener was ever added for this type, e.g. a screen that Android restarted.
            return;
        }
        // Removing with entries.remove during the loop would throw
        // ConcurrentModificationException, so ONCE entries are collected here and removed after
        // the loop.
        List<ListenerEntry> removes = new ArrayList<ListenerEntry>();
        Iterator<ListenerEntry> entryIter = entries.iterator();
        while(entryIter.hasNext()) {
            ListenerEntry e = entryIter.next();
            e.listener.onEvent(event);
            if (e.listenType == ListenType.ONCE) {
                removes.add(e);
            }
        }
        entries.removeAll(removes);
    }

    public final void addListener(EventType type, EventListener listener, int listenType) {
        List<ListenerEntry> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<ListenerEntry>();
            listeners.put(type, list);
        }
        list.add(new ListenerEntry(listener, listenType));
    }
}
