// Stand-in for the host's API (written from the project's callers): net.minecraft.client.model.ModelZombie.
package net.minecraft.client.model;

/** The zombie's biped model (64x64 texture). */
public class ModelZombie extends ModelBiped {
    public ModelZombie() { this(0.0F, false); }

    public ModelZombie(float modelSize, boolean tallTexture) {
        super(modelSize, 0.0F, 64, tallTexture ? 32 : 64);
    }
}
