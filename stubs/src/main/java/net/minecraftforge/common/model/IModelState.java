// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.model.IModelState.
package net.minecraftforge.common.model;

import java.util.Optional;

/** Gives the transformation of a model part (of the whole model when the part is empty). */
public interface IModelState {
    Optional<TRSRTransformation> apply(Optional<? extends IModelPart> part);
}
