// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.EntitySheep.
package net.minecraft.entity.passive;

public class EntitySheep extends net.minecraft.entity.passive.EntityAnimal implements net.minecraftforge.common.IShearable {
}
