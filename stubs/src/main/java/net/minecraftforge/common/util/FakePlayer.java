// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.util.FakePlayer.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;

/** A server player that no one plays: machines act through it. It takes no damage and doesn't tick. */
public class FakePlayer extends net.minecraft.entity.player.EntityPlayerMP {
    public FakePlayer(WorldServer world, GameProfile name) {
        super(world == null ? null : world.getMinecraftServer(), world, name);
    }

    @Override
    public boolean isEntityInvulnerable(DamageSource source) { return true; }

    @Override
    public boolean canAttackPlayer(net.minecraft.entity.player.EntityPlayer player) { return false; }

    @Override
    public void func_145747_a(ITextComponent component) { }

    @Override
    public void func_70071_h_() { }
}
