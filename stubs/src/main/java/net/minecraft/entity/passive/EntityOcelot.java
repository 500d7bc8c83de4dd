// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.passive.EntityOcelot.
package net.minecraft.entity.passive;

public class EntityOcelot extends net.minecraft.entity.passive.EntityTameable {
}
