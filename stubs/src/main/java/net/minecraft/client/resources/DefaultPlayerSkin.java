// Stand-in for the host's API (written from the project's callers): net.minecraft.client.resources.DefaultPlayerSkin.
package net.minecraft.client.resources;

import java.util.UUID;
import net.minecraft.util.ResourceLocation;

/** The two default skins; a player's UUID picks one (odd hash: the slim-armed one). */
public class DefaultPlayerSkin {
    private static final ResourceLocation TEXTURE_STEVE = new ResourceLocation("textures/entity/steve.png");
    private static final ResourceLocation TEXTURE_ALEX = new ResourceLocation("textures/entity/alex.png");

    private static boolean isSlim(UUID id) { return (id.hashCode() & 1) == 1; }

    public static ResourceLocation getDefaultSkinLegacy() { return func_177335_a(); }
    public static ResourceLocation func_177335_a() { return TEXTURE_STEVE; }
    public static ResourceLocation getDefaultSkin(UUID id) { return func_177334_a(id); }
    public static ResourceLocation func_177334_a(UUID id) { return isSlim(id) ? TEXTURE_ALEX : TEXTURE_STEVE; }
    public static String getSkinType(UUID id) { return func_177332_b(id); }
    public static String func_177332_b(UUID id) { return isSlim(id) ? "slim" : "default"; }
}
