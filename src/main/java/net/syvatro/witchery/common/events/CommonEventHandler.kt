/*
 * Handles server-side entity and item events: death drops, entity sizing, scooping brew fluid and
 * the wind-up of a crossbow pistol. livingDrops first drops the stacks stored under
 * "WitcheryExtraDrops" in the entity's data. It then rolls a loot table from
 * WitcheryEntities.LOOT_TABLES for the entity's class. The three reflective lambdas are built
 * once, when the file loads, and are shared by every livingDrops call. tickItem runs each tick
 * while the main-hand item is in use and fires a bolt from the off-hand pistol once per 25-tick
 * cycle.
 */
@file:JvmName("CommonEventHandler")

package net.syvatro.witchery.common.events

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLiving
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.item.EntityItem
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.init.SoundEvents
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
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
import net.syvatro.witchery.item.ItemCrossbowPistol
import net.syvatro.witchery.item.bolts.ItemCrossbowBolt
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.util.ReflectiveLambdaGenerator
import net.syvatro.witchery.util.ResizingUtils
import net.syvatro.witchery.util.getOrCreateTag
import net.syvatro.witchery.util.isNoDrops
import net.syvatro.witchery.util.playSoundAt
/**
 * Built once at file load and used only by livingDrops; canDropLoot is a predicate on the entity,
 * while getLootTable and dropEquipment are called directly.
 */
private val canDropLoot = ReflectiveLambdaGenerator.getLootDropableMethod()
private val getLootTable = ReflectiveLambdaGenerator.getLootTableGetter()
private val dropEquipment = ReflectiveLambdaGenerator.getDropEquipmentMethod()

/**
 * Returns false only on the server for an entity marked no-drops, and true in every other case,
 * including on the client.
 */
fun livingDrops(livingEntity: EntityLivingBase, source: DamageSource, isRecentlyHit: Boolean, lootingLevel: Int, drops: List<EntityItem>): Boolean {
    if (!livingEntity.world.isRemote) {
        if (livingEntity.isNoDrops())
            return false

        // Items marked on the creature (a coven quest's drop) fall when it dies.
        livingEntity.entityData.getTagList("WitcheryExtraDrops", 10).forEach { livingEntity.entityDropItem(ItemStack(it as NBTTagCompound), 0f) }

        // The custom table is used only when the entity is an EntityLiving whose exact class is a
        // key in LOOT_TABLES, canDropLoot passes, and getLootTable returns null.
        if (livingEntity is EntityLiving && WitcheryEntities.LOOT_TABLES.containsKey(livingEntity::class.java)
                && canDropLoot.test(livingEntity) && getLootTable(livingEntity) == null) {
            val table = WitcheryEntities.LOOT_TABLES.get(livingEntity::class.java)?.let {
                livingEntity.world.lootTableManager.getLootTableFromLocation(it)
            }

            if (table != null) {
                // The cast depends on the isRemote check above, which guarantees a server world
                // here.
                val worldServer = livingEntity.world as WorldServer
                var lootContext = LootContext.Builder(worldServer)
                        .withLootedEntity(livingEntity)
                        .withDamageSource(source)

                // A player context and the player's luck are added only for a recent hit by a
                // player; any other attacker leaves only the entity and damage source in the
                // context.
                if (isRecentlyHit) {
                    when (val attackingEntity = livingEntity.attackingEntity) {
                        is EntityPlayer ->
                            lootContext = lootContext
                                    .withPlayer(attackingEntity)
                                    .withLuck(attackingEntity.luck)
                    }
                }

                table.generateLootForPools(livingEntity.rng, lootContext.build()).forEach { livingEntity.entityDropItem(it, 0f) }
                // Equipment is dropped here only when a custom table was found.
                dropEquipment(livingEntity, isRecentlyHit, lootingLevel)
            }
        }
    }

    return true
}

/**
 * The lookup uses the exact runtime class, so subclasses need their own entry; the result is null
 * when no size is registered.
 */
fun constructEntity(entity: Entity) =
        (WitcheryEntities.SIZES[entity::class.java]
                ?.run { ResizingUtils.setSize(entity, width, height) })

