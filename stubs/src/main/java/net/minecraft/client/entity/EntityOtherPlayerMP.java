// Stand-in for the host's API (written from the project's callers): net.minecraft.client.entity.EntityOtherPlayerMP.
package net.minecraft.client.entity;

public class EntityOtherPlayerMP extends net.minecraft.client.entity.AbstractClientPlayer {
}
