// Stand-in for the Brightcove Player SDK's EventEmitter (the SDK is not served): hands each emitted
// event to the listeners registered for its type.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventEmitter {
    private final Map<String, List<EventListener>> listeners = new HashMap<>();

    public void on(String type, EventListener listener) {
        List<EventListener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        list.add(listener);
    }

    public void emit(String type, Map<String, Object> properties) {
        Event event = new Event(type);
        event.properties.putAll(properties);
        List<EventListener> list = listeners.get(type);
        if (list != null) {
            for (EventListener listener : new ArrayList<>(list)) listener.processEvent(event);
        }
    }

    /** A listener's answer to a request event; no component of this stand-in asks, so it goes nowhere. */
    public void respond(Event event) {
    }
}
