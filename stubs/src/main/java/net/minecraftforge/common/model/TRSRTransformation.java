// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.model.TRSRTransformation.
package net.minecraftforge.common.model;

import java.util.Optional;

/** A translation, rotation (quaternion x,y,z,w) and scale; a state that gives itself for the whole model. */
public class TRSRTransformation implements IModelState {
    private static final TRSRTransformation IDENTITY = new TRSRTransformation(new float[]{0, 0, 0}, new float[]{0, 0, 0, 1}, new float[]{1, 1, 1});
    private final float[] translation;
    private final float[] rotation;
    private final float[] scale;

    public TRSRTransformation(float[] translation, float[] rotation, float[] scale) {
        this.translation = translation.clone();
        this.rotation = rotation.clone();
        this.scale = scale.clone();
    }

    public static TRSRTransformation identity() { return IDENTITY; }

    public boolean isIdentity() {
        return java.util.Arrays.equals(translation, IDENTITY.translation) && java.util.Arrays.equals(rotation, IDENTITY.rotation)
                && java.util.Arrays.equals(scale, IDENTITY.scale);
    }

    @Override
    public Optional<TRSRTransformation> apply(Optional<? extends IModelPart> part) {
        return part.isPresent() ? Optional.empty() : Optional.of(this);
    }
}
