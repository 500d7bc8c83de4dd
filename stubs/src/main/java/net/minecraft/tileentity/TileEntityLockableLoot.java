// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.TileEntityLockableLoot.
package net.minecraft.tileentity;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootTable;

/** A container filled from its loot table the first time it is looked into. */
public abstract class TileEntityLockableLoot extends TileEntityLockable {
    protected ResourceLocation lootTable;
    protected long lootTableSeed;

    public void func_189404_a(ResourceLocation table, long seed) { lootTable = table; lootTableSeed = seed; }
    public void setLootTable(ResourceLocation table, long seed) { func_189404_a(table, seed); }
    public ResourceLocation getLootTable() { return lootTable; }

    public void func_184281_d(EntityPlayer player) {
        if (lootTable == null || !(getWorld() instanceof WorldServer)) return;
        WorldServer world = (WorldServer) getWorld();
        LootTable table = world.getLootTableManager().getLootTableFromLocation(lootTable);
        lootTable = null;
        Random random = lootTableSeed == 0L ? new Random() : new Random(lootTableSeed);
        LootContext.Builder builder = new LootContext.Builder(world);
        if (player != null) builder.withLuck(player.getLuck()).withPlayer(player);
        table.fillInventory(this, random, builder.build());
    }
    public void fillWithLoot(EntityPlayer player) { func_184281_d(player); }

    @Override public ItemStack func_70301_a(int index) { fillWithLoot(null); return super.func_70301_a(index); }
    @Override public ItemStack func_70298_a(int index, int count) { fillWithLoot(null); return super.func_70298_a(index, count); }
    @Override public ItemStack func_70304_b(int index) { fillWithLoot(null); return super.func_70304_b(index); }
    @Override public void func_70299_a(int index, ItemStack stack) { fillWithLoot(null); super.func_70299_a(index, stack); }
    /**
     * Clearing is not overridden here, so it empties the slots without rolling the loot table
     * first; the real class fills from the table before clearing.
     */
    @Override public boolean func_191420_l() { fillWithLoot(null); return super.func_191420_l(); }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        getItems().clear();
        if (compound.hasKey("LootTable", 8)) {
            lootTable = new ResourceLocation(compound.getString("LootTable"));
            lootTableSeed = compound.getLong("LootTableSeed");
        } else {
            ItemStackHelper.loadAllItems(compound, getItems());
        }
        if (compound.hasKey("CustomName", 8)) customName = compound.getString("CustomName");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        if (lootTable != null) {
            compound.setString("LootTable", lootTable.toString());
            if (lootTableSeed != 0L) compound.setLong("LootTableSeed", lootTableSeed);
        } else {
            ItemStackHelper.saveAllItems(compound, getItems());
        }
        if (hasCustomName()) compound.setString("CustomName", customName);
        return compound;
    }
}
