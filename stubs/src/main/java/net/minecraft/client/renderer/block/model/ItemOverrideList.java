// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.block.model.ItemOverrideList.
package net.minecraft.client.renderer.block.model;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Chooses the model for a stack; by default the original one. */
public class ItemOverrideList {
    public static final ItemOverrideList NONE = new ItemOverrideList(new ArrayList<>());
    private final List<ItemOverride> overrides;

    public ItemOverrideList(List<ItemOverride> overridesIn) {
        this.overrides = new ArrayList<>(overridesIn);
    }

    public List<ItemOverride> getOverrides() { return overrides; }

    public IBakedModel handleItemState(IBakedModel originalModel, ItemStack stack, World world, EntityLivingBase entity) {
        return originalModel;
    }
}
