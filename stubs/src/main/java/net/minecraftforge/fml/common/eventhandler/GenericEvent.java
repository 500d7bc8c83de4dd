// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.eventhandler.GenericEvent.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Type;

/** An event about one type: it reaches handlers whose parameter names that type (Register<Block>). */
public class GenericEvent<T> extends net.minecraftforge.fml.common.eventhandler.Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    public Type getGenericType() {
        return type;
    }
}
