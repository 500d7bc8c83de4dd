/*
 * Lists five platform kinds, LEGACY through OTHER, as plain constants.
 */
package net.syvatro.witchery.util

enum class WitcheryPlatform {
	LEGACY,
	FORGE,
	FABRIC,
	VANILLA,
	OTHER;
}
