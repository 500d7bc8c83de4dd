// Stand-in for the host's API (written from the project's callers): net.minecraftforge.client.model.IModel.
package net.minecraftforge.client.model;

public interface IModel {
}
