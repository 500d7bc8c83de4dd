// Stand-in for the host's API (written from the project's callers): net.minecraft.client.entity.AbstractClientPlayer.
package net.minecraft.client.entity;

public abstract class AbstractClientPlayer extends net.minecraft.entity.player.EntityPlayer {
}
