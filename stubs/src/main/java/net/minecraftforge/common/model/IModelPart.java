// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.model.IModelPart.
package net.minecraftforge.common.model;

/** A part of a model that a model state can transform. */
public interface IModelPart {
}
