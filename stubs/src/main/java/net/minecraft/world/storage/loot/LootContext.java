// Stand-in for the host's API (written from the project's callers): net.minecraft.world.storage.loot.LootContext.
package net.minecraft.world.storage.loot;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.JsonUtils;
import net.minecraft.world.WorldServer;

/** What a loot roll is for: the world, the looted entity, the player and the damage that killed it, and luck. */
public class LootContext {
    private final float luck;
    private final WorldServer world;
    private final LootTableManager lootTableManager;
    @Nullable private final Entity lootedEntity;
    @Nullable private final EntityPlayer player;
    @Nullable private final DamageSource damageSource;
    private final Set<LootTable> lootTables = new HashSet<LootTable>();

    public LootContext(float luck, WorldServer world, LootTableManager manager, @Nullable Entity lootedEntity, @Nullable EntityPlayer player, @Nullable DamageSource damageSource) {
        this.luck = luck;
        this.world = world;
        this.lootTableManager = manager;
        this.lootedEntity = lootedEntity;
        this.player = player;
        this.damageSource = damageSource;
    }

    @Nullable public Entity getLootedEntity() { return lootedEntity; }
    @Nullable public Entity func_186495_b() { return player; }
    @Nullable public Entity getKillerPlayer() { return func_186495_b(); }
    @Nullable public Entity getKiller() { return damageSource == null ? null : damageSource.getTrueSource(); }
    @Nullable public DamageSource getDamageSource() { return damageSource; }
    public float getLuck() { return luck; }
    public WorldServer getWorld() { return world; }
    public LootTableManager getLootTableManager() { return lootTableManager; }

    /** The looting level of the killer's weapon (0 without a living killer). */
    public int getLootingModifier() {
        // Forge gets this through ForgeHooks.getLootingLevel, which also fires the looting level
        // event so handlers can change the result; this stub reads only the killer's enchantment.
        Entity killer = getKiller();
        return killer instanceof EntityLivingBase ? net.minecraft.enchantment.EnchantmentHelper.getLootingModifier((EntityLivingBase) killer) : 0;
    }

    /** Guards against a table that (through other tables) rolls itself. */
    public boolean addLootTable(LootTable table) { return lootTables.add(table); }
    public void removeLootTable(LootTable table) { lootTables.remove(table); }

    @Nullable
    public Entity func_186494_a(EntityTarget target) {
        switch (target) {
            case THIS: return lootedEntity;
            case KILLER: return getKiller();
            case KILLER_PLAYER: return player;
            default: return null;
        }
    }
    @Nullable public Entity getEntity(EntityTarget target) { return func_186494_a(target); }

    public static class Builder {
        private final WorldServer world;
        private float luck;
        private Entity lootedEntity;
        private EntityPlayer player;
        private DamageSource damageSource;

        public Builder(WorldServer world) { this.world = world; }

        public Builder withLuck(float luck) { this.luck = luck; return this; }
        public Builder withLootedEntity(Entity entity) { this.lootedEntity = entity; return this; }
        public Builder withPlayer(EntityPlayer player) { this.player = player; return this; }
        public Builder withDamageSource(DamageSource source) { this.damageSource = source; return this; }

        public LootContext build() { return new LootContext(luck, world, world.getLootTableManager(), lootedEntity, player, damageSource); }
    }

    public static enum EntityTarget {
        THIS("this"),
        KILLER("killer"),
        KILLER_PLAYER("killer_player");

        private final String targetType;

        EntityTarget(String type) { this.targetType = type; }

        public static EntityTarget fromString(String type) {
            for (EntityTarget target : values()) if (target.targetType.equals(type)) return target;
            throw new IllegalArgumentException("Invalid entity target " + type);
        }

        /** In JSON a target is its lower-case name. */
        public static class Serializer implements JsonSerializer<EntityTarget>, JsonDeserializer<EntityTarget> {
            @Override public JsonElement serialize(EntityTarget target, Type type, JsonSerializationContext context) { return new JsonPrimitive(target.targetType); }
            @Override public EntityTarget deserialize(JsonElement json, Type type, JsonDeserializationContext context) { return fromString(JsonUtils.getString(json, "entity")); }
        }
    }
}
