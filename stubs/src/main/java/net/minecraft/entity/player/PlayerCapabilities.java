// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.player.PlayerCapabilities.
package net.minecraft.entity.player;

import net.minecraft.nbt.NBTTagCompound;

/** A player's abilities. The creative flag has two names; the stand-in reconciles them before reading. */
public class PlayerCapabilities {
    public boolean disableDamage;
    public boolean isFlying;
    public boolean allowFlying;
    public boolean isCreativeMode;
    /**
     * One field in the real class; here it is a separate flag that matches isCreativeMode only
     * after writeCapabilitiesToNBT, setCreativeMode or readCapabilitiesFromNBT runs.
     */
    public boolean field_75098_d;
    public boolean allowEdit = true;
    private float flySpeed = 0.05F;
    private float walkSpeed = 0.1F;

    private boolean syncedCreative;

    /** Makes isCreativeMode and field_75098_d agree: the one written since the last call wins. */
    boolean creative() {
        if (isCreativeMode != syncedCreative) field_75098_d = isCreativeMode;
        else isCreativeMode = field_75098_d;
        syncedCreative = isCreativeMode;
        return isCreativeMode;
    }

    public void setCreativeMode(boolean creative) {
        isCreativeMode = field_75098_d = syncedCreative = creative;
        disableDamage = allowFlying = creative;
    }

    public void writeCapabilitiesToNBT(NBTTagCompound tag) {
        NBTTagCompound abilities = new NBTTagCompound();
        abilities.setBoolean("invulnerable", disableDamage);
        abilities.setBoolean("flying", isFlying);
        abilities.setBoolean("mayfly", allowFlying);
        abilities.setBoolean("instabuild", creative());
        abilities.setBoolean("mayBuild", allowEdit);
        abilities.setFloat("flySpeed", flySpeed);
        abilities.setFloat("walkSpeed", walkSpeed);
        tag.setTag("abilities", abilities);
    }

    public void readCapabilitiesFromNBT(NBTTagCompound tag) {
        if (!tag.hasKey("abilities", 10)) return;
        NBTTagCompound abilities = tag.getCompoundTag("abilities");
        disableDamage = abilities.getBoolean("invulnerable");
        isFlying = abilities.getBoolean("flying");
        allowFlying = abilities.getBoolean("mayfly");
        isCreativeMode = field_75098_d = syncedCreative = abilities.getBoolean("instabuild");
        if (abilities.hasKey("mayBuild", 1)) allowEdit = abilities.getBoolean("mayBuild");
        if (abilities.hasKey("flySpeed", 99)) {
            flySpeed = abilities.getFloat("flySpeed");
            walkSpeed = abilities.getFloat("walkSpeed");
        }
    }

    public float getFlySpeed() { return flySpeed; }
    public float getWalkSpeed() { return walkSpeed; }
}
