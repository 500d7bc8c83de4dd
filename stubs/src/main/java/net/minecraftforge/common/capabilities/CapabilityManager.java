// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.capabilities.CapabilityManager.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Registers capabilities by the class of their instances and fills @CapabilityInject members.
 * The members looked at are those of the classes passed to injectCapabilities (the start passes
 * the mod's classes that carry the annotation) and those of each class that calls register.
 */
public enum CapabilityManager {
    INSTANCE;

    private final Map<String, Capability<?>> providers = new java.util.HashMap<>();
    private final Set<Class<?>> scanned = new LinkedHashSet<>();
    private final Map<Member, Class<?>> injectors = new IdentityHashMap<>();

    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        String name = type.getName().intern();
        if (providers.containsKey(name)) throw new IllegalArgumentException("Can not register a capability implementation multiple times: " + name);
        Capability<T> cap = new Capability<>(name, storage, factory);
        providers.put(name, cap);
        scan(callerClass());
        for (Map.Entry<Member, Class<?>> e : injectors.entrySet()) {
            if (e.getValue() == type) inject(e.getKey(), cap);
        }
    }

    /** The deprecated form: instances are made by the implementation's no-argument constructor. */
    @Deprecated
    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Class<? extends T> implementation) {
        register(type, storage, () -> implementation.newInstance());
    }

    /** Looks at the @CapabilityInject members of these classes, filling those already registered. */
    public void injectCapabilities(Iterable<Class<?>> classes) {
        for (Class<?> c : classes) scan(c);
    }

    private void scan(Class<?> c) {
        if (c == null || !scanned.add(c)) return;
        List<Member> members = new ArrayList<>();
        for (Field f : c.getDeclaredFields()) if (f.isAnnotationPresent(CapabilityInject.class)) members.add(f);
        for (Method m : c.getDeclaredMethods()) if (m.isAnnotationPresent(CapabilityInject.class)) members.add(m);
        for (Member m : members) {
            if (!Modifier.isStatic(m.getModifiers())) continue; // only static members can be filled
            Class<?> type = (m instanceof Field ? ((Field) m).getAnnotation(CapabilityInject.class) : ((Method) m).getAnnotation(CapabilityInject.class)).value();
            injectors.put(m, type);
            Capability<?> cap = providers.get(type.getName());
            if (cap != null) inject(m, cap);
        }
    }

    private static void inject(Member member, Capability<?> cap) {
        try {
            if (member instanceof Field) {
                Field f = (Field) member;
                f.setAccessible(true);
                if (Modifier.isFinal(f.getModifiers())) throw new IllegalStateException("@CapabilityInject field is final: " + f);
                f.set(null, cap);
            } else {
                Method m = (Method) member;
                m.setAccessible(true);
                m.invoke(null, cap);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Can't inject capability " + cap.getName() + " into " + member, e);
        }
    }

    /** The class whose code called register: the first one on the call stack outside this class. */
    private static Class<?> callerClass() {
        Class<?>[] stack = new SecurityManager() {
            Class<?>[] stack() { return getClassContext(); }
        }.stack();
        for (Class<?> c : stack) {
            if (c != CapabilityManager.class && c.getEnclosingClass() != CapabilityManager.class) return c;
        }
        return null;
    }
}
