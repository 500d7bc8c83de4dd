// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.structure.MapGenStructureIO.
package net.minecraft.world.gen.structure;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** The save names of structure starts and pieces, to write them to NBT and create them again from it. */
public class MapGenStructureIO {
    /**
     * These maps start empty in this stub. The game's class fills them with its own structures and
     * pieces when it loads, so here only the names registered by the mod are known.
     */
    private static final Map<String, Class<? extends StructureStart>> START_BY_NAME = new HashMap<String, Class<? extends StructureStart>>();
    private static final Map<Class<? extends StructureStart>, String> START_NAMES = new HashMap<Class<? extends StructureStart>, String>();
    private static final Map<String, Class<? extends StructureComponent>> COMPONENT_BY_NAME = new HashMap<String, Class<? extends StructureComponent>>();
    private static final Map<Class<? extends StructureComponent>, String> COMPONENT_NAMES = new HashMap<Class<? extends StructureComponent>, String>();

    public static void registerStructure(Class<? extends StructureStart> clazz, String name) {
        START_BY_NAME.put(name, clazz);
        START_NAMES.put(clazz, name);
    }

    public static void func_143031_a(Class<? extends StructureComponent> clazz, String name) {
        COMPONENT_BY_NAME.put(name, clazz);
        COMPONENT_NAMES.put(clazz, name);
    }
    public static void registerStructureComponent(Class<? extends StructureComponent> clazz, String name) { func_143031_a(clazz, name); }

    public static String getStructureStartName(StructureStart start) { return START_NAMES.get(start.getClass()); }
    public static String getStructureComponentName(StructureComponent component) { return COMPONENT_NAMES.get(component.getClass()); }

    @Nullable
    public static StructureStart getStructureStart(NBTTagCompound tag, World world) {
        Class<? extends StructureStart> clazz = START_BY_NAME.get(tag.getString("id"));
        if (clazz == null) return null;
        StructureStart start = create(clazz);
        start.readStructureComponentsFromNBT(world, tag);
        return start;
    }

    @Nullable
    public static StructureComponent getStructureComponent(NBTTagCompound tag, World world) {
        Class<? extends StructureComponent> clazz = COMPONENT_BY_NAME.get(tag.getString("id"));
        if (clazz == null) return null;
        StructureComponent component = create(clazz);
        component.readStructureBaseNBT(world, tag);
        return component;
    }

    /**
     * In this stub, a class that cannot be built throws a RuntimeException. The game instead logs
     * a warning, and getStructureStart and getStructureComponent return null.
     */
    private static <T> T create(Class<T> clazz) {
        try {
            java.lang.reflect.Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not create " + clazz.getName(), e);
        }
    }
}
