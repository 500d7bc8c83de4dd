// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.block.model.ItemOverride.
package net.minecraft.client.renderer.block.model;

import java.util.Map;
import net.minecraft.util.ResourceLocation;

/** A model to use instead when the item's properties reach the given values. */
public class ItemOverride {
    private final ResourceLocation location;
    private final Map<ResourceLocation, Float> mapResourceValues;

    public ItemOverride(ResourceLocation locationIn, Map<ResourceLocation, Float> propertyValues) {
        this.location = locationIn;
        this.mapResourceValues = propertyValues;
    }

    public ResourceLocation getLocation() { return location; }
    public Map<ResourceLocation, Float> getValues() { return mapResourceValues; }
}
