// Stand-in for the host's API (written from the project's callers): net.minecraft.util.EnumActionResult.
package net.minecraft.util;

public enum EnumActionResult {
    SUCCESS, PASS, FAIL
}
