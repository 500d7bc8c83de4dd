// Stand-in for the host's API (written from the project's callers): net.minecraftforge.client.model.PerspectiveMapWrapper.
package net.minecraftforge.client.model;

import com.google.common.collect.ImmutableMap;
import java.util.Optional;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraftforge.common.model.IModelState;
import net.minecraftforge.common.model.TRSRTransformation;

public final class PerspectiveMapWrapper {
    private PerspectiveMapWrapper() {}

    /** The state's transformation for each place an item is drawn, where it gives one. */
    public static ImmutableMap<ItemCameraTransforms.TransformType, TRSRTransformation> getTransforms(IModelState state) {
        ImmutableMap.Builder<ItemCameraTransforms.TransformType, TRSRTransformation> builder = ImmutableMap.builder();
        for (ItemCameraTransforms.TransformType type : ItemCameraTransforms.TransformType.values()) {
            Optional<TRSRTransformation> transform = state.apply(Optional.of(type));
            transform.ifPresent(t -> builder.put(type, t));
        }
        return builder.build();
    }
}
