/*
 * Constructor reference that creates a new village guard entity for the world passed in.
 */
package net.syvatro.witchery.init

import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityVillageGuard

internal val VillageGuardEntityConstructor: (World) -> EntityVillageGuard = ::EntityVillageGuard