fun useBucket(player: EntityPlayer, world: World, pos: BlockPos, hit: RayTraceResult): ItemStack {
    if (hit.typeOfHit == RayTraceResult.Type.BLOCK) {
        val blockState = world.getBlockState(pos)

        // Only a source block of brew fluid (level 0) can be picked up.
        if (blockState.block == WitcheryBlocks.BREW_FLUID
                && blockState.getValue(BlockFluidBase.LEVEL) == 0) {
            val stack = ItemStack(WitcheryGeneralItems.BREW_BUCKET as Item)

            val tile = WitcheryTileEntities.BREW_FLUID.getAt(world, pos)

            if (tile != null) {

                // The tag stays null when the tile has no action list or write returns null;
                // otherwise it holds the written list under "Items".
                stack.tagCompound = tile.actionList?.run {
                    write()?.run {
                        NBTTagCompound().also {
                            it.setTag("Items", this)
                        }
                    }
                }
            }

            // Flag 11 combines 1, 2 and 8: notify neighbours, send the change to clients and
            // re-render on the main thread.
            world.setBlockState(pos, Blocks.AIR.defaultState, 11)
            StatList.getObjectUseStats(Items.BUCKET)?.let { player.addStat(it) }

            player.playSound(SoundEvents.ITEM_BUCKET_FILL, 1.0f, 1.0f)
            return stack
        }
    }

    // An empty stack tells the caller that no brew was picked up.
    return ItemStack.EMPTY
}

fun tickItem(entity: EntityLivingBase, stack: ItemStack) {
    if (!entity.world.isRemote) {
        if (entity is EntityPlayer) {
            val offStack = entity.heldItemOffhand
            val mainStack = entity.heldItemMainhand

            if (mainStack == stack && offStack.item is ItemCrossbowPistol) {
                // Wind-up cycle of 25 ticks: click every 6 ticks, fire on the last tick
                val deltaUsesTime = (stack.maxItemUseDuration - entity.itemInUseCount) % 25

                // Worked example: with a use duration of 72000 and 71982 ticks left, 18 ticks have
                // passed and 18 % 25 = 18, so a click plays. Clicks sound at 6, 12 and 18, the
                // bolt fires at 24, and 25 wraps to 0, which starts the next cycle.
                if (deltaUsesTime > 0) {
                    if (deltaUsesTime < 24) {
                        if (deltaUsesTime % 6 == 0)
                            entity.playSoundAt(WitcherySounds.ITEM_CROSSBOW_CLICK, 1f, 1f)
                    } else {
                        // Set to true when ammo comes from the player's inventory, so the shot
                        // spends one bolt, rather than from the projectile loaded in the pistol,
                        // which is cleared instead.
                        var isStack = false
                        val ammoStack =
                                ItemCrossbowPistol.getProjectile(offStack)?.run { ItemStack(this); } ?: run {
                                    isStack = true
                                    // An empty "PreferredBolt" string gives findBolt a null
                                    // preference.
                                    ItemCrossbowPistol.findBolt(entity, offStack.getOrCreateTag().getString("PreferredBolt").run {
                                        if (isEmpty()) null else RegistryWrappers.ITEMS.get(ResourceLocation(this))
                                    }).let { if (it.isEmpty) ItemStack.EMPTY else it }
                                }

                        if (!ammoStack.isEmpty) {
                            entity.playSoundAt(WitcherySounds.ITEM_CROSSBOW_WINDUP, 1f, 1f)

                            // Ammo is spent and the hand is reset only when launchBolt returns
                            // true.
                            if (ItemCrossbowPistol.launchBolt(offStack, entity.world, entity, ammoStack.item as ItemCrossbowBolt, true, false)) {
                                if (isStack) {
                                    if (!entity.capabilities.isCreativeMode)
                                        ammoStack.shrink(1)
                                } else {
                                    ItemCrossbowPistol.clearProjectile(offStack)
                                }

                                // Stops using the item, which ends the wind-up cycle after a shot.
                                entity.resetActiveHand()
                            }
                        }
                    }
                }
            }
        }
    }
}
