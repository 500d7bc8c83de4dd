// Stand-in for the host's API (written from the project's callers): mcjty.theoneprobe.api.ITheOneProbe.
package mcjty.theoneprobe.api;

/** The probe handed to a mod's registration function, where display overrides are registered. */
public interface ITheOneProbe {
    void registerBlockDisplayOverride(IBlockDisplayOverride override);

    void registerEntityDisplayOverride(IEntityDisplayOverride override);
}
