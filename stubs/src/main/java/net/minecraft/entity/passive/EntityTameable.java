// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.EntityTameable.
package net.minecraft.entity.passive;

import com.google.common.base.Optional;
import java.util.UUID;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAISit;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

/** An animal a player can tame: an owner (by UUID), the tamed flag and the sitting flag. */
public abstract class EntityTameable extends net.minecraft.entity.passive.EntityAnimal implements net.minecraft.entity.IEntityOwnable {
    protected static final DataParameter<Byte> TAMED = EntityDataManager.createKey(EntityTameable.class, DataSerializers.BYTE);
    protected static final DataParameter<Optional<UUID>> OWNER_UNIQUE_ID = EntityDataManager.createKey(EntityTameable.class, DataSerializers.OPTIONAL_UNIQUE_ID);
    protected EntityAISit aiSit;

    public EntityTameable(World worldIn) {
        super(worldIn);
    }

    public EntityAISit getField_70911_d() { return aiSit; }
    public void setField_70911_d(EntityAISit v) { aiSit = v; }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        dataManager.register(TAMED, (byte) 0);
        dataManager.register(OWNER_UNIQUE_ID, Optional.absent());
    }

    public boolean func_70909_n() { return (dataManager.get(TAMED) & 4) != 0; }
    public boolean isTamed() { return func_70909_n(); }

    /**
     * Only the bit changes in this stub. Minecraft's setTamed then calls setupTamedAI, so a
     * subclass's taming changes, such as a wolf's health, do not follow here.
     */
    public void func_70903_f(boolean tamed) {
        byte b = dataManager.get(TAMED);
        dataManager.set(TAMED, (byte) (tamed ? b | 4 : b & ~4));
    }
    public void setTamed(boolean tamed) { func_70903_f(tamed); }

    public boolean func_70906_o() { return (dataManager.get(TAMED) & 1) != 0; }
    public boolean isSitting() { return func_70906_o(); }

    public void func_70904_g(boolean sitting) {
        byte b = dataManager.get(TAMED);
        dataManager.set(TAMED, (byte) (sitting ? b | 1 : b & ~1));
    }
    public void setSitting(boolean sitting) { func_70904_g(sitting); }

    public UUID func_184753_b() { return dataManager.get(OWNER_UNIQUE_ID).orNull(); }
    @Override
    public UUID getOwnerId() { return func_184753_b(); }
    public void func_184754_b(UUID id) { dataManager.set(OWNER_UNIQUE_ID, Optional.fromNullable(id)); }
    public void setOwnerId(UUID id) { func_184754_b(id); }

    public void setTamedBy(EntityPlayer player) {
        setTamed(true);
        setOwnerId(player.getUniqueID());
    }

    public EntityLivingBase func_70902_q() {
        UUID id = getOwnerId();
        return id == null || world == null ? null : world.getPlayerEntityByUUID(id);
    }
    @Override
    public EntityLivingBase getOwner() { return func_70902_q(); }

    public boolean func_152114_e(EntityLivingBase entity) { return entity == getOwner(); }
    public boolean isOwner(EntityLivingBase entity) { return func_152114_e(entity); }

    /** Hearts or smoke on taming: a client effect. */
    protected void playTameEffect(boolean play) { }

    public boolean shouldAttackEntity(EntityLivingBase target, EntityLivingBase owner) { return true; }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.setString("OwnerUUID", getOwnerId() == null ? "" : getOwnerId().toString());
        compound.setBoolean("Sitting", isSitting());
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        String owner = compound.getString("OwnerUUID");
        if (!owner.isEmpty()) {
            // A malformed OwnerUUID throws from UUID.fromString in this stub. Minecraft catches
            // that and leaves the animal untamed.
            setOwnerId(UUID.fromString(owner));
            setTamed(true);
        }
        if (aiSit != null) aiSit.setSitting(compound.getBoolean("Sitting"));
        setSitting(compound.getBoolean("Sitting"));
    }
}
