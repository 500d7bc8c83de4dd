// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fml.common.event.FMLInterModComms.
package net.minecraftforge.fml.common.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraftforge.fml.common.Loader;

/** Messages from one mod to another, kept until the other mod fetches them. */
public class FMLInterModComms {
    public static final class IMCMessage {
        public final String key;
        private final String sender;
        private final String value;

        private final Object message;

        IMCMessage(String sender, String key, String value) {
            this(sender, key, (Object) value);
        }

        IMCMessage(String sender, String key, Object message) {
            this.sender = sender;
            this.key = key;
            this.value = message instanceof String ? (String) message : null;
            this.message = message;
        }

        public String getSender() { return sender; }

        public String getStringValue() { return value; }

        public boolean isStringMessage() { return message instanceof String; }

        public boolean isNBTMessage() { return message instanceof net.minecraft.nbt.NBTTagCompound; }

        public net.minecraft.nbt.NBTTagCompound getNBTValue() { return (net.minecraft.nbt.NBTTagCompound) message; }

        public boolean isFunctionMessage() { return message instanceof FunctionName; }

        /** The function named by a function message, made from its class (which has a no-argument constructor). */
        @SuppressWarnings("unchecked")
        public <T, V> com.google.common.base.Optional<com.google.common.base.Function<T, V>> getFunctionValue(Class<T> functionFrom, Class<V> functionTo) {
            if (!isFunctionMessage()) return com.google.common.base.Optional.absent();
            try {
                return com.google.common.base.Optional.of((com.google.common.base.Function<T, V>) Class.forName(((FunctionName) message).className).newInstance());
            } catch (ReflectiveOperationException e) {
                return com.google.common.base.Optional.absent();
            }
        }
    }

    private static final java.util.Map<String, List<IMCMessage>> QUEUES = new java.util.HashMap<>();

    /** Queues the message for modId; false if no such mod is loaded. */
    public static boolean sendMessage(String modId, String key, String value) {
        if (!Loader.isModLoaded(modId)) return false;
        net.minecraftforge.fml.common.ModContainer active = Loader.instance().activeModContainer();
        QUEUES.computeIfAbsent(modId, k -> new ArrayList<>()).add(new IMCMessage(active == null ? "minecraft" : active.getModId(), key, value));
        return true;
    }

    /** Queues an NBT message for modId; false if no such mod is loaded. */
    public static boolean sendMessage(String modId, String key, net.minecraft.nbt.NBTTagCompound value) {
        return queue(modId, key, value);
    }

    /** Queues a message naming a function class (com.google.common.base.Function) for modId; false if no such mod is loaded. */
    public static boolean sendFunctionMessage(String modId, String key, String functionClassName) {
        return queue(modId, key, new FunctionName(functionClassName));
    }

    private static boolean queue(String modId, String key, Object message) {
        if (!Loader.isModLoaded(modId)) return false;
        net.minecraftforge.fml.common.ModContainer active = Loader.instance().activeModContainer();
        QUEUES.computeIfAbsent(modId, k -> new ArrayList<>()).add(new IMCMessage(active == null ? "minecraft" : active.getModId(), key, message));
        return true;
    }

    private static final class FunctionName {
        final String className;

        FunctionName(String className) { this.className = className; }
    }

    /** Takes the messages queued for modId. */
    public static List<IMCMessage> fetchRuntimeMessages(String modId) {
        List<IMCMessage> messages = QUEUES.remove(modId);
        return messages == null ? Collections.<IMCMessage>emptyList() : messages;
    }
}
