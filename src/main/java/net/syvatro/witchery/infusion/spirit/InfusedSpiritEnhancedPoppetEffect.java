package net.syvatro.witchery.infusion.spirit;

/**
 * Voodoo protection: the bound spirits strengthen the poppets near the fetish; the fetish itself
 * does nothing on its own.
 */
public class InfusedSpiritEnhancedPoppetEffect extends InfusedSpiritEffect {
    public InfusedSpiritEnhancedPoppetEffect(byte spirits, byte spectres, byte banshees, byte poltergeists) {
        super("voodoo_protection", spirits, spectres, banshees, poltergeists, true);
    }

    public InfusedSpiritEnhancedPoppetEffect() {
        this((byte) 3, (byte) 1, (byte) 1, (byte) 1);
    }
}
