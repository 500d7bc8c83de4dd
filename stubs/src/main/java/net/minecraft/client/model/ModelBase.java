// Stand-in for the host's API (written from the project's callers): net.minecraft.client.model.ModelBase.
package net.minecraft.client.model;

public abstract class ModelBase {
}
