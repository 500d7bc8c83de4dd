/*
 * Adjusts loot tables as they load. modifyLootTable compares the table id with several vanilla
 * tables and, on a match, adds pools or replaces entries, skipping any change whose Witchery item
 * is null. Tool-gated pools use arthanaCondition, which is null when the arthana item is missing.
 * addHeadDropChance adds a pool that needs that tool and returns the condition it used, so a
 * caller can add a second pool with the inverted condition and make two drops depend on opposite
 * tool choices.
 */
package net.syvatro.witchery.common.events

import net.minecraft.advancements.critereon.ItemPredicate
import net.minecraft.advancements.critereon.MinMaxBounds
import net.minecraft.advancements.critereon.NBTPredicate
import net.minecraft.init.Items
import net.minecraft.item.Item
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.ResourceLocation
import net.minecraft.world.loot.conditions.InvertedCondition
import net.minecraft.world.loot.conditions.MatchToolCondition
import net.minecraft.world.storage.loot.LootContext
import net.minecraft.world.storage.loot.LootEntry
import net.minecraft.world.storage.loot.LootEntryItem
import net.minecraft.world.storage.loot.LootPool
import net.minecraft.world.storage.loot.LootTable
import net.minecraft.world.storage.loot.LootTableList
import net.minecraft.world.storage.loot.RandomValueRange
import net.minecraft.world.storage.loot.conditions.LootCondition
import net.minecraft.world.storage.loot.conditions.RandomChance
import net.minecraft.world.storage.loot.conditions.RandomChanceWithLooting
import net.minecraft.world.storage.loot.functions.LootFunction
import net.minecraft.world.storage.loot.functions.LootingEnchantBonus
import net.minecraft.world.storage.loot.functions.SetCount
import net.minecraft.world.storage.loot.functions.SetMetadata
import net.syvatro.witchery.extensions.WitcheryExtensionPredicate
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryDataExtensions
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.init.items.WitcheryIngredientItems
import net.syvatro.witchery.world.loot.conditions.ConditionalChanceCondition
import net.syvatro.witchery.world.loot.conditions.WitcheryExtensionCondition

/**
 * Built anew on each read, so every caller gets its own condition object; null whenever the
 * arthana item is missing, and callers must handle that.
 */
private val arthanaCondition: MatchToolCondition?
    get() {
        val arthana = WitcheryGeneralItems.arthana ?: return null

        // Checks only the tool item: enchantments are an empty array, potion is null, and the
        // bound and NBT arguments are the shared library constants.
        return MatchToolCondition(
            ItemPredicate(
                arthana,
                null,
                MinMaxBounds.field_192516_a,
                MinMaxBounds.field_192516_a,
                emptyArray(),
                null,
                NBTPredicate.field_193479_a,
            ),
        )
    }

/**
 * At most one branch runs for a given id; an id that matches none leaves the table untouched.
 */
