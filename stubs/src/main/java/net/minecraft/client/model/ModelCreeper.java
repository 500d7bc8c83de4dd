// Stand-in for the host's API (written from the project's callers): net.minecraft.client.model.ModelCreeper.
package net.minecraft.client.model;

public class ModelCreeper extends net.minecraft.client.model.ModelBase {
}
