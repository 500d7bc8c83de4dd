/*
 * Server-side game event handlers: entity drops, player damage, block harvests, periodic
 * prediction checks, entity sizing on construction, filling a bucket from brew fluid, and
 * crossbow-pistol firing while an item is in use. Most functions return early on the client
 * (`world.isRemote`). Predictions live in the player's `extension.predictions` list. Each handler
 * that touches that list uses `removeAll`, so a prediction is discarded exactly when its check
 * returns true. The three reflective accessors are built once, at file initialisation, and are
 * only used by `livingDrops`.
 */
@file:JvmName("CommonEventHandler")

package net.syvatro.witchery.common

import net.minecraft.block.state.IBlockState
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLiving
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.item.EntityItem
import net.minecraft.entity.passive.EntitySkeletonHorse
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.init.SoundEvents
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.stats.StatList
import net.minecraft.util.DamageSource
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.minecraft.world.WorldServer
import net.minecraft.world.storage.loot.LootContext
import net.minecraftforge.fluids.BlockFluidBase
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryEntities
import net.syvatro.witchery.init.WitcherySounds
import net.syvatro.witchery.init.WitcheryTileEntities
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.item.ItemCrossbowPistol
import net.syvatro.witchery.item.bolts.ItemCrossbowBolt
import net.syvatro.witchery.prediction.Prediction
import net.syvatro.witchery.util.ReflectiveLambdaGenerator
import net.syvatro.witchery.util.RegistryWrappers
import net.syvatro.witchery.util.ResizingUtils
import net.syvatro.witchery.util.extension
import net.syvatro.witchery.util.getOrCreateTag
import net.syvatro.witchery.util.isNoDrops
import net.syvatro.witchery.util.playSoundAt
/**
 * Built once by `ReflectiveLambdaGenerator` and held for the file's lifetime; `livingDrops` uses
 * it as a predicate on the dying entity.
 */
private val canDropLoot = ReflectiveLambdaGenerator.getLootDropableMethod()

private val getLootTable = ReflectiveLambdaGenerator.getLootTableGetter()

private val dropEquipment = ReflectiveLambdaGenerator.getDropEquipmentMethod()

/**
 * Returns false only on the server when the entity is flagged `isNoDrops`; in every other case,
 * including the client, it returns true. Skeleton horses tagged `WitcheryIsBinky` have all their
 * drops replaced by one Binky head. Other mobs whose class is registered in
 * `WitcheryEntities.LOOT_TABLES` roll that table instead.
 */
fun livingDrops(
        livingEntity: EntityLivingBase,
        source: DamageSource,
        isRecentlyHit: Boolean,
        lootingLevel: Int,
        drops: MutableList<EntityItem>
): Boolean {
    if (!livingEntity.world.isRemote) {
        if (livingEntity.isNoDrops()) {
            return false
        }

        if (livingEntity is EntitySkeletonHorse) {
            val horseData = livingEntity.entityData
            if (horseData.getBoolean("WitcheryIsBinky")) {
                drops.clear()

                val item = EntityItem(livingEntity.world, livingEntity.posX, livingEntity.posY, livingEntity.posZ, ItemStack(WitcheryIngredientItems.BINKY_HEAD as Item))

                drops.add(item)
            }
        } else if (livingEntity is EntityLiving) {
            // Entities without a loot table of their own get the one registered for their class, rolled here.
            if (livingEntity::class.java in WitcheryEntities.LOOT_TABLES && canDropLoot.test(livingEntity) && getLootTable(livingEntity) == null) {
                val table = WitcheryEntities.LOOT_TABLES[livingEntity::class.java]?.let(livingEntity.world.lootTableManager::getLootTableFromLocation)

                if (table != null) {
                    // The `isRemote` check above means this world is a `WorldServer` here.
                    var builder = LootContext.Builder(livingEntity.world as WorldServer)
                            .withLootedEntity(livingEntity)
                            .withDamageSource(source)

                    val attackingEntity = livingEntity.attackingEntity
                    // Player and luck are added only for a recent hit by a player, so
                    // player-conditioned pools and luck bonuses apply only then.
                    if (isRecentlyHit && attackingEntity is EntityPlayer) {
                        builder = builder.withPlayer(attackingEntity)
                                .withLuck(attackingEntity.luck)
                    }

                    // These stacks are spawned straight into the world rather than appended to
                    // `drops`, so later handlers of the `drops` list do not see them.
                    for (stack in table.generateLootForPools(livingEntity.rng, builder.build())) {
                        livingEntity.entityDropItem(stack, 0.0F)
                    }

                    dropEquipment(livingEntity, isRecentlyHit, lootingLevel)
                }
            }
        }
    }

    return true
}

fun livingHurt(entity: EntityLivingBase, source: DamageSource) {
    if (entity is EntityPlayer) {
        if (!entity.world.isRemote) {
            // Removes each prediction whose hurt check reports it as fulfilled.
            entity.extension.predictions.removeAll l@{
                val prediction = it.prediction

                prediction.checkHurtFulfillment(entity.world, entity, source)
            }
        }
    }
}

fun harvestDrops(player: EntityPlayer, pos: BlockPos, state: IBlockState, drops: List<ItemStack>) {
    if (!player.world.isRemote) {
        player.extension.predictions.removeAll l@{
            val prediction = it.prediction
            val ticks = it.ticks

            // `30 * 20 * 60` is 36000 ticks, which is 30 minutes at 20 ticks per second. The last
            // argument becomes true once a prediction is older than that.
            prediction.checkHarvestFulfillment(player.world, pos, state, drops, prediction.isPredictionPastDue(ticks), ticks > 30 * 20 * 60)
        }
    }
}

