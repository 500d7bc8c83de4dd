// Stand-in for the host's API (written from the project's callers): thaumcraft.api.entities.IEldritchMob.
package thaumcraft.api.entities;

/** Marks the mod's eldritch creatures. */
public interface IEldritchMob {
}
