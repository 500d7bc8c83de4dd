/*
 * Defines a rite sacrifice that demands a list of items, each matched by an ingredient, taken
 * either from item entities lying near the circle or from grassper blocks around it. Matching
 * happens in two phases. First, prepareIfMatches checks that every required requirement can be met
 * and queues a Runnable that removes the claimed entities and stacks from the shared candidate
 * sets. Later, process consumes one requirement per call, using the caller's AtomicInteger as the
 * index of the next requirement. Consumed items are recorded in the ritual's sacrificedItems map
 * unless a requirement's action takes them, and the nested Serializer reads requirements from JSON
 * or packets, with one instance for required and one for optional entries.
 */
package net.syvatro.witchery.rite.sacrifice

import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlin.jvm.functions.Function1
import kotlin.random.Random
import net.minecraft.client.resources.I18n
import net.minecraft.entity.Entity
import net.minecraft.entity.item.EntityItem
import net.minecraft.init.SoundEvents
import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.Ingredient
import net.minecraft.network.PacketBuffer
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.ResourceLocation
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.block.entity.TileEntityCircle.ActivatedRitual
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryTileEntities
import net.syvatro.witchery.registry.WitcheryIdentityRegistry
import net.syvatro.witchery.registry.WitcheryNamespacedInitializer
import net.syvatro.witchery.rite.RiteAction
import net.syvatro.witchery.rite.RiteHandler
import net.syvatro.witchery.rite.effect.RiteEffect
import net.syvatro.witchery.util.BlockUtil
import net.syvatro.witchery.util.WitcheryBookUtils
import net.syvatro.witchery.util.addNewParticles
import net.syvatro.witchery.util.isOf
import net.syvatro.witchery.util.parseIngredient
import net.syvatro.witchery.util.readIngredient
import net.syvatro.witchery.util.writeIngredient
import org.jetbrains.annotations.Contract

/**
 * The order of requirements is the order process consumes them in, and the same order is written
 * to and read from packets.
 */
class ItemRiteSacrifice(serializer: RiteSacrifice.SacrificeSerializer<*>, private val requirements: List<ItemRequirement>) : RiteSacrifice(serializer) {
    /**
     * Returns null on success, or a failure built with null as soon as a non-optional requirement
     * finds no unclaimed match; optional requirements are not checked here at all.
     */
    override fun prepareIfMatches(world: World, position: BlockPos, maxDistance: Int, matchActions: MutableList<Runnable>, entities: MutableSet<Entity>, grassperStacks: MutableSet<ItemStack>): RiteSacrificeFailure? {
        val groundItemsFound = HashSet<Entity>()
        val grassperItemsFound = HashSet<ItemStack>()
        // Counts how many units of each entity or stack have been assigned, so one stack can
        // satisfy several requirements up to its count. Example: two requirements for the same
        // item and one ground entity holding 2 items both claim that entity; with a stack of 1 the
        // second requirement has to look in grassperStacks.
        val claimed = HashMap<Any, Int>()

        for (requirement in requirements) {
            if (requirement.optional) {
                continue
            }

            var found = false

            for (entity in entities) {
                if (entity is EntityItem) {
                    if (requirement.ingredient.apply(entity.func_92059_d()) && (claimed[entity] ?: 0) < entity.func_92059_d().func_190916_E()) {
                        // Distance is measured from the entity to the integer corner coordinates
                        // of position, not the block centre.
                        if (entity.func_70011_f(position.func_177958_n().toDouble(), position.func_177956_o().toDouble(), position.func_177952_p().toDouble()) <= maxDistance) {
                            groundItemsFound.add(entity)
                            claimed[entity] = (claimed[entity] ?: 0) + 1
                            found = true
                            // Stopping at the first match makes each requirement claim exactly one
                            // unit.
                            break
                        }
                    }
                }
            }

            if (!found) {
                // Grassper stacks are consulted only when no ground item fits, and they get no
                // distance check here.
                for (stack in grassperStacks) {
                    if (requirement.ingredient.apply(stack) && (claimed[stack] ?: 0) < stack.func_190916_E()) {
                        grassperItemsFound.add(stack)
                        claimed[stack] = (claimed[stack] ?: 0) + 1
                        found = true
                        break
                    }
                }
            }

            if (!found) {
                return RiteSacrificeFailure(null)
            }
        }

        // Removal is deferred into matchActions rather than done here, so a failed match above
        // leaves both sets untouched.
        matchActions.add(Runnable {
            entities.removeAll(groundItemsFound)
            grassperStacks.removeAll(grassperItemsFound)
        })

        return null
    }

