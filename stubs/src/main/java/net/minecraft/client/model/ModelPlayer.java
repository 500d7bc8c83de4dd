// Stand-in for the host's API (written from the project's callers): net.minecraft.client.model.ModelPlayer.
package net.minecraft.client.model;

public class ModelPlayer extends net.minecraft.client.model.ModelBiped {
}
