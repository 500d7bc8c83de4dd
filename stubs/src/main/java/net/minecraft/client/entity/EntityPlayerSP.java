// Stand-in for the host's API (written from the project's callers): net.minecraft.client.entity.EntityPlayerSP.
package net.minecraft.client.entity;

public class EntityPlayerSP extends net.minecraft.client.entity.AbstractClientPlayer {
}
