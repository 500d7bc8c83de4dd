// Stand-in for the host's API (written from the project's callers): net.minecraft.client.model.ModelZombie.
package net.minecraft.client.model;

public class ModelZombie extends net.minecraft.client.model.ModelBiped {
}
