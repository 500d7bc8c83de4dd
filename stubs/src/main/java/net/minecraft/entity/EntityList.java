// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.EntityList.
package net.minecraft.entity;

public class EntityList {
}
