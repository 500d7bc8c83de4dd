// Stand-in for the host's API (written from the project's callers): net.minecraft.client.model.ModelSpider.
package net.minecraft.client.model;

public class ModelSpider extends net.minecraft.client.model.ModelBase {
}
