/*
 * Lets a tile entity report an integer effect type.
 */
package net.syvatro.witchery.infusion.spirit;

public interface IFetishTile {
	int getEffectType();
}
