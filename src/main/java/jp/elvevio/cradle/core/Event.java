/*
 * Carries one event: a type that EventDispatcher reads directly to pick listeners, and a JSON
 * payload exposed through getData.
 */
package jp.elvevio.cradle.core;

import org.json.JSONObject;

public final class Event {

    EventType type;

    private JSONObject data;

    public Event(EventType type, JSONObject data) {
        this.type = type;
        this.data = data;
    }

    public final JSONObject getData() {
        return this.data;
    }
}
