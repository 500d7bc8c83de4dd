// Stand-in for the host's API (written from the project's callers): net.minecraft.util.EnumBlockRenderType.
package net.minecraft.util;

public enum EnumBlockRenderType {
    INVISIBLE, LIQUID, ENTITYBLOCK_ANIMATED, MODEL
}
