// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.item.EntityItemFrame.
package net.minecraft.entity.item;

public class EntityItemFrame extends net.minecraft.entity.EntityHanging {
}
