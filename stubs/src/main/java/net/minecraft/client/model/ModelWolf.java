// Stand-in for the host's API (written from the project's callers): net.minecraft.client.model.ModelWolf.
package net.minecraft.client.model;

public class ModelWolf extends net.minecraft.client.model.ModelBase {
}
