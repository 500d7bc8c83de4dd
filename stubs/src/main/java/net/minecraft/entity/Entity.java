// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.Entity.
package net.minecraft.entity;

public abstract class Entity implements net.minecraft.command.ICommandSender, net.minecraftforge.common.capabilities.ICapabilitySerializable<net.minecraft.nbt.NBTTagCompound> {
    public double posX;
    public double posY;
    public double posZ;
}
