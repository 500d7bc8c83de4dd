package net.syvatro.witchery.rite.sacrifice

/**
 * Why a sacrifice did not match. A failure with a message ("rite.witchery.<message>") is reported
 * to the player as the rite's likeliest match; one without a message only rejects the rite.
 */
class RiteSacrificeFailure(val failMessage: String?)