    /**
     * stage.get() indexes the requirement handled by this call, and the stage is advanced whenever
     * that requirement is satisfied or skipped. Ground items inside ritual.bounds and within the
     * rite's maxDistance are tried first, then grassper blocks.
     */
    override fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: ActivatedRitual): RiteHandler.Result {
        val requirement = requirements[stage.get()]

        var x: Double
        var y: Double
        var z: Double
        var stack: ItemStack?

        for (entity in world.func_72872_a(EntityItem::class.java, ritual.bounds)) {
            stack = entity.func_92059_d()
            if (requirement.ingredient.apply(stack) && entity.func_70011_f(position.func_177958_n().toDouble(), position.func_177956_o().toDouble(), position.func_177952_p().toDouble()) <= ritual.rite.maxDistance) {
                x = entity.field_70165_t
                y = entity.field_70163_u
                z = entity.field_70161_v

                // The completion test below compares the advanced value. Example: with 3
                // requirements and stage 2, it becomes 3, is reset to 0, and COMPLETED is
                // returned; from stage 1 it becomes 2 and STARTING is returned.
                stage.incrementAndGet()
                handleItem(world, stack, requirement, x, y, z, ritual)
                return if (stage.get() == requirements.size) {
                    stage.set(0)
                    RiteHandler.Result.COMPLETED
                } else {
                    RiteHandler.Result.STARTING
                }
            }
        }

        // Scans an 11 by 11 square at the circle's own height (offsets -5 to 5 on x and z, none on
        // y), 121 positions in all.
        for (itemPos in BlockPos.func_177980_a(position.func_177982_a(-5, 0, -5), position.func_177982_a(5, 0, 5))) {
            val state = world.func_180495_p(itemPos)

            if (state.isOf(WitcheryBlocks.GRASSPER)) {
                x = itemPos.func_177958_n() + 0.5
                // Sound and particles are placed above the block centre, 0.8 of a block up.
                y = itemPos.func_177956_o() + .8
                z = itemPos.func_177952_p() + 0.5

                val entity = WitcheryTileEntities.GRASSPER.getAt(world, itemPos)

                if (entity != null) {
                    // Only slot 0 of the grassper's inventory is tested.
                    stack = entity.func_70301_a(0)

                    if (requirement.ingredient.apply(stack)) {
                        stage.incrementAndGet()
                        handleItem(world, stack, requirement, x, y, z, ritual, pos = itemPos)
                        // The block update is sent after handleItem has changed the stack.
                        BlockUtil.notifyBlockUpdate(world, itemPos)

                        return if (stage.get() == requirements.size) {
                            stage.set(0)
                            RiteHandler.Result.COMPLETED
                        } else {
                            RiteHandler.Result.STARTING
                        }
                    }
                }
            }
        }

        // Nothing matched anywhere: an optional requirement is skipped by advancing the stage
        // anyway, while a missing required one aborts the rite with ABORTED_REFUND.
        return if (requirement.optional) {
            if (stage.incrementAndGet() == requirements.size) {
                stage.set(0)

                RiteHandler.Result.COMPLETED
            } else {
                RiteHandler.Result.STARTING
            }
        } else {
            RiteHandler.Result.ABORTED_REFUND
        }
    }

    /**
     * Either lets the requirement's action take the item or consumes one unit of it. pos defaults
     * to the block containing the effect coordinates, which for ground items is the entity's own
     * block.
     */
    private fun handleItem(
        world: World,
        stack: ItemStack,
        requirement: ItemRequirement,
        x: Double,
        y: Double,
        z: Double,
        activatedRitual: ActivatedRitual,
        pos: BlockPos = BlockPos(x, y, z),
    ) {
        var invoked = false

        // invoked stays false when there is no action, so the item is then consumed normally.
        requirement.action?.run {
            invoked = perform(world, stack, activatedRitual)
        }

        if (invoked) {
            // Pitch is 0.4 / (r * 0.4 + 0.8) with r in [0, 1): r = 0 gives 0.5, and r near 1 gives
            // about 0.33.
            world.func_184148_a(
                null,
                x,
                y,
                z,
                SoundEvents.field_189107_dL,
                SoundCategory.PLAYERS,
                0.5f,
                0.4f / (world.field_73012_v.nextFloat() * 0.4f + 0.8f)
            )

            world.addNewParticles(EnumParticleTypes.SMOKE_NORMAL, x, y, z, height = 0.5)
        } else {
            // A single item is recorded and a single item is taken from the stack.
            // Entries are keyed by requirement.identifier, so two requirements sharing an
            // identifier overwrite each other's record.
            activatedRitual.sacrificedItems[requirement.identifier] = RiteEffect.SacrificedItem(stack.func_77946_l().also { it.func_190920_e(1) }, requirement.replacement, pos)
            // The copy is taken before shrinking, so the recorded single item is unaffected by
            // this.
            stack.func_190918_g(1)

            world.func_184148_a(
                null,
                x,
                y,
                z,
                SoundEvents.field_187638_cR,
                SoundCategory.PLAYERS,
                0.5f,
                0.4f / (world.field_73012_v.nextFloat() * 0.4f + 0.8f)
            )

            world.addNewParticles(EnumParticleTypes.EXPLOSION_NORMAL, x, y, z, height = 0.5)
        }
    }

    /**
     * Writes one line per requirement: a dark gray ">" then the ingredient name, black for
     * required entries and left dark gray for optional ones, which also get the localised optional
     * tag and a reset to black. time is passed on to getCurrentName.
     */
    @SideOnly(Side.CLIENT)
    override fun addDescription(builder: StringBuilder, time: Float) {
        for (requirement in requirements) {
            builder.append(TextFormatting.DARK_GRAY).append(">")

            if (!requirement.optional) {
                builder.append(TextFormatting.BLACK)
            }

            builder.append(" ")
            builder.append(WitcheryBookUtils.getCurrentName(requirement.ingredient, time))

            if (requirement.optional) {
                builder.append(" ")
                builder.append(I18n.func_135052_a("rite.witchery.optional"))
                builder.append(TextFormatting.BLACK)
            }

            builder.append("\n")
        }
    }

    /**
     * identifier keys the sacrificedItems map, replacement is stored beside the consumed copy, and
     * action, when present, may take the item instead of it being consumed.
     */
    class ItemRequirement(
        val identifier: Long,
        val ingredient: Ingredient,
        val optional: Boolean,
        val action: RiteAction?,
        val replacement: SacrificedItemReturn?,
    )

    /**
     * handlesOptionals picks which JSON entries this instance reads, only those whose optional
     * flag equals it, so SERIALIZER and OPTIONAL_SERIALIZER split one items array into two
     * sacrifices. Packet reads stamp every requirement with that same flag.
     */
    class Serializer(private val handlesOptionals: Boolean) : RiteSacrifice.SacrificeSerializer<ItemRiteSacrifice>() {
        override fun read(json: JsonObject): ItemRiteSacrifice? {
            val items: MutableList<ItemRequirement> = ArrayList()

            for (element in json["items"].asJsonArray) {
                val itemJson = element.asJsonObject
                val optionalElement = itemJson["optional"]

                // A missing optional key counts as false.
                val optional = optionalElement != null && optionalElement.asBoolean

                if (optional != handlesOptionals) {
                    continue
                }

                val returnJson = itemJson["returns"]
                val ingredientJson = itemJson["ingredient"]

                val ingredient = parseIngredient(ingredientJson)
                var returnObject: SacrificedItemReturn? = null

                // The returns object must carry a type naming a registered return serializer; an
                // unknown name throws JsonSyntaxException instead of dropping the replacement.
                if (returnJson != null) {
                    val type = returnJson.asJsonObject["type"]
                    val typeName = ResourceLocation(type.asString)
                    val typeFactory = SacrificedItemReturnSerializer.REGISTRY.get(typeName)

                    if (typeFactory == null) {
                        throw JsonSyntaxException("Invalid or unsupported rite type: $typeName")
                    }

                    returnObject = typeFactory.read(returnJson.asJsonObject)
                }


                val actionJson = itemJson["action"]

                // action is a plain string id; an unregistered id throws.
                val action: RiteAction? = actionJson?.let {
                    val actionLocation = ResourceLocation(it.asString)
                    val action = RiteAction.REGISTRY.get(actionLocation)

                    if (action == null) {
                        throw JsonSyntaxException("Invalid or unsupported rite action: $actionLocation")
                    }

                    action
                }

                val identifierJson = itemJson["identifier"]

                // Without an identifier a random long is used, so entries lacking one get separate
                // keys in sacrificedItems. Example: "42" gives 42, "abc" gives its string hash
                // code.
                val identifier = identifierJson?.asString?.let { parseIdentifier(it) } ?: Random.nextLong()

                items.add(ItemRequirement(identifier, ingredient, optional, action, returnObject))
            }

            // Returns null when no entry matched this serializer's optional setting, for example
            // OPTIONAL_SERIALIZER on a rite with only required items.
            return if (items.isEmpty()) {
                null
            } else {
                ItemRiteSacrifice(this, items)
            }
        }

        /**
         * Fields are read in exactly the order write emits them: a varint count, then per
         * requirement a long identifier, the ingredient, a varint action id, and a varint
         * return-serializer id followed by that serializer's own payload.
         */
        override fun read(buffer: PacketBuffer): ItemRiteSacrifice {
            val size = buffer.func_150792_a()
            val requiredItems = ArrayList<ItemRequirement>(size)
            repeat(size) {
                requiredItems.add(
                    ItemRequirement(
                        buffer.func_179260_f(),
                        buffer.readIngredient(),
                        handlesOptionals,
                        RiteAction.REGISTRY.get(buffer.func_150792_a()),
                        SacrificedItemReturnSerializer.REGISTRY.get(buffer.func_150792_a())?.read(buffer),
                    )
                )
            }

            return ItemRiteSacrifice(this, requiredItems)
        }

        /**
         * The optional flag is not sent, because the receiving serializer supplies it from
         * handlesOptionals.
         */
        override fun write(buffer: PacketBuffer, sacrifice: ItemRiteSacrifice) {
            buffer.func_150787_b(sacrifice.requirements.size)
            sacrifice.requirements.forEach {
                buffer.func_179254_b(it.identifier)

                buffer.writeIngredient(it.ingredient)

                buffer.func_150787_b(RiteAction.REGISTRY.getId(it.action))
                // -1 marks a requirement without a replacement
                it.replacement?.let { replacer ->
                    buffer.writeSacrificeReturn(replacer)
                } ?: buffer.func_150787_b(-1)
            }
        }

        companion object {
            /**
             * Writes the serializer's registry id first and then its payload, matching the
             * lookup-then-read order in read(buffer); the type parameter lets the serializer be
             * cast to one accepting value's exact type.
             */
            private fun <T : SacrificedItemReturn> PacketBuffer.writeSacrificeReturn(value: T) {
                this.func_150787_b(SacrificedItemReturnSerializer.REGISTRY.getId(value.serializer))
                @Suppress("UNCHECKED_CAST")
                (value.serializer as SacrificedItemReturnSerializer<T>).write(this, value)
            }
        }
    }

    /**
     * Implementations are called as functions of the stack, world, position and ritual, returning
     * a Boolean; DESERIALIZER_REGISTRY maps an id to a factory that builds an instance from JSON.
     */
    abstract class SummonedItemAction : (ItemStack, World, BlockPos, ActivatedRitual) -> Boolean {
        abstract override fun invoke(
            stack: ItemStack,
            world: World,
            position: BlockPos,
            ritual: ActivatedRitual
        ): Boolean

        companion object {
            @JvmField
            val DESERIALIZER_REGISTRY = WitcheryIdentityRegistry<ResourceLocation, (JsonObject) -> SummonedItemAction>(4)
        }
    }

    companion object {
        /**
         * Reads only required entries.
         */
        @JvmField
        val SERIALIZER: Serializer = Serializer(false)

        /**
         * Reads only optional entries.
         */
        @JvmField
        val OPTIONAL_SERIALIZER: Serializer = Serializer(true)

        // Non-numeric identifiers fall back to their hash code
        @JvmStatic
        @Contract(pure = true)
        fun parseIdentifier(text: String): Long {
            // Empty text gives 0; numeric text is parsed as a long, so "-7" gives -7.
            return if (text.isEmpty()) {
                0
            } else {
                try {
                    text.toLong().takeIf { it != 0L } ?: 0
                } catch (ignored: NumberFormatException) {
                    text.hashCode().toLong()
                }
            }
        }

        /**
         * Fills DESERIALIZER_REGISTRY with five factories and then registers them.
         * location_binding and circle_binding ignore their JSON and build a fresh action on each
         * call, while the other three use their classes' DESERIALIZER.
         */
        fun setupItemActions() {
            val serializers = WitcheryNamespacedInitializer(SummonedItemAction.DESERIALIZER_REGISTRY)

            serializers.add("location_binding") { { _: JsonObject -> LocationBindingItemAction() } }
            serializers.add("entity_binding") { EntityBindingItemAction.DESERIALIZER }
            serializers.add("player_binding") { PlayerBindingItemAction.DESERIALIZER }
            serializers.add("copy_binding") { CopyBindingItemAction.DESERIALIZER }
            serializers.add("circle_binding") { { _: JsonObject -> BindCirclesItemAction() } }

            serializers.register()
        }
    }
}
