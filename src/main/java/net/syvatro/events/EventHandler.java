package net.syvatro.events;

import java.util.function.BiConsumer;

/**
 * An event which listeners can subscribe to.
 * @param <S> Type of the object which triggers the event.
 * @param <A> Type of arguments of the event.
 */
public interface EventHandler<S, A extends EventArgs> extends BiConsumer<S, A> {
    /**
     * Subscribes a listener to the event.
     * @param handler The listener to be subscribed.
     */
    void subscribe(BiConsumer<S, A> handler);

    /**
     * Unsubscribes an already subscribed listener.
     * @param handler The listener to be unsubscribed.
     */
    void unsubscribe(BiConsumer<S, A> handler);

    /**
     * Triggers the event.
     * @param sender The object which triggers the event.
     * @param args The arguments of the event.
     */
    @Override
    void accept(S sender, A args);
}
