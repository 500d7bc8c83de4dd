// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.LootTableList.
package net.minecraft.world.storage.loot;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.util.ResourceLocation;

/** The names of the known loot tables. */
public class LootTableList {
    private static final Set<ResourceLocation> LOOT_TABLES = new LinkedHashSet<ResourceLocation>();

    /**
     * Only these ten built-in names are registered here; Minecraft's LootTableList registers every
     * vanilla chest, entity and gameplay table, so getAll() and the manager's built-in check see
     * far fewer names.
     */
    public static final ResourceLocation EMPTY = register("empty");
    public static final ResourceLocation CHESTS_SIMPLE_DUNGEON = register("chests/simple_dungeon");
    public static final ResourceLocation CHESTS_VILLAGE_BLACKSMITH = register("chests/village_blacksmith");
    public static final ResourceLocation CHESTS_ABANDONED_MINESHAFT = register("chests/abandoned_mineshaft");
    public static final ResourceLocation ENTITIES_CREEPER = register("entities/creeper");
    public static final ResourceLocation ENTITIES_SKELETON_HORSE = register("entities/skeleton_horse");
    public static final ResourceLocation ENTITIES_WOLF = register("entities/wolf");
    public static final ResourceLocation ENTITIES_BAT = register("entities/bat");
    public static final ResourceLocation ENTITIES_ZOMBIE = register("entities/zombie");
    public static final ResourceLocation ENTITIES_SKELETON = register("entities/skeleton");

    public static final ResourceLocation field_186424_f = CHESTS_ABANDONED_MINESHAFT;
    public static final ResourceLocation field_186434_p = ENTITIES_CREEPER;
    public static final ResourceLocation field_186398_F = ENTITIES_SKELETON_HORSE;
    public static final ResourceLocation field_186401_I = ENTITIES_WOLF;
    public static final ResourceLocation field_186377_ab = ENTITIES_BAT;
    public static final ResourceLocation field_186383_ah = ENTITIES_ZOMBIE;
    public static final ResourceLocation field_186385_aj = ENTITIES_SKELETON;

    private static ResourceLocation register(String id) { return register(new ResourceLocation("minecraft", id)); }

    public static ResourceLocation register(ResourceLocation id) {
        if (LOOT_TABLES.add(id)) return id;
        throw new IllegalArgumentException(id + " is already a registered built-in loot table");
    }

    public static Set<ResourceLocation> getAll() { return Collections.unmodifiableSet(LOOT_TABLES); }
}
