// Stand-in for the host's API (written from the project's callers): net.minecraft.item.EnumDyeColor.
package net.minecraft.item;

public enum EnumDyeColor implements net.minecraft.util.IStringSerializable {
    WHITE(0, "white", "white", 0xF9FFFE), ORANGE(1, "orange", "orange", 0xF9801D),
    MAGENTA(2, "magenta", "magenta", 0xC74EBD), LIGHT_BLUE(3, "light_blue", "lightBlue", 0x3AB3DA),
    YELLOW(4, "yellow", "yellow", 0xFED83D), LIME(5, "lime", "lime", 0x80C71F),
    PINK(6, "pink", "pink", 0xF38BAA), GRAY(7, "gray", "gray", 0x474F52),
    SILVER(8, "silver", "silver", 0x9D9D97), CYAN(9, "cyan", "cyan", 0x169C9C),
    PURPLE(10, "purple", "purple", 0x8932B8), BLUE(11, "blue", "blue", 0x3C44AA),
    BROWN(12, "brown", "brown", 0x835432), GREEN(13, "green", "green", 0x5E7C16),
    RED(14, "red", "red", 0xB02E26), BLACK(15, "black", "black", 0x1D1D21);

    private final int meta;
    private final String name;
    private final String unlocalizedName;
    private final int colorValue;
    private final float[] components;

    EnumDyeColor(int meta, String name, String unlocalizedName, int colorValue) {
        this.meta = meta;
        this.name = name;
        this.unlocalizedName = unlocalizedName;
        this.colorValue = colorValue;
        this.components = new float[]{(colorValue >> 16 & 255) / 255f, (colorValue >> 8 & 255) / 255f, (colorValue & 255) / 255f};
    }

    public int func_176765_a() { return meta; }
    public int getMetadata() { return func_176765_a(); }
    public int func_176767_b() { return 15 - meta; }
    public int getDyeDamage() { return func_176767_b(); }
    public String func_176610_l() { return name; }
    public String getName() { return func_176610_l(); }
    public String getUnlocalizedName() { return unlocalizedName; }
    public String getTranslationKey() { return unlocalizedName; }
    public int func_193350_e() { return colorValue; }
    public int getColorValue() { return func_193350_e(); }
    public float[] getColorComponentValues() { return components; }

    public static EnumDyeColor func_176764_b(int meta) { return values()[(meta < 0 || meta > 15) ? 0 : meta]; }
    public static EnumDyeColor byMetadata(int meta) { return func_176764_b(meta); }
    /**
     * An out-of-range damage goes through byMetadata's clamp and gives WHITE in this stub (damage
     * 16 becomes meta -1, then 0), whereas Minecraft clamps the damage itself to 0 and gives
     * BLACK.
     */
    public static EnumDyeColor byDyeDamage(int damage) { return byMetadata(15 - damage); }

    @Override public String toString() { return unlocalizedName; }
}