/**
 * A prediction is removed if its normal check succeeds. Otherwise it is removed only if it is past
 * due, `shouldTrySelfFulfill` allows it, and `doSelfFulfillment` succeeds. Short-circuiting means
 * self-fulfilment is never attempted before the due time.
 */
fun checkPredictionFulfillment(player: EntityPlayer) {
    if (!player.world.isRemote) {
        player.extension.predictions.removeAll l@{
            val prediction = it.prediction
            val ticks = it.ticks
            val isPastDue = prediction.isPredictionPastDue(ticks)

            if (!prediction.checkNormalFulfillment(player.world, player, isPastDue)) {
                return@l isPastDue && prediction.shouldTrySelfFulfill(player.world) && prediction.doSelfFulfillment(player)
            }

            true
        }
    }
}

/**
 * Entity classes without an entry in `SIZES` keep their default size; the call then yields null.
 */
fun constructEntity(entity: Entity) = WitcheryEntities.SIZES[entity::class.java]?.let { ResizingUtils.setSize(entity, it.width, it.height) }

/**
 * Only a source block of brew fluid (`LEVEL` 0) is taken. Its tile entity's effects become the
 * bucket's tag. Any other hit returns `ItemStack.EMPTY`.
 */
fun useBucket(player: EntityPlayer, world: World, pos: BlockPos, hit: RayTraceResult): ItemStack {
    if (hit.typeOfHit == RayTraceResult.Type.BLOCK) {
        val blockState = world.getBlockState(pos)

        if (blockState.block === WitcheryBlocks.BREW_FLUID && blockState.getValue(BlockFluidBase.LEVEL) == 0) {
            val result = ItemStack(WitcheryGeneralItems.BREW_BUCKET)
            WitcheryTileEntities.BREW_FLUID.getAt(world, pos)?.let { result.tagCompound = it.effects }

            // Flags 11 (1|2|8) notify neighbours, send the change to clients, and force a
            // re-render.
            world.setBlockState(pos, Blocks.AIR.defaultState, 11)
            StatList.getObjectUseStats(Items.BUCKET)?.let(player::addStat)

            player.playSound(SoundEvents.ITEM_BUCKET_FILL, 1F, 1F)

            return result
        }
    }

    return ItemStack.EMPTY
}

/**
 * Use time elapsed modulo 25 drives a repeating 25-tick cycle. A click plays at 6, 12 and 18, and
 * a bolt fires at 24. Example: a duration of 72000 with 71976 ticks left gives 24, which fires. A
 * remainder of 0 does nothing.
 */
fun tickItem(entity: EntityLivingBase, stack: ItemStack) {
    if (!entity.world.isRemote && entity is EntityPlayer) {
        val offHand = entity.heldItemOffhand

        if (entity.heldItemMainhand == stack && offHand.item is ItemCrossbowPistol) {
            val elapsed = (stack.maxItemUseDuration - entity.itemInUseCount) % 25

            if (elapsed > 0) {
                if (elapsed < 24) {
                    if (elapsed % 6 == 0) {
                        entity.playSoundAt(WitcherySounds.ITEM_CROSSBOW_CLICK, 1F, 1F)
                    }
                } else {
                    var shrink = false

                    // A projectile already loaded in the off-hand pistol comes first. Otherwise a
                    // bolt is searched for, preferring the item named by the main-hand stack's
                    // `PreferredBolt` tag; an empty tag means no preference. `shrink` records
                    // which source was used: a found stack is consumed, while a loaded projectile
                    // is cleared.
                    val ammo = ItemCrossbowPistol.getProjectile(offHand)?.let {
                        shrink = false
                        ItemStack(it)
                    } ?: ItemCrossbowPistol.findBolt(
                        entity,
                        stack.getOrCreateTag()
                            .getString("PreferredBolt")
                            .takeUnless(CharSequence::isEmpty)
                            ?.let { RegistryWrappers.ITEMS.get(ResourceLocation(it)) }
                    ).also {
                        shrink = true
                    }.let {
                        if (it.isEmpty)
                            ItemStack.EMPTY
                        else
                            it
                    }

                    if (!ammo.isEmpty) {
                        entity.playSoundAt(WitcherySounds.ITEM_CROSSBOW_WINDUP, 1F, 1F)

                        // If the launch fails, the hand stays active, so the cycle tries again 25
                        // ticks later.
                        if (ItemCrossbowPistol.launchBolt(offHand, entity.world, entity, ammo.item as ItemCrossbowBolt, true, false)) {
                            if (shrink) {
                                if (!entity.capabilities.isCreativeMode) {
                                    ammo.shrink(1)
                                }
                            } else {
                                ItemCrossbowPistol.clearProjectile(offHand)
                            }

                            entity.resetActiveHand()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Server only: removes each prediction for which `callback(prediction, ticks)` returns true.
 */
private inline fun checkPredictionsFulfilled(player: EntityPlayer, callback: (Prediction, Int) -> Boolean) {
    if (!player.world.isRemote) {
        val extension = player.extension

        extension.predictions.removeAll { callback(it.prediction, it.ticks) }
    }
}
