// Stand-in for the host's API (written from the project's callers): net.minecraftforge.client.model.ItemLayerModel.
package net.minecraftforge.client.model;

public class ItemLayerModel implements net.minecraftforge.client.model.IModel {
}
