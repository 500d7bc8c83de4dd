// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.eventhandler.EventBus.
package net.minecraftforge.fml.common.eventhandler;

import com.google.common.reflect.TypeToken;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

/**
 * Calls @SubscribeEvent methods with the events posted. Registering a Class subscribes its static
 * handler methods, registering an object its instance methods (public ones, the annotation may sit
 * on an overridden declaration). A handler gets every event that is an instance of its parameter
 * type, in priority order (then registration order); once an event is canceled, only handlers with
 * receiveCanceled get it. A handler of a GenericEvent gets only events for the type argument it
 * names (Register<Block>: the block registry's); a type left open (Register<T> not bound by the
 * handler's class, or Register<?>) takes every type within its bound. While a handler runs, the
 * mod that was loading when it was registered is the loader's active mod (so registry names
 * without a domain get that mod's id).
 */
public class EventBus {
    private static final class Listener {
        final Object owner;
        final Object instance;
        final Method method;
        final Class<?> eventType;
        final Class<?> exactType;
        final Class<?> boundType;
        final EventPriority priority;
        final boolean receiveCanceled;
        final ModContainer mod = Loader.instance().activeModContainer();

        Listener(Object owner, Object instance, Method method, Class<?> eventType, Class<?> exactType, Class<?> boundType, SubscribeEvent sub) {
            this.owner = owner;
            this.instance = instance;
            this.method = method;
            this.eventType = eventType;
            this.exactType = exactType;
            this.boundType = boundType;
            this.priority = sub.priority();
            this.receiveCanceled = sub.receiveCanceled();
        }

        boolean accepts(Event event) {
            if (exactType == null && boundType == null) return true;
            Type type = ((GenericEvent<?>) event).getGenericType();
            if (exactType != null) return exactType == type;
            return type instanceof Class && boundType.isAssignableFrom((Class<?>) type);
        }
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Object, Boolean> registered = Collections.synchronizedMap(new IdentityHashMap<>());
    private final Map<Class<?>, List<Listener>> byEventClass = new ConcurrentHashMap<>();

    public void register(Object target) {
        if (registered.put(target, Boolean.TRUE) != null) return;
        boolean statics = target instanceof Class;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method method : cls.getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) != statics) continue;
            SubscribeEvent sub = findAnnotation(cls, method);
            if (sub == null) continue;
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take exactly one Event");
            }
            Class<?> exact = null;
            Class<?> bound = null;
            if (GenericEvent.class.isAssignableFrom(params[0])) {
                Type param = TypeToken.of(cls).resolveType(method.getGenericParameterTypes()[0]).getType();
                if (param instanceof ParameterizedType) {
                    Type arg = ((ParameterizedType) param).getActualTypeArguments()[0];
                    if (arg instanceof Class) exact = (Class<?>) arg;
                    else if (arg instanceof ParameterizedType) exact = (Class<?>) ((ParameterizedType) arg).getRawType();
                    else bound = TypeToken.of(arg).getRawType();
                }
            }
            method.setAccessible(true);
            listeners.add(new Listener(target, statics ? null : target, method, params[0], exact, bound, sub));
        }
        byEventClass.clear();
    }

    /** The annotation on the method or on a declaration it overrides. */
    private static SubscribeEvent findAnnotation(Class<?> cls, Method method) {
        for (Class<?> type : TypeToken.of(cls).getTypes().rawTypes()) {
            try {
                SubscribeEvent sub = type.getDeclaredMethod(method.getName(), method.getParameterTypes()).getAnnotation(SubscribeEvent.class);
                if (sub != null) return sub;
            } catch (NoSuchMethodException ignored) {
            }
        }
        return null;
    }

    public void unregister(Object target) {
        if (registered.remove(target) == null) return;
        listeners.removeIf(l -> l.owner == target);
        byEventClass.clear();
    }

    private List<Listener> listenersFor(Class<?> eventClass) {
        List<Listener> found = byEventClass.get(eventClass);
        if (found == null) {
            found = new ArrayList<>();
            for (Listener l : listeners) if (l.eventType.isAssignableFrom(eventClass)) found.add(l);
            found.sort(Comparator.comparing(l -> l.priority));
            byEventClass.put(eventClass, found);
        }
        return found;
    }

    /** Returns true if the event was canceled. */
    public boolean post(Event event) {
        for (Listener l : listenersFor(event.getClass())) {
            if (event.isCanceled() && !l.receiveCanceled) continue;
            if (!l.accepts(event)) continue;
            event.setPhase(l.priority);
            ModContainer previous = Loader.instance().activeModContainer();
            if (l.mod != null) Loader.instance().setActiveModContainer(l.mod);
            try {
                l.method.invoke(l.instance, event);
            } catch (InvocationTargetException e) {
                throw EventBus.<RuntimeException>rethrow(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } finally {
                Loader.instance().setActiveModContainer(previous);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable t) throws E {
        throw (E) t;
    }
}
