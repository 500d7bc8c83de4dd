package net.syvatro.witchery.util;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Client only: whether the key of a binding is held down now.
 */
@SideOnly(Side.CLIENT)
public class KeyBindHelper {
    public static boolean isKeyBindDown(KeyBinding keyBinding) {
        return keyBinding.isKeyDown();
    }
}
