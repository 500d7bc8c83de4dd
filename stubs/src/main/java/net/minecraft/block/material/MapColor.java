// Stand-in for the host's API (written from the project's callers): net.minecraft.block.material.MapColor.
package net.minecraft.block.material;

public class MapColor {
    /**
     * Only the colours declared below fill this array, so indices 16, 17, 19 to 24 and 36 to 63
     * stay null. The game also declares the remaining dye colours and the stained-clay colours.
     */
    public static final MapColor[] COLORS = new MapColor[64];
    public static final MapColor AIR = new MapColor(0, 0);
    public static final MapColor GRASS = new MapColor(1, 8368696);
    public static final MapColor SAND = new MapColor(2, 16247203);
    public static final MapColor CLOTH = new MapColor(3, 13092807);
    public static final MapColor TNT = new MapColor(4, 16711680);
    public static final MapColor ICE = new MapColor(5, 10526975);
    public static final MapColor IRON = new MapColor(6, 10987431);
    public static final MapColor FOLIAGE = new MapColor(7, 31744);
    public static final MapColor SNOW = new MapColor(8, 16777215);
    public static final MapColor CLAY = new MapColor(9, 10791096);
    public static final MapColor DIRT = new MapColor(10, 9923917);
    public static final MapColor STONE = new MapColor(11, 7368816);
    public static final MapColor WATER = new MapColor(12, 4210943);
    public static final MapColor WOOD = new MapColor(13, 9402184);
    public static final MapColor QUARTZ = new MapColor(14, 16776437);
    public static final MapColor ADOBE = new MapColor(15, 14188339);
    public static final MapColor YELLOW = new MapColor(18, 15066419);
    public static final MapColor BLUE = new MapColor(25, 3361970);
    public static final MapColor BROWN = new MapColor(26, 6704179);
    public static final MapColor GREEN = new MapColor(27, 6717235);
    public static final MapColor RED = new MapColor(28, 10040115);
    public static final MapColor BLACK = new MapColor(29, 1644825);
    public static final MapColor GOLD = new MapColor(30, 16445005);
    public static final MapColor DIAMOND = new MapColor(31, 6085589);
    public static final MapColor LAPIS = new MapColor(32, 4882687);
    public static final MapColor EMERALD = new MapColor(33, 55610);
    public static final MapColor OBSIDIAN = new MapColor(34, 8476209);
    public static final MapColor NETHERRACK = new MapColor(35, 7340544);

    public static final MapColor field_151660_b = AIR;
    public static final MapColor field_151661_c = GRASS;
    public static final MapColor field_151657_g = ICE;
    public static final MapColor field_151664_l = DIRT;
    public static final MapColor field_151663_o = WOOD;
    public static final MapColor field_151649_A = BLUE;
    public static final MapColor field_151648_G = DIAMOND;

    public final int colorValue;
    public final int colorIndex;

    private MapColor(int index, int color) {
        this.colorIndex = index;
        this.colorValue = color;
        COLORS[index] = this;
    }
}
