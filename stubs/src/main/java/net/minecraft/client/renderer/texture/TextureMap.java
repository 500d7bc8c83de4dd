// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.texture.TextureMap.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

/** The block atlas: sprites by name; an unknown name gives the missing sprite. */
public class TextureMap {
    public static final ResourceLocation LOCATION_MISSING_TEXTURE = new ResourceLocation("missingno");
    public static final ResourceLocation LOCATION_BLOCKS_TEXTURE = new ResourceLocation("textures/atlas/blocks.png");
    public static final ResourceLocation field_110575_b = LOCATION_BLOCKS_TEXTURE;
    private final String basePath;
    private final Map<String, TextureAtlasSprite> mapRegisteredSprites = new HashMap<>();
    private final TextureAtlasSprite missingImage = new TextureAtlasSprite("missingno");

    public TextureMap(String basePathIn) {
        this.basePath = basePathIn;
    }

    public String getBasePath() { return basePath; }

    /** Adds the sprite for the location (once) and returns it. */
    public TextureAtlasSprite registerSprite(ResourceLocation location) {
        return mapRegisteredSprites.computeIfAbsent(location.toString(), TextureAtlasSprite::new);
    }

    public TextureAtlasSprite getAtlasSprite(String iconName) {
        TextureAtlasSprite sprite = getTextureExtry(iconName);
        return sprite == null ? missingImage : sprite;
    }

    public TextureAtlasSprite getTextureExtry(String name) { return mapRegisteredSprites.get(new ResourceLocation(name).toString()); }
    public TextureAtlasSprite getMissingSprite() { return missingImage; }
}
