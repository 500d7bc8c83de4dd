package net.syvatro.events;

/**
 * Arguments of an event.
 */
public class EventArgs {
    /**
     * Empty EventArgs.
     */
    public static final EventArgs EMPTY = new EventArgs();

    /**
     * Create EventArgs. Can't be used externally.
     */
    protected EventArgs() {

    }
}
