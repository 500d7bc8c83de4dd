package net.syvatro.witchery.potion;

/**
 * Marks an effect that changes how its entity is drawn: WitcheryPotion sends it to every player in
 * the world, so each client knows to render it on the entity.
 */
public interface IHandleRenderLiving {
}
