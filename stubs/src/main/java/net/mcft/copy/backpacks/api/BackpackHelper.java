// Stand-in for the host's API (written from the project's callers): net.mcft.copy.backpacks.api.BackpackHelper.
package net.mcft.copy.backpacks.api;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class BackpackHelper {
    /** The backpack capability, injected when the backpack mod is loaded (null without it). */
    public static Capability<IBackpack> BACKPACK_CAPABILITY;

    /** The backpack an entity wears or a block holds; null when it has none. */
    public static IBackpack getBackpack(ICapabilityProvider provider) {
        if (provider == null || BACKPACK_CAPABILITY == null) return null;
        return provider.getCapability(BACKPACK_CAPABILITY, null);
    }

    /** Places the backpack stack as a block; without the backpack mod's blocks nothing can be placed, so false. */
    public static boolean placeBackpack(World world, BlockPos pos, ItemStack stack, EntityLivingBase entity, boolean ignoreEntities) {
        return false;
    }
}
