// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.model.IModelState.
package net.minecraftforge.common.model;

public interface IModelState {
}
