// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.player.EntityPlayerMP.
package net.minecraft.entity.player;

public class EntityPlayerMP extends net.minecraft.entity.player.EntityPlayer {
}
