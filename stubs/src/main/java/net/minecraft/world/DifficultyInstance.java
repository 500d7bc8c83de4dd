// Stand-in for the host's API (written from the project's callers): net.minecraft.world.DifficultyInstance.
package net.minecraft.world;

public class DifficultyInstance {
    private final EnumDifficulty difficulty;
    private final float additionalDifficulty;

    /** The extra difficulty grows with the world's age, the chunk's inhabited time and the moon. */
    public DifficultyInstance(EnumDifficulty difficulty, long worldTime, long chunkInhabitedTime, float moonPhaseFactor) {
        this.difficulty = difficulty;
        if (difficulty == EnumDifficulty.PEACEFUL) { additionalDifficulty = 0f; return; }
        boolean hard = difficulty == EnumDifficulty.HARD;
        float f = 0.75f + Math.max(0f, Math.min(1f, (worldTime - 72000f) / 1440000f)) * 0.25f;
        float g = Math.max(0f, Math.min(1f, chunkInhabitedTime / 3600000f)) * (hard ? 1f : 0.75f);
        // Minecraft caps the moon bonus by the world-age part (f minus 0.75), not by f, so at
        // world time 0 the moon adds nothing there.
        g += Math.max(0f, Math.min(moonPhaseFactor * 0.25f, f));
        if (difficulty == EnumDifficulty.EASY) g *= 0.5f;
        additionalDifficulty = difficulty.getDifficultyId() * (f + g);
    }

    public EnumDifficulty getDifficulty() { return difficulty; }
    public float getAdditionalDifficulty() { return additionalDifficulty; }
    public boolean isHarderThan(float value) { return additionalDifficulty > value; }

    public float getClampedAdditionalDifficulty() {
        return additionalDifficulty < 2f ? 0f : additionalDifficulty > 4f ? 1f : (additionalDifficulty - 2f) / 2f;
    }
}
