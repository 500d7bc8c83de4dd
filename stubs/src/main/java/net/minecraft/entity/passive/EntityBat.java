// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.EntityBat.
package net.minecraft.entity.passive;

import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

/** A bat: flies, or hangs upside down. */
public class EntityBat extends net.minecraft.entity.passive.EntityAmbientCreature {
    private static final DataParameter<Byte> HANGING = EntityDataManager.createKey(EntityBat.class, DataSerializers.BYTE);

    public EntityBat(World worldIn) {
        super(worldIn);
        // A new bat starts flying here; the game's constructor sets it hanging.
        setSize(0.5F, 0.9F);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        dataManager.register(HANGING, (byte) 0);
    }

    public boolean getIsBatHanging() { return (dataManager.get(HANGING) & 1) != 0; }

    /**
     * This writes the whole byte, where the game changes only bit 1.
     */
    public void func_82236_f(boolean hanging) { dataManager.set(HANGING, (byte) (hanging ? 1 : 0)); }
    public void setIsBatHanging(boolean hanging) { func_82236_f(hanging); }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        getEntityAttribute(net.minecraft.entity.SharedMonsterAttributes.MAX_HEALTH).setBaseValue(6.0D);
    }

    @Override
    public void func_180430_e(float distance, float damageMultiplier) { }

    @Override
    protected net.minecraft.util.ResourceLocation func_184647_J() { return net.minecraft.world.storage.loot.LootTableList.ENTITIES_BAT; }
}
