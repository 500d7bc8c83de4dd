// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.model.TRSRTransformation.
package net.minecraftforge.common.model;

public class TRSRTransformation implements net.minecraftforge.common.model.IModelState {
}
