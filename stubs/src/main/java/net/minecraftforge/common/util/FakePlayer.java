// Stand-in for the host's API (written from the project's callers): net.minecraftforge.common.util.FakePlayer.
package net.minecraftforge.common.util;

public class FakePlayer extends net.minecraft.entity.player.EntityPlayerMP {
}
