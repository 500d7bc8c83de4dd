/*
 * Makes the Hwyla highlight tooltip show Witchery disguise blocks and illusion entities as the
 * vanilla block, item or mob they imitate. init sends an inter-mod message naming
 * Registrar.callbackRegister, and that callback is handed a registrar on which it installs stack
 * providers per block class and override providers per entity class. Crop stacks are shared
 * through one cache map built inside the callback. Each illusion mob is a single cached vanilla
 * entity kept in a HighlightIntegration.Companion property and reused across lookups.
 */
package net.syvatro.witchery.integration

import kotlin.reflect.KMutableProperty0
import mcp.mobius.waila.api.IWailaConfigHandler
import mcp.mobius.waila.api.IWailaDataAccessor
import mcp.mobius.waila.api.IWailaDataProvider
import mcp.mobius.waila.api.IWailaEntityAccessor
import mcp.mobius.waila.api.IWailaEntityProvider
import mcp.mobius.waila.api.IWailaRegistrar
import net.minecraft.block.Block
import net.minecraft.block.BlockDirt
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityType
import net.minecraft.entity.monster.EntityCreeper
import net.minecraft.entity.monster.EntitySpider
import net.minecraft.entity.monster.EntityZombie
import net.minecraft.entity.passive.EntityVillager
import net.minecraft.init.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.minecraftforge.fml.common.event.FMLInterModComms
import net.syvatro.witchery.block.BlockPlantMine
import net.syvatro.witchery.block.BlockWitchCrop
import net.syvatro.witchery.block.entity.TileEntityAlderDoor
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryEntities

class HwylaIntegration : HighlightIntegration("waila") {
    override fun init() {
        // The message value is the full class name plus the method name, which is why
        // callbackRegister is marked @JvmStatic and so exists as a real static method.
        FMLInterModComms.sendMessage(modId, "register", "${Registrar::class.java.name}.callbackRegister")
    }

