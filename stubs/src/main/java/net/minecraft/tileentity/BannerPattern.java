// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.BannerPattern.
package net.minecraft.tileentity;

public enum BannerPattern {
    BASE("base", "b"), STRIPE_DOWNRIGHT("stripe_downright", "drs"), STRIPE_DOWNLEFT("stripe_downleft", "dls"),
    CROSS("cross", "cr"), STRIPE_MIDDLE("stripe_middle", "ms"), STRIPE_CENTER("stripe_center", "cs"),
    STRAIGHT_CROSS("straight_cross", "sc"), CIRCLE_MIDDLE("circle", "mc"), RHOMBUS_MIDDLE("rhombus", "mr"),
    GRADIENT("gradient", "gra"), GRADIENT_UP("gradient_up", "gru");

    private final String fileName;
    private final String hashname;

    BannerPattern(String fileName, String hashname) {
        this.fileName = fileName;
        this.hashname = hashname;
    }

    public String getFileName() { return fileName; }
    /** The short id stored in a banner's "Pattern" key. */
    public String func_190993_b() { return hashname; }
    public String getHashname() { return func_190993_b(); }
}
