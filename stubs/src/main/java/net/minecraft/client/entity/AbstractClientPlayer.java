// Stand-in for the host's API (written from the project's callers): net.minecraft.client.entity.AbstractClientPlayer.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/** A player seen by the client: its skin is the default skin of its UUID (no skins are downloaded). */
public abstract class AbstractClientPlayer extends net.minecraft.entity.player.EntityPlayer {
    public AbstractClientPlayer(World worldIn, GameProfile playerProfile) {
        super(worldIn, playerProfile);
    }

    public boolean hasSkin() { return false; }

    public ResourceLocation getLocationSkin() { return func_110306_p(); }
    public ResourceLocation func_110306_p() { return DefaultPlayerSkin.getDefaultSkin(getUniqueID()); }

    /** "default" or "slim". */
    public String getSkinType() { return DefaultPlayerSkin.getSkinType(getUniqueID()); }

    /** Where the skin of the named player would be kept. */
    public static ResourceLocation getLocationSkin(String username) {
        return new ResourceLocation("skins/" + username.replaceAll("(?i)\u00a7[0-9a-fk-or]", ""));
    }
}
