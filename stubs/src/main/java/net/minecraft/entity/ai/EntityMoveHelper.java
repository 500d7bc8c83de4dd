// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityMoveHelper.
package net.minecraft.entity.ai;

public class EntityMoveHelper {
}
