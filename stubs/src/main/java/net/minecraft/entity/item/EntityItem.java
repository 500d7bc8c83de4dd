// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.item.EntityItem.
package net.minecraft.entity.item;

public class EntityItem extends net.minecraft.entity.Entity {
}
