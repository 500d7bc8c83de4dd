// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.ai.EntityJumpHelper.
package net.minecraft.entity.ai;

public class EntityJumpHelper {
}
