// Stand-in for the host's API (written from the project's callers): net.minecraft.client.entity.EntityOtherPlayerMP.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.World;

/** Another player, as the client sees it. */
public class EntityOtherPlayerMP extends AbstractClientPlayer {
    public EntityOtherPlayerMP(World worldIn, GameProfile gameProfileIn) {
        super(worldIn, gameProfileIn);
    }

    public boolean isSpectator() { return false; }
    public boolean isCreative() { return false; }
}
