// Stand-in for the host's API (written from the project's callers): net.minecraft.client.entity.EntityPlayerSP.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.World;

/** The client's own player. */
public class EntityPlayerSP extends AbstractClientPlayer {
    public EntityPlayerSP(World worldIn, GameProfile profile) {
        super(worldIn, profile);
    }

    public boolean isSpectator() { return false; }
}
