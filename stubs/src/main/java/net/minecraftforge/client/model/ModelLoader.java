// Stand-in for the host's API (written from the project's callers): net.minecraftforge.client.model.ModelLoader.
package net.minecraftforge.client.model;

import java.util.function.Function;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ResourceLocation;

public class ModelLoader {
    /** Looks sprites up in the client's block atlas. */
    public static Function<ResourceLocation, TextureAtlasSprite> defaultTextureGetter() {
        return location -> Minecraft.getMinecraft().getTextureMapBlocks().getAtlasSprite(location.toString());
    }
}
