/*
 * Coven witch record whose equality and hash code depend solely on its UUID, ignoring name,
 * variant and quest.
 */
package net.syvatro.witchery.common

import java.util.UUID

import net.syvatro.witchery.entity.passive.coven.CovenQuest

class CovenWitchData(val name: String, val variant: Int, val id: UUID, val quest: CovenQuest?) {
    override fun hashCode() = id.hashCode()

    override fun equals(other: Any?) = this === other || other is CovenWitchData && id == other.id
}
