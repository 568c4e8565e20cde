/*
 * A single shared instance keeps subscribers in registration order. Delivery is synchronous, so
 * post returns only after every onEvent has run, and a subscriber that throws stops delivery to
 * the ones after it.
 */
package com.calsator.libs.bus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each posted event, on the posting thread, to every registered subscriber.
 */
public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    /**
     * Copy-on-write lets a subscriber register or unregister during post, because the running loop
     * keeps its own snapshot.
     */
    private final List<EventSubscriber> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(EventSubscriber subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(EventSubscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (EventSubscriber subscriber : subscribers) {
            subscriber.onEvent(event);
        }
    }
}
