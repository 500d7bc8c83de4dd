// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.block.model.ItemCameraTransforms.
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
    public static enum TransformType {
        ;
    }

}