    class Registrar {
        companion object {
            @JvmStatic
            fun callbackRegister(registrar: IWailaRegistrar) {
                // Takes the mine of one imitated plant from each effect map; mapNotNull skips maps
                // without that variant, so the array can hold fewer than four blocks.
                fun makeArray(variant: BlockPlantMine.Variant) =
                    PLANT_MINES.mapNotNull { it[variant] }.toTypedArray()

                // Plant mines show up as the plant they imitate
                makeArray(BlockPlantMine.Variant.ROSE).forEach { registerStackHandler(registrar, it) { _, _ -> ItemStack(Blocks.RED_FLOWER) } }
                makeArray(BlockPlantMine.Variant.DANDELION).forEach { registerStackHandler(registrar, it) { _, _ -> ItemStack(Blocks.YELLOW_FLOWER) } }
                makeArray(BlockPlantMine.Variant.DEAD_BUSH).forEach { registerStackHandler(registrar, it) { _, _ -> ItemStack(Blocks.DEADBUSH) } }

                // Crop stacks are built once per block and cached
                val cropMap = HashMap<Block, ItemStack>()

                // computeIfAbsent calls CropStackFunction only the first time a block is seen;
                // later lookups for that block return the same cached ItemStack.
                registrar.registerStackProvider(object : IWailaDataProvider {
                    override fun getWailaStack(accessor: IWailaDataAccessor, config: IWailaConfigHandler): ItemStack =
                        cropMap.computeIfAbsent(accessor.block, CropStackFunction)
                }, BlockWitchCrop::class.java)

                // registerStackHandler keys on the block's class, so other blocks of that class
                // may reach this handler; the equality check lets them keep their normal stack.
                registerStackHandler(registrar, WitcheryBlocks.DISGUISED_ALDER_DOOR) { accessor, _ ->
                    if (accessor.block == WitcheryBlocks.DISGUISED_ALDER_DOOR) {
                        val door = accessor.tileEntity as? TileEntityAlderDoor
                        // An empty disguise item counts as no disguise, so the door falls back to
                        // accessor.stack, as it also does when the tile entity is missing or of
                        // another type.
                        val disguiseItem = door?.getDisguiseItem()?.takeUnless { it.isEmpty }
                        if (disguiseItem != null) disguiseItem
                        else accessor.stack
                    } else {
                        accessor.stack
                    }
                }

                registerStackHandler(registrar, WitcheryBlocks.PIT_DIRT) { _, _ -> ItemStack(Blocks.DIRT) }
                // Podzol has no block of its own here, so it is shown as dirt carrying the PODZOL
                // metadata.
                registerStackHandler(registrar, WitcheryBlocks.PIT_PODZOL) { _, _ -> ItemStack(Blocks.DIRT, 1, BlockDirt.DirtType.PODZOL.metadata) }
                registerStackHandler(registrar, WitcheryBlocks.PIT_GRASS) { _, _ -> ItemStack(Blocks.GRASS) }

                // Each illusion type gets its own cached mob, stored in the named Companion
                // property and built with the given constructor.
                registerEntityHandler(registrar, WitcheryEntities.ILLUSION_CREEPER, HighlightIntegration.Companion::creeper, ::EntityCreeper)
                registerEntityHandler(registrar, WitcheryEntities.ILLUSION_ZOMBIE, HighlightIntegration.Companion::zombie, ::EntityZombie)
                registerEntityHandler(registrar, WitcheryEntities.ILLUSION_SPIDER, HighlightIntegration.Companion::spider, ::EntitySpider)

                // The setup lambda copies the were-villager's Forge profession onto the shared
                // villager on every lookup, so it matches whichever entity is currently targeted.
                registerEntityHandler(registrar, WitcheryEntities.WERE_VILLAGER, HighlightIntegration.Companion::villager, ::EntityVillager) { villager, wereVillager ->
                    villager.setProfession(wereVillager.professionForge)
                }
            }

            // Each of these maps holds the plant mines of one effect, keyed by the plant they imitate
            private val PLANT_MINES
                get() = listOf(WitcheryBlocks.WEB_PLANT_MINES, WitcheryBlocks.INK_PLANT_MINES, WitcheryBlocks.THORN_PLANT_MINES, WitcheryBlocks.SPROUTING_PLANT_MINES)

            /**
             * crossinline lets getResult be captured inside the anonymous provider; registration
             * uses the block's runtime class rather than the instance.
             */
            private inline fun registerStackHandler(registrar: IWailaRegistrar, block: Block, crossinline getResult: (IWailaDataAccessor, IWailaConfigHandler?) -> ItemStack) {
                registrar.registerStackProvider(object : IWailaDataProvider {
                    override fun getWailaStack(accessor: IWailaDataAccessor, config: IWailaConfigHandler): ItemStack = getResult(accessor, config)
                }, block.javaClass)
            }

            // Shows a cached vanilla entity in place of the real one, recreated when the world changes
            private inline fun <reified E : Entity, reified T : Entity> registerEntityHandler(registrar: IWailaRegistrar, entityType: EntityType<E>, property: KMutableProperty0<T?>, crossinline ctor: (World) -> T, crossinline setup: (entity: T, accessor: E) -> Unit = { _, _ -> }) {
                registrar.registerOverrideEntityProvider(object : IWailaEntityProvider {
                    override fun getWailaOverride(accessor: IWailaEntityAccessor, config: IWailaConfigHandler): Entity {
                        val entity = property.get().let {
                            // The cached entity is compared by identity with accessor.world: the
                            // first lookup builds one and stores it through property, lookups in
                            // the same world reuse it, and a different world makes a new one.
                            if (it == null || it.field_70170_p !== accessor.world) {
                                val e = ctor(accessor.world)
                                property.set(e)
                                e
                            } else {
                                it
                            }
                        }

                        // The cast to E relies on this provider being registered for
                        // entityType.entityClass; setup runs on every call, after any recreation,
                        // and the default does nothing.
                        setup(entity, accessor.entity as E)

                        return entity
                    }
                }, entityType.entityClass)
            }
        }
    }
}
