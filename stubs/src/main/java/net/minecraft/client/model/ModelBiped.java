// Stand-in for the host's API (written from the project's callers): net.minecraft.client.model.ModelBiped.
package net.minecraft.client.model;

public class ModelBiped extends net.minecraft.client.model.ModelBase {
    public static enum ArmPose {
        ;
    }

}
