// Stand-in for the host's API (written from the project's callers): net.minecraft.block.material.EnumPushReaction.
package net.minecraft.block.material;

public enum EnumPushReaction {
    NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY;
}
