/*
 * Maps string ids to prediction serializers in the PredictionSerializer registry, using
 * WitcheryContentRegistry's add0 and a final register call, all inside init. Nothing is added
 * until init runs, and register comes after every add0 in it. Some entries hand a constructor
 * reference straight to a generic serializer. Others pass lambdas that give the built prediction a
 * player-and-entity action or a consumer.
 */
package net.syvatro.witchery.init.data

import net.syvatro.witchery.entity.EntityBabaYaga
import net.syvatro.witchery.prediction.PredictionBuriedTreasure
import net.syvatro.witchery.prediction.PredictionFall
import net.syvatro.witchery.prediction.PredictionFallInLove
import net.syvatro.witchery.prediction.PredictionFight
import net.syvatro.witchery.prediction.PredictionMultiMine
import net.syvatro.witchery.prediction.PredictionNetherTrip
import net.syvatro.witchery.prediction.PredictionRescue
import net.syvatro.witchery.prediction.PredictionRescueByOwl
import net.syvatro.witchery.prediction.PredictionSerializer
import net.syvatro.witchery.prediction.PredictionSpawn
import net.syvatro.witchery.prediction.PredictionWet
import net.syvatro.witchery.prediction.SimpleIntPredictionSerializer
import net.syvatro.witchery.prediction.SimplePredictionSerializer
import net.syvatro.witchery.init.WitcheryContentRegistry
import net.minecraft.entity.EntityLiving
import net.minecraft.entity.passive.EntityTameable

object WitcheryPredictionSerializers : WitcheryContentRegistry<PredictionSerializer<*>>(PredictionSerializer.REGISTRY) {
    fun init() {
        add0("fall", SimpleIntPredictionSerializer(::PredictionFall, "fall_distance"))
        add0("in_love", SimpleIntPredictionSerializer(::PredictionFallInLove))
        add0("buried_treasure", SimpleIntPredictionSerializer(::PredictionBuriedTreasure))
        add0("wet", SimpleIntPredictionSerializer(::PredictionWet, "depth"))
        add0("nether_trip", SimplePredictionSerializer(::PredictionNetherTrip))
        add0("mining_fortune", PredictionMultiMine.Serializer)
        // The typed lambda parameter fixes the entity type, and this action makes the entity
        // target the player.
        add0("fight", PredictionFight.Serializer { player, entity: EntityLiving -> entity.attackTarget = player })
        add0("meet_baba_yaga", SimplePredictionSerializer { id, translationKey ->
            // The spawned Baba Yaga is bound to the player the prediction came true for
            PredictionSpawn(id, translationKey, EntityBabaYaga::class.java, BabaYagaOwnerConsumer)
        })
        // This reuses the fight serializer with a tameable entity, and the action tames it and
        // makes the player its owner.
        add0("tame", PredictionFight.Serializer { player, entity: EntityTameable ->
            entity.isTamed = true
            entity.setOwnerId(player.uniqueID)
        })
        // A lambda is used instead of a constructor reference so that the owl consumer can be
        // passed along with the id, key and value.
        add0("owl_rescue", SimpleIntPredictionSerializer({ id, translationKey, value ->
            PredictionRescueByOwl(id, translationKey, value, OwlLifetimeConsumer)
        }))
        add0("rescued", PredictionRescue.Serializer.INSTANCE)

        register()
    }
}
