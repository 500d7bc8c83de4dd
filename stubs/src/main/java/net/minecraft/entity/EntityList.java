// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.EntityList.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.item.EntityBoat;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.monster.*;
import net.minecraft.entity.passive.*;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/** The entity registry: classes by id and by registry name, with their translation names. */
public class EntityList {
    private static final Map<ResourceLocation, Class<? extends Entity>> BY_KEY = new HashMap<>();
    private static final Map<Class<? extends Entity>, ResourceLocation> KEYS = new HashMap<>();
    private static final Map<Integer, Class<? extends Entity>> BY_ID = new HashMap<>();
    private static final Map<Class<? extends Entity>, Integer> IDS = new HashMap<>();
    private static final Map<ResourceLocation, String> TRANSLATION_NAMES = new HashMap<>();

    static {
        // The game registers every entity, but this stub knows only the ones listed here: any
        // other class has a null key and the id -1, and any other key or id gives no class.
        register(1, "item", EntityItem.class, "Item");
        register(18, "item_frame", EntityItemFrame.class, "ItemFrame");
        register(27, "zombie_villager", EntityZombieVillager.class, "ZombieVillager");
        register(28, "skeleton_horse", EntitySkeletonHorse.class, "SkeletonHorse");
        register(36, "vindication_illager", EntityVindicator.class, "VindicationIllager");
        register(41, "boat", EntityBoat.class, "Boat");
        register(50, "creeper", EntityCreeper.class, "Creeper");
        register(51, "skeleton", EntitySkeleton.class, "Skeleton");
        register(52, "spider", EntitySpider.class, "Spider");
        register(54, "zombie", EntityZombie.class, "Zombie");
        register(55, "slime", EntitySlime.class, "Slime");
        register(56, "ghast", EntityGhast.class, "Ghast");
        register(58, "enderman", EntityEnderman.class, "Enderman");
        register(60, "silverfish", EntitySilverfish.class, "Silverfish");
        register(61, "blaze", EntityBlaze.class, "Blaze");
        register(62, "magma_cube", EntityMagmaCube.class, "LavaSlime");
        register(63, "ender_dragon", EntityDragon.class, "EnderDragon");
        register(65, "bat", EntityBat.class, "Bat");
        register(66, "witch", EntityWitch.class, "Witch");
        register(91, "sheep", EntitySheep.class, "Sheep");
        register(93, "chicken", EntityChicken.class, "Chicken");
        register(95, "wolf", EntityWolf.class, "Wolf");
        register(98, "ocelot", EntityOcelot.class, "Ozelot");
        register(99, "villager_golem", EntityIronGolem.class, "VillagerGolem");
        register(100, "horse", EntityHorse.class, "Horse");
        register(120, "villager", EntityVillager.class, "Villager");
    }

    /** Registers an entity class (Forge's entity registration ends here too). */
    public static void register(int id, ResourceLocation key, Class<? extends Entity> clazz, String translationName) {
        BY_KEY.put(key, clazz);
        KEYS.put(clazz, key);
        BY_ID.put(id, clazz);
        IDS.put(clazz, id);
        TRANSLATION_NAMES.put(key, translationName);
    }

    private static void register(int id, String name, Class<? extends Entity> clazz, String translationName) {
        register(id, new ResourceLocation(name), clazz, translationName);
    }

    public static ResourceLocation func_191301_a(Entity entity) { return getKey(entity.getClass()); }
    public static ResourceLocation getKey(Entity entity) { return func_191301_a(entity); }
    public static ResourceLocation func_191306_a(Class<? extends Entity> clazz) { return KEYS.get(clazz); }
    public static ResourceLocation getKey(Class<? extends Entity> clazz) { return func_191306_a(clazz); }

    public static String func_191302_a(ResourceLocation key) { return TRANSLATION_NAMES.get(key); }
    public static String getTranslationName(ResourceLocation key) { return func_191302_a(key); }

    public static String getEntityString(Entity entity) {
        ResourceLocation key = getKey(entity);
        return key == null ? null : getTranslationName(key);
    }

    public static Class<? extends Entity> getClass(ResourceLocation key) { return BY_KEY.get(key); }
    public static Class<? extends Entity> func_90035_a(int id) { return BY_ID.get(id); }
    public static Class<? extends Entity> getClassFromID(int id) { return func_90035_a(id); }
    public static int getID(Class<? extends Entity> clazz) { Integer id = IDS.get(clazz); return id == null ? -1 : id; }
    public static boolean isRegistered(ResourceLocation key) { return BY_KEY.containsKey(key); }

    /** A new entity of the class, through its (World) constructor; null if it has none. */
    public static Entity newEntity(Class<? extends Entity> clazz, World world) {
        if (clazz == null) return null;
        try {
            return clazz.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static Entity createEntityByIDFromName(ResourceLocation key, World world) { return newEntity(getClass(key), world); }

    /** The entity named by the compound's "id", read from the compound. */
    public static Entity func_75615_a(NBTTagCompound compound, World world) {
        // An unknown id yields null here with no message, whereas the game also logs a warning
        // that the entity is skipped.
        Entity entity = newEntity(getClass(new ResourceLocation(compound.getString("id"))), world);
        if (entity != null) entity.readFromNBT(compound);
        return entity;
    }
    public static Entity createEntityFromNBT(NBTTagCompound compound, World world) { return func_75615_a(compound, world); }
}
