// Stand-in for the host's API (written from the project's callers): net.minecraft.util.SoundCategory.
package net.minecraft.util;

public enum SoundCategory {
    MASTER("master"), MUSIC("music"), RECORDS("record"), WEATHER("weather"), BLOCKS("block"), HOSTILE("hostile"),
    NEUTRAL("neutral"), PLAYERS("player"), AMBIENT("ambient"), VOICE("voice");

    private final String name;

    SoundCategory(String name) { this.name = name; }

    public String getName() { return name; }

    public static SoundCategory getByName(String name) {
        for (SoundCategory c : values()) if (c.name.equals(name)) return c;
        return null;
    }
}
