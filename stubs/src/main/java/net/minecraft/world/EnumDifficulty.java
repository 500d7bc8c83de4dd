// Stand-in for the host's API (written from the project's callers): net.minecraft.world.EnumDifficulty.
package net.minecraft.world;

public enum EnumDifficulty {
    PEACEFUL(0, "options.difficulty.peaceful"),
    EASY(1, "options.difficulty.easy"),
    NORMAL(2, "options.difficulty.normal"),
    HARD(3, "options.difficulty.hard");

    private final int id;
    private final String translationKey;

    EnumDifficulty(int id, String translationKey) { this.id = id; this.translationKey = translationKey; }

    public int func_151525_a() { return id; }
    public int getId() { return func_151525_a(); }
    public int getDifficultyId() { return func_151525_a(); }
    public String getTranslationKey() { return translationKey; }

    /**
     * Negative ids wrap here, so -1 gives HARD, while Minecraft's % throws instead.
     */
    public static EnumDifficulty getDifficultyEnum(int id) { return values()[Math.floorMod(id, values().length)]; }
}
