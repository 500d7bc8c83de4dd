// Stand-in for the host's API (written from the project's callers): net.minecraft.client.model.ModelSkeletonHead.
package net.minecraft.client.model;

public class ModelSkeletonHead extends net.minecraft.client.model.ModelBase {
}