fun modifyLootTable(id: ResourceLocation, table: LootTable) {
    if (id == LootTableList.field_186398_F) {
        WitcheryIngredientItems.BINKY_HEAD?.let { binkyHead ->
            // Horses flagged as Binky drop their head instead of bones
            val predicate =
                WitcheryExtensionCondition(
                    LootContext.EntityTarget.THIS,
                    WitcheryExtensionPredicate(
                        WitcheryDataExtensions.SKELETON_HORSE,
                        NBTPredicate(NBTTagCompound().apply { func_74757_a("IsBinky", true) }),
                    ),
                )

            // Exact complement of predicate, so in any roll of the pool at most one of the two
            // entries added below can qualify.
            val notBinky = InvertedCondition(predicate)
            val registryName = Items.field_151103_aS.registryName.toString()
            val binkyRegistryName = binkyHead.registryName.toString()

            table.getPool("main").apply {
                // Removing the existing entry by name frees that name for the replacement below,
                // which keeps the same name but adds the not-Binky condition.
                removeEntry(registryName)

                // Drops 0 to 2, plus 0 to 1 more per looting level; a limit of 0 leaves that bonus
                // uncapped, so looting 2 allows up to 4.
                addEntry(
                    LootEntryItem(
                        Items.field_151103_aS,
                        1,
                        0,
                        arrayOf(
                            SetCount(
                                emptyArray(),
                                RandomValueRange(0F, 2F),
                            ),
                            LootingEnchantBonus(
                                emptyArray(),
                                RandomValueRange(0F, 1F),
                                0,
                            ),
                        ),
                        arrayOf(notBinky),
                        registryName,
                    ),
                )

                // No functions, so each qualifying roll gives exactly one head.
                addEntry(
                    LootEntryItem(
                        binkyHead,
                        1,
                        0,
                        arrayOf(),
                        arrayOf(predicate),
                        binkyRegistryName,
                    ),
                )
            }
        }
    } else if (id == LootTableList.field_186377_ab) {
        WitcheryIngredientItems.BAT_WOOL?.let { wool ->
            val poolEntry = LootEntryItem(wool, 1, 0, arrayOf(), arrayOf(), wool.registryName.toString())

            // One roll and no bonus rolls, with the wool as the only entry, so the pool condition
            // alone decides whether anything drops; it gets arthanaCondition, which may be null,
            // along with 0.75 and 0.33.
            table.addPool(
                LootPool(
                    arrayOf(poolEntry),
                    arrayOf(ConditionalChanceCondition(arthanaCondition, 0.75F, 0.33F)),
                    RandomValueRange(1F),
                    RandomValueRange(0F),
                    "wool",
                ),
            )
        }
    } else if (id == LootTableList.field_186401_I) {
        WitcheryIngredientItems.DOG_TONGUE?.let { tongue ->
            val poolEntry = LootEntryItem(tongue, 1, 0, arrayOf(), arrayOf(), tongue.registryName.toString())

            // Same shape as the wool pool: one roll, and the tongue is gated only by the pool
            // condition.
            table.addPool(
                LootPool(
                    arrayOf(poolEntry),
                    arrayOf(ConditionalChanceCondition(arthanaCondition, 0.75F, 0.33F)),
                    RandomValueRange(1F),
                    RandomValueRange(0F),
                    "tongue",
                ),
            )
        }

        // Added only when the block exists and the lookup from it yields an item; the drop chance
        // is a flat 33% per kill, with no tool or looting effect.
        WitcheryBlocks.wolfHead?.let { wolfHead ->
            Item.func_150898_a(wolfHead)?.let { item ->
                table.addPool(
                    LootPool(
                        arrayOf(LootEntryItem(item, 1, 0, arrayOf(), arrayOf(), item.registryName.toString())),
                        arrayOf(RandomChance(0.33F)),
                        RandomValueRange(1F),
                        RandomValueRange(0F),
                        "head",
                    ),
                )
            }
        }
    } else if (id == LootTableList.field_186385_aj) {
        // Head at 5% plus 5% per looting level, with metadata left at 0, and spectral dust at 4%
        // plus 4% per level; looting 2 gives 15% and 12%.
        addHeadDropChance(table, 0, 0.05F, WitcheryIngredientItems.SPECTRAL_DUST, 0.04F)
    } else if (id == LootTableList.field_186383_ah) {
        // Head metadata is set to 2, with base chances of 2% and 3%, each rising by the same
        // amount per looting level.
        addHeadDropChance(table, 2, 0.02F, WitcheryIngredientItems.SPECTRAL_DUST, 0.03F)
    } else if (id == LootTableList.field_186434_p) {
        // Holds the returned tool condition, or null when the arthana item is missing and no pool
        // was added.
        val arthana = addHeadDropChance(table, 4, 0.01F, WitcheryIngredientItems.CREEPER_HEART, 0.08F)
        val heart = WitcheryIngredientItems.CREEPER_HEART

        if (heart != null) {
            // Heart chance is 2% plus 2% per looting level, so looting 3 gives 8%.
            table.addPool(
                LootPool(
                    arrayOf(
                        LootEntryItem(
                            heart,
                            1,
                            0,
                            emptyArray(),
                            arrayOf(
                                RandomChanceWithLooting(0.02F, 0.02F),
                            ),
                            heart.registryName.toString(),
                        ),
                    ),
                    if (arthana == null) {
                        // Without the arthana item nothing limits this pool, so the heart can drop
                        // from any kill.
                        emptyArray()
                    } else {
                        // With the arthana item, this pool applies only to kills made without it,
                        // while arthana_drops covers kills made with it, so one kill cannot get a
                        // heart from both pools.
                        arrayOf(InvertedCondition(arthana))
                    },
                    RandomValueRange(1F),
                    RandomValueRange(0F),
                    "heart",
                ),
            )
        }
    }
}

private fun addHeadDropChance(
    table: LootTable,
    headMeta: Int,
    headChance: Float,
    alternate: Item?,
    alternateChance: Float,
): LootCondition? {
    // Returning before any pool is built means a missing arthana item leaves the table unchanged.
    val arthana = arthanaCondition ?: return null

    val headItem = Items.field_151144_bL
    // Metadata 0 needs no function; any other value is fixed by a range whose minimum and maximum
    // both equal headMeta.
    val functions = if (headMeta == 0) {
        emptyArray<LootFunction>()
    } else {
        arrayOf<LootFunction>(
            SetMetadata(
                emptyArray(),
                RandomValueRange(headMeta.toFloat()),
            ),
        )
    }

    // Base chance and looting multiplier are equal, so the chance is headChance times (1 + looting
    // level); 0.01 at looting 3 gives 4%.
    val conditions = arrayOf<LootCondition>(
        RandomChanceWithLooting(headChance, headChance),
    )

    val skull = LootEntryItem(
        headItem,
        1,
        0,
        functions,
        conditions,
        Items.field_151144_bL.registryName.toString(),
    )

    val entries = if (alternate == null) {
        arrayOf<LootEntry>(
            skull,
        )
    } else {
        // Each entry first checks its own chance. If both pass, their equal weights of 1 give each
        // a half share, and if neither passes, the roll drops nothing.
        arrayOf<LootEntry>(
            skull,
            LootEntryItem(
                alternate,
                1,
                0,
                emptyArray(),
                arrayOf(
                    RandomChanceWithLooting(alternateChance, alternateChance),
                ),
                alternate.registryName.toString(),
            ),
        )
    }

    // The pool requires the arthana tool and rolls once with no bonus rolls; each call uses the
    // same pool name, arthana_drops, and is made once per table here.
    table.addPool(
        LootPool(
            entries,
            arrayOf(arthana),
            RandomValueRange(1F),
            RandomValueRange(0F),
            "arthana_drops",
        ),
    )

    // Returned so the caller can build the inverse condition for a companion pool.
    return arthana
}
