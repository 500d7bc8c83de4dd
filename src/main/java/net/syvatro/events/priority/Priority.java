package net.syvatro.events.priority;

/**
 * Priority of an event listener.
 */
public enum Priority {
    /**
     * Low priority.
     */
    LOW,

    /**
     * Normal priority.
     */
    NORMAL,

    /**
     * High priority.
     */
    HIGH
}
