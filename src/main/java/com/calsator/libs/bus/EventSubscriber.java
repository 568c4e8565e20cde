package com.calsator.libs.bus;

/**
 * Receives what is posted on the EventBus; a subscriber overrides onEvent for the events it wants.
 */
public interface EventSubscriber {

    /**
     * Empty by default, so an implementation ignores every event it does not handle.
     */
    default void onEvent(Object event) {
    }
}
