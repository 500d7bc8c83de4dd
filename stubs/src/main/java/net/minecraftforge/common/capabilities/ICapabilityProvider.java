// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.capabilities.ICapabilityProvider.
package net.minecraftforge.common.capabilities;

import net.minecraft.util.EnumFacing;

/** Something that may offer capabilities, per side (facing null: the object as a whole). */
public interface ICapabilityProvider {
    boolean hasCapability(Capability<?> capability, EnumFacing facing);

    <T> T getCapability(Capability<T> capability, EnumFacing facing);
}
