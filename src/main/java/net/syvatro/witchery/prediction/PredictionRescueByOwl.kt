package net.syvatro.witchery.prediction

import java.util.function.Consumer

import net.syvatro.witchery.entity.passive.EntityOwl

/**
 * The rescue prediction whose rescuer is always an owl, readied by the spawn action before it
 * turns on the attacker.
 */
class PredictionRescueByOwl(weight: Int, translationKey: String, duration: Int, spawnAction: Consumer<EntityOwl>) :
    PredictionRescue<EntityOwl>(weight, translationKey, duration, EntityOwl::class.java, spawnAction)
