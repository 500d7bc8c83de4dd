// Stand-in for the host's API (written from the project's callers): net.minecraft.client.model.ModelGhast.
package net.minecraft.client.model;

public class ModelGhast extends net.minecraft.client.model.ModelBase {
}
