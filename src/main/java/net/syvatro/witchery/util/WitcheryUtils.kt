/*
 * Gathers top-level Kotlin extensions and helpers, exposed to Java as the class WitcheryUtils, for
 * block states and positions, brew color mixing, ritual circle scanning, potion stacks, packet
 * encoding of ingredients, sound and particle effects, entity spawning and resource walking. The
 * shared pieces are the single RecipeManager and JsonContext held at the top, the averaging scheme
 * used by both getBrewColor and getColor, and findCircleBlocks, which drives both glyph checks by
 * calling back for each ring position until the callback returns false. writeIngredient and
 * readIngredient, like writeOptional and readOptional, must be used as pairs in the same order so
 * the reader consumes exactly what the writer produced.
 */
@file:JvmName("WitcheryUtils")

package net.syvatro.witchery.util

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.internal.`$Gson$Types`
import java.lang.reflect.Type
import java.nio.file.FileSystems
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.Paths
import java.util.EnumMap
import java.util.UUID
import java.util.stream.Stream
import net.minecraft.block.Block
import net.minecraft.block.material.Material
import net.minecraft.block.properties.IProperty
import net.minecraft.block.state.IBlockState
import net.minecraft.client.resources.I18n
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityList
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.EntityType
import net.minecraft.entity.WrappingEntityType
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.inventory.Container
import net.minecraft.inventory.ContainerType
import net.minecraft.inventory.IInventory
import net.minecraft.item.EnumDyeColor
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.Ingredient
import net.minecraft.nbt.JsonToNBT
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraft.network.PacketBuffer
import net.minecraft.network.play.server.SPacketSoundEffect
import net.minecraft.potion.Potion
import net.minecraft.potion.PotionEffect
import net.minecraft.potion.PotionType
import net.minecraft.potion.PotionUtils
import net.minecraft.resources.RecipeManager
import net.minecraft.server.MinecraftServer
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.minecraft.util.SoundCategory
import net.minecraft.util.SoundEvent
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.MathHelper
import net.minecraft.util.math.Vec3i
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.DimensionType
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.minecraft.world.WorldServer
import net.minecraft.world.biome.Biome
import net.minecraftforge.common.crafting.CraftingHelper
import net.minecraftforge.common.crafting.JsonContext
import net.minecraftforge.fml.common.FMLCommonHandler
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.minecraftforge.oredict.DyeUtils
import net.syvatro.witchery.WitcheryResurrected
import net.syvatro.witchery.WitcheryResurrectedClient
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.client.resources.BrewColorsManager
import net.syvatro.witchery.extensions.PlayerExtendedData
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryDataExtensions
import net.syvatro.witchery.recipe.ingredient.IngredientSerializer
import net.syvatro.witchery.recipe.ingredient.WitcheryIngredient
import net.syvatro.witchery.registry.RegistryWrapper
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.registry.WitcheryRegistry
import net.syvatro.witchery.resources.BrewActionManager
import net.syvatro.witchery.world.dimension.spirit.SpiritWorldData
import org.apache.commons.lang3.text.WordUtils

/**
 * Factor that asRadians multiplies degrees by.
 */
private const val TO_RADIANS = 0.017453294F

/**
 * One shared instance; the World?.recipeManager property returns it for every world, including
 * null.
 */
val RECIPE_MANAGER = RecipeManager()
/**
 * Shared context with the "minecraft" namespace, used by both parseStack and parseIngredient.
 */
private val JSON_CONTEXT = JsonContext("minecraft")

fun IBlockState.isAir(world: IBlockAccess, pos: BlockPos) = block.isAir(this, world, pos)

/**
 * A state counts as breakable when it is air or has no tile entity, and it is none of the four
 * excluded blocks; air passes the first test even if its block reports a tile entity.
 */
fun IBlockState.canBreak() = (material === Material.AIR || !block.hasTileEntity(this)) && this.block !== Blocks.DRAGON_EGG && this.block !== Blocks.BEDROCK && this.block !== WitcheryBlocks.FORCE && this.block !== WitcheryBlocks.BARRIER

fun IBlockState.isOf(block: Block) = this.block === block

/**
 * Takes coordinates in sixteenths of a block, so (0, 0, 0, 16, 8, 16) gives the box from 0 to 1 on
 * x and z and from 0 to 0.5 on y.
 */
fun getBlockShape(x1: Double, y1: Double, z1: Double, x2: Double, y2: Double, z2: Double) = AxisAlignedBB(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0)

fun Block.asItem(): Item = Item.getItemFromBlock(this)

operator fun BlockPos.plus(addition: Vec3i): BlockPos = this.add(addition)

operator fun BlockPos.plus(addition: Int): BlockPos = this.add(addition, addition, addition)

/**
 * Subtracts each axis by adding the negated offset.
 */
operator fun BlockPos.minus(removal: Vec3i): BlockPos = this.add(-removal.x, -removal.y, -removal.z)

/**
 * Delegates to plus(Int), so p - 2 moves p by -2 on all three axes.
 */
operator fun BlockPos.minus(removal: Int) = this + (-removal)

/**
 * Iterates every position in the box spanned by both corners; the positions come from
 * getAllInBoxMutable, so a caller that keeps one must copy it first.
 */
operator fun BlockPos.rangeTo(other: BlockPos): Iterable<BlockPos> = BlockPos.getAllInBoxMutable(this, other)

/**
 * Averages the brew colors of the non-empty stacks together with a base color that counts as one
 * sample; an item whose brew action forces a color discards everything gathered so far and
 * restarts the average from that color alone.
 */
fun getBrewColor(items: Collection<ItemStack>): Int {
    val color = 3694022
    if (items.isEmpty()) {
        return color
    }

    // Splits the packed RGB int into channels; each channel is summed, then divided by size at the
    // end.
    var red = color shr 16 and 255
    var green = color shr 8 and 255
    var blue = color and 255
    var size = 1

    for (item in items) {
        if (!item.isEmpty) {
            // Both the action and the fallback color are looked up by ItemKey, so stacks with the
            // same key contribute alike.
            val action = BrewActionManager.getAction(ItemKey.fromStack(item))

            val forcedColor = action?.forcedColor

            if (forcedColor != null) {
                val components = forcedColor.colorComponentValues

                // Dye component values lie between 0 and 1, so scaling by 255 gives a channel
                // byte; items before a forced color no longer count.
                red = (components[0] * 255).toInt()
                green = (components[1] * 255).toInt()
                blue = (components[2] * 255).toInt()
                size = 1
            } else {
                val itemColor = BrewColorsManager.getColor(ItemKey.fromStack(item))

                red += itemColor shr 16 and 255
                green += itemColor shr 8 and 255
                blue += itemColor and 255
                // For example, with only one plain item of red channel 255 the red sum is the base
                // red plus 255 and size is 2, so red ends as their mean.
                size += 1
            }
        }
    }

    red /= size
    green /= size
    blue /= size

    // Each channel is at most 255 after division, so repacking cannot spill into a neighbouring
    // channel.
    return (red shl 16) or (green shl 8) or blue
}

@JvmOverloads
inline fun getColor(items: Collection<ItemStack>, forcedColor: (ItemStack) -> EnumDyeColor? = { null }): Int {
    val color = 3694022
    if (items.isEmpty()) {
        return color
    }

    var red = color shr 16 and 255
    var green = color shr 8 and 255
    var blue = color and 255
    var size = 1

    for (item in items) {
        if (!item.isEmpty) {
            val currentColor = forcedColor(item)

            if (currentColor != null) {
                val components = currentColor.colorComponentValues

                red = (components[0] * 255).toInt()
                green = (components[1] * 255).toInt()
                blue = (components[2] * 255).toInt()
                size = 1
            } else {
                val itemColor = BrewColorsManager.getColor(ItemKey.fromStack(item))

                red += itemColor shr 16 and 255
                green += itemColor shr 8 and 255
                blue += itemColor and 255
                size += 1
            }
        }
    }

    red /= size
    green /= size
    blue /= size

    return (red shl 16) or (green shl 8) or blue
}

/**
 * True only if every position findCircleBlocks visits holds glyph: air, a different first block or
 * any change of block sets the result to null and stops the scan.
 */
fun isCircleGlyph(world: IBlockAccess, position: BlockPos, size: Int, glyph: Block): Boolean {
    var block: Block? = null

    findCircleBlocks(position, size) { pos ->
        val state = world.getBlockState(pos)

        if (state.isAir(world, pos)) {
            block = null
            false
        } else if (block == null) {
            if (state.block !== glyph) {
                false
            } else {
                block = state.block
                true
            }
        } else if (block === state.block) {
            true
        } else {
            block = null
            false
        }
    }

    return block === glyph
}

@JvmOverloads
fun getCircleGlyph(world: IBlockAccess, position: BlockPos, size: Int, breakCondition: (Block) -> Boolean = { false }): Block? {
    var block: Block? = null

    findCircleBlocks(position, size) { pos ->
        val state = world.getBlockState(pos)

        if (state.isAir(world, pos)) {
            block = null
            false
        } else if (block == null) {
            if (breakCondition(state.block)) {
                false
            } else {
                block = state.block
                true
            }
        } else if (block === state.block) {
            true
        } else {
            block = null
            false
        }
    }

    return block
}

/**
 * Calls action for each position of a ring around position at the same height, stopping once
 * action returns false. The ring is a square side at distance size + 1 on each axis, spanning size
 * + 1 positions along each side, plus diagonal steps that cut the corners.
 */
fun findCircleBlocks(position: BlockPos, size: Int, action: (BlockPos) -> Boolean) {
    val mutable = BlockPos.MutableBlockPos(position)

    // corners is how many diagonal steps fill each corner; radius is the distance of the straight
    // sides from the centre.
    val corners = size / 2
    val radius = size + 1

    // Reuses one mutable position, so the position handed to action changes on the next call.
    fun pos(x: Int, z: Int) = mutable.setPos(position.x + x, position.y, position.z + z)

    // For size 0 the loop runs once and the four diagonal calls below complete the 3 by 3 ring of
    // 8 blocks; for size 1, i runs from -1 to 1 and each side at distance 2 gets offsets -1 to 1
    // with no corner steps.
    for (i in -(size % 2) until radius) {
        if (!action(pos(-radius, i - corners))) {
            break
        }
        if (!action(pos(i - corners, -radius))) {
            break
        }
        if (!action(pos(radius, i - corners))) {
            break
        }
        if (!action(pos(i - corners, radius))) {
            break
        }

        // Corners are visited once, after the last side offset; this is the final outer iteration,
        // so a false in the inner loop also ends the scan.
        if (i == radius - 1) {
            if (size == 0) {
                if (!action(pos(-1, 1))) {
                    break
                }
                if (!action(pos(1, -1))) {
                    break
                }
                if (!action(pos(1, 1))) {
                    break
                }
                if (!action(pos(-1, -1))) {
                    break
                }
            } else {
                for (j in 1..corners) {
                    // With size 2, corners is 1 and radius is 3, so at i = 2 this visits (-2, 2),
                    // (2, -2), (2, 2) and (-2, -2).
                    if (!action(pos(j - radius, i - corners + j))) {
                        break
                    }
                    if (!action(pos(i - corners + j, j - radius))) {
                        break
                    }
                    if (!action(pos(radius - j, i - corners + j))) {
                        break
                    }
                    if (!action(pos(corners - i - j, j - radius))) {
                        break
                    }
                }
            }
        }
    }
}

/**
 * Attaches the new empty compound to the stack, so later writes through the result are stored on
 * it.
 */
fun ItemStack.getOrCreateTag(): NBTTagCompound {
    return this.tagCompound ?: NBTTagCompound().apply {
        this@getOrCreateTag.tagCompound = this
    }
}

/**
 * The potion type of a potion stack; setting it replaces the type.
 */
var ItemStack.potion: PotionType
    get() = PotionUtils.getPotionFromItem(this)
    set(value) {
        PotionUtils.addPotionToItemStack(this, value)
    }

/**
 * With max 1 the potion type is replaced; otherwise the potion's effects join the stack's custom
 * effects, of which the last max are kept.
 */
fun ItemStack.addPotion(potion: PotionType, max: Int) {
    if (max == 1) {
        this.potion = potion
        return
    }

    // Full effects include those of the current potion type and the custom ones; e.g. with two
    // existing effects, one new effect and max 2, the oldest effect is dropped.
    val effects = (PotionUtils.getFullEffectsFromItem(this) + potion.effects).takeLast(max)
    // Both tags are cleared so the kept effects are stored only as custom effects and the old
    // potion type does not add its effects again.
    getOrCreateTag().removeTag("CustomPotionEffects")
    getOrCreateTag().removeTag("Potion")
    PotionUtils.appendEffects(this, effects)
}

fun ItemStack.getDyeColor(): EnumDyeColor? = DyeUtils.colorFromStack(this).orElse(null)

fun EnumDyeColor.getDyeStack(): ItemStack {
    // The dye item's metadata is the color's dye damage value.
    return ItemStack(Items.DYE, 1, dyeDamage)
}

fun parseStack(json: JsonObject): ItemStack = CraftingHelper.getItemStack(json, JSON_CONTEXT)

fun parseIngredient(json: JsonElement): Ingredient = CraftingHelper.getIngredient(json, JSON_CONTEXT)

/**
 * Reads what writeIngredient wrote: -1 introduces a plain list of stacks, and any other id selects
 * a registered serializer that reads the rest; an unregistered id fails on the non-null assertion.
 */
fun PacketBuffer.readIngredient(): Ingredient {
    val id = readVarInt()
    return if (id == -1) {
        val size = readVarInt()

        // A zero count maps to the shared empty ingredient instead of one built from no stacks.
        if (size == 0) {
            Ingredient.EMPTY
        } else {
            val stacks = Array(size) { readItemStack() }

            Ingredient.fromStacks(*stacks)
        }
    } else {
        IngredientSerializer.REGISTRY.get(id)!!.read(this)
    }
}

fun PacketBuffer.writeIngredient(ingredient: Ingredient) {
    // Special ingredients write their serializer's registry id followed by that serializer's own
    // data.
    if (ingredient is WitcheryIngredient) {
        this.writeVarInt(IngredientSerializer.REGISTRY.getId(ingredient.serializer))

        writeSpecialIngredient(this, ingredient)
    } else {
        // Plain ingredients are sent as -1, the stack count and each matching stack, which is
        // enough to rebuild them with Ingredient.fromStacks.
        this.writeVarInt(-1)
        this.writeVarInt(ingredient.matchingStacks.size)

        for (matchingStack in ingredient.matchingStacks) {
            writeItemStack(matchingStack)
        }
    }
}

/**
 * Exists so the star-typed serializer can be cast to the ingredient's own type, letting write
 * accept it.
 */
private fun <T : WitcheryIngredient> writeSpecialIngredient(buffer: PacketBuffer, ingredient: T) {
    (ingredient.serializer as IngredientSerializer<T>).write(buffer, ingredient)
}

/**
 * Writes a presence flag before the value; readOptional must get a readValue that reads exactly
 * what writeValue wrote.
 */
inline fun <T> PacketBuffer.writeOptional(value: T?, writeValue: (T) -> Unit) {
    if (value == null) {
        writeBoolean(false)
    } else {
        writeBoolean(true)
        writeValue(value)
    }
}

inline fun <T> PacketBuffer.readOptional(readValue: () -> T): T? {
    return if (readBoolean()) {
        readValue()
    } else {
        null
    }
}

/**
 * Removes one entry from the custom effects list, whose elements are NBT compounds (tag type 10);
 * a stack without a tag is left as is.
 */
fun ItemStack.removeEffect(index: Int) {
    if (this.hasTagCompound()) {
        val tagCompound = tagCompound!!
        val effects = tagCompound.getTagList("CustomPotionEffects", 10)

        effects.removeTag(index)
    }
}

/**
 * Adds one gold line per effect, or a gray "none" line when there are none.
 */
@SideOnly(Side.CLIENT)
fun addGoldenTooltips(effects: Collection<PotionEffect>, list: MutableList<String>) {
    if (effects.isEmpty()) {
        list.add(TextFormatting.GRAY.toString() + I18n.format("effect.none"))
    } else {
        for (effect in effects) {
            var s = StringBuilder(TextFormatting.GOLD.toString())
            s.append(I18n.format(effect.effectName)).append(TextFormatting.RESET)

            // Amplifier 0 is the base level, so only higher levels get a potency suffix.
            if (effect.amplifier > 0) {
                s.append(" ").append(I18n.format("potion.potency." + effect.amplifier))
            }

            // Durations are in ticks, so effects lasting one second or less show no duration.
            if (effect.duration > 20) {
                s.append(" (").append(Potion.getPotionDurationString(effect, 1.0f)).append(")")
            }

            s.toString().also(list::add)
        }
    }
}

val EntityPlayer.extension: PlayerExtendedData
    get() = WitcheryDataExtensions.PLAYER.get(this)

/**
 * The default pitch divides 0.4 by a value in [0.8, 1.2), giving a pitch above 0.33 and up to 0.5.
 * On a server the packet is sent straight to this player's connection.
 */
fun EntityPlayer.playSoundAt(sound: SoundEvent, category: SoundCategory, volume: Float = 0.5f, pitch: Float = 0.4f / (world.rand.nextFloat() * 0.4f + 0.8f)) {
    if (this is EntityPlayerMP) {
        connection.sendPacket(SPacketSoundEffect(sound, category, posX, posY, posZ, volume, pitch))
    } else {
        world.playSound(this, posX, posY, posZ, sound, category, volume, pitch)
    }
}

/**
 * Same as the overload above, using the player's own sound category.
 */
fun EntityPlayer.playSoundAt(sound: SoundEvent, volume: Float = 0.5f, pitch: Float = 0.4f / (world.rand.nextFloat() * 0.4f + 0.8f)) {
    playSoundAt(sound, soundCategory, volume, pitch)
}

/**
 * Players never count as no-drops; other entities read a boolean flag from their persistent entity
 * data.
 */
fun EntityLivingBase.isNoDrops() = this !is EntityPlayer && entityData.getBoolean("WitcheryNoDrops")

/**
 * Writes the flag only for non-players, matching isNoDrops, which ignores it for players.
 */
fun EntityLivingBase.setNoDrops(value: Boolean) {
    if (this !is EntityPlayer) {
        entityData.setBoolean("WitcheryNoDrops", value)
    }
}

/**
 * On a server the particles are sent to this player only; on a client they spawn only when this is
 * the local player, each offset from the point and moving with standard normal spreads.
 */
fun EntityPlayer.spawnParticlesAt(particle: EnumParticleTypes, x: Double, y: Double, z: Double, speed: Double, count: Int) {
    val world = world

    if (world is WorldServer) {
        world.spawnParticle(this as EntityPlayerMP, particle, false, x, y, z, count, 1.0, 1.0, 1.0, speed)
    } else if (WitcheryResurrectedClient.clientPlayer === this) {
        repeat(count) {
            world.spawnParticle(
                particle,
                false,
                x + world.rand.nextGaussian(),
                y + world.rand.nextGaussian(),
                z + world.rand.nextGaussian(),
                world.rand.nextGaussian() * speed,
                world.rand.nextGaussian() * speed,
                world.rand.nextGaussian() * speed
            )
        }
    }
}

@Suppress("UNCHECKED_CAST")
val Class<*>.key: String
    get() = EntityList.getKey(this as Class<out Entity>).toString()

/**
 * On a server the burst is sent to clients in the world with width as the x and z spread; on a
 * client count particles spawn locally, offset by normal values scaled by width and height.
 */
@JvmOverloads
fun World.addNewParticles(particle: EnumParticleTypes, x: Double, y: Double, z: Double, speed: Double = 0.0, count: Int = 20, width: Double = 1.0, height: Double = 1.0) {
    if (this is WorldServer) {
        spawnParticle(particle, x, y, z, count, width, height, width, speed)
    } else {
        repeat(count) {
            spawnParticle(
                particle,
                false,
                x + rand.nextGaussian() * width,
                y + rand.nextGaussian() * height,
                z + rand.nextGaussian() * width,
                rand.nextGaussian() * speed,
                rand.nextGaussian() * speed,
                rand.nextGaussian() * speed
            )
        }
    }
}

fun Entity.getType(): EntityType<*> = WrappingEntityType[javaClass]

/**
 * A null id gives null without a lookup; on a server any entity with that UUID is cast to a
 * player.
 */
fun World.getPlayer(id: UUID?): EntityPlayer? {
    if (id == null) {
        return null
    }

    return if (this is WorldServer) getEntityFromUuid(id) as EntityPlayer? else getPlayerEntityByUUID(id)
}

/**
 * Hardness -1 marks an unbreakable block in Minecraft, so only that exact value returns false.
 */
@JvmOverloads
fun World.isBlockBreakable(pos: BlockPos, state: IBlockState = getBlockState(pos)) = state.getBlockHardness(this, pos) != -1F

val World?.recipeManager
    get() = RECIPE_MANAGER

/**
 * Lower-case names with underscores become capitalised words, e.g. "the_nether" gives "The
 * Nether".
 */
val DimensionType.formattedName: String
    get() {
        val unformattedName = name

        return WordUtils.capitalizeFully(unformattedName.replace("_", " "))
    }

val Biome.formattedName: String
    get() {
        val unformattedName = biomeName

        // Names already containing spaces are kept; others are split before each capital letter,
        // so "IcePlains" becomes "Ice Plains", and trim removes any leading space.
        return if (unformattedName.contains(" ")) {
            biomeName
        } else {
            Regex("(?=[A-Z])")
                .split(this.biomeName)
                .joinToString(" ")
                .trim()
        }
    }

/**
 * Spawns an entity at a random point near position, or returns null when the column found lacks
 * room or create gives null.
 */
@JvmOverloads
fun <T : Entity> World.summonEntity(
    create: World.() -> T?,
    position: BlockPos,
    minimumDistance: Int,
    maximumDistance: Int,
    action: T.() -> Unit = {}
): T? {
    // Picks 0 to 2 * radius and shifts the upper half by 2 * minimumDistance; after subtracting
    // maximumDistance the offset lies in -maximumDistance to -minimumDistance or in
    // minimumDistance + 1 to maximumDistance.
    val radius = maximumDistance - minimumDistance
    val x = (rand.nextInt(2 * radius + 1)).let {
        if (it > radius) {
            it + minimumDistance * 2
        } else it
    }
    val z = (rand.nextInt(2 * radius + 1)).let {
        if (it > radius) {
            it + minimumDistance * 2
        } else it
    }

    var spawnPosition = position.add(x - maximumDistance, 0, z - maximumDistance)

    // Climbs out of solid ground, giving up 8 blocks above the start, then descends through air
    // until it stands on a non-air block or reaches y 0.
    while (!this.isAirBlock(spawnPosition)) {
        if (spawnPosition.y >= position.y + 8) {
            break
        }
        spawnPosition = spawnPosition.up()
    }

    while (this.isAirBlock(spawnPosition)) {
        if (spawnPosition.y <= 0) {
            break
        }
        spawnPosition = spawnPosition.down()
    }

    var height = 0

    // Counts up to 6 air blocks above the ground block; at least 2 are needed for the entity to
    // stand there.
    while (this.isAirBlock(spawnPosition.up(height + 1)) && height < 6) {
        height++
    }

    if (height >= 2) {
        val creature = create()

        if (creature != null) {
            // Centres the entity on the block and places it just above its top surface.
            creature.setLocationAndAngles(spawnPosition.x + 0.5, spawnPosition.y + 1.05, spawnPosition.z + 0.5, 0f, 0f)

            // action runs before spawnEntity, so changes it makes are in place when the entity
            // joins the world.
            action(creature)

            this.spawnEntity(creature)
            return creature
        }
    }

    return null
}

/**
 * Uses the entity type's create function as the factory for the overload above.
 */
@JvmOverloads
fun <T : Entity> World.summonEntity(
    type: EntityType<T>,
    position: BlockPos,
    minimumDistance: Int,
    maximumDistance: Int,
    action: T.() -> Unit = {}
) = summonEntity(type::create, position, minimumDistance, maximumDistance, action)

/**
 * The highest nightmare level among the world's players, or DREAM with no players; the scan ends
 * early once a player is DEMONIC.
 */
val World.nightmareLevel: SpiritWorldData.NightmareLevel
    get() {
        var highestNightmareLevel: SpiritWorldData.NightmareLevel = SpiritWorldData.NightmareLevel.DREAM

        for (playerEntity in playerEntities as MutableList<EntityPlayer>) {
            val level = playerEntity.extension.spiritData.nightmareLevel

            // Levels are compared by enum order, so a later constant counts as higher.
            if (level.ordinal > highestNightmareLevel.ordinal) {
                highestNightmareLevel = level
            } else {
                continue
            }

            if (level == SpiritWorldData.NightmareLevel.DEMONIC) {
                return SpiritWorldData.NightmareLevel.DEMONIC
            }
        }

        return highestNightmareLevel
    }

val globalServer: MinecraftServer
    get() = FMLCommonHandler.instance().minecraftServerInstance

/**
 * Requires the full moon-phase factor and night at once.
 */
val World.isFullMoon: Boolean
    get() = currentMoonPhaseFactor == 1.0f && !this.isDaytime

/**
 * Visits every slot index in order, empty stacks included.
 */
inline fun IInventory.forEach(action: ItemStack.() -> Unit) {
    repeat(sizeInventory) {
        action(getStackInSlot(it))
    }
}

inline fun NBTTagList.forEachCompound(action: NBTTagCompound.() -> Unit) {
    repeat(tagCount()) {
        action(getCompoundTagAt(it))
    }
}

/**
 * Walks every regular file under a classpath resource directory; a missing resource returns
 * without calling anything. rootAction, if given, gets the root path once before the walk.
 */
fun Class<*>.iterate(dir: String, rootAction: ((Path) -> Unit)? = null, action: (Path) -> Unit) {
    val uri = getResource(dir)?.toURI() ?: return

    fun walkPath(path: Path) {
        if (rootAction != null) {
            rootAction(path)
        }

        // The walk stream holds open directory handles, so it is closed in finally even if action
        // throws.
        val stream = Files.walk(path)
        try {
            stream
                .filter(Files::isRegularFile)
                .forEach {
                    // Skips paths whose string form ends with the directory name.
                    if (!it.toString().endsWith(dir)) {
                        action(it)
                    }
                }
        } finally {
            stream.close()
        }
    }

    if (uri.scheme == "file") {
        val path = Paths.get(uri)

        walkPath(path)
    } else {
        // Non-file URIs, such as a directory inside a jar, are read through a new file system
        // closed after the walk, so paths given to action are only usable during the call.
        FileSystems.newFileSystem(uri, mapOf<String, Any>()).use {
            val path = it.getPath(dir)

            walkPath(path)
        }
    }
}

/**
 * Adapts Files.isRegularFile, which takes link options, to a one-argument filter by passing none,
 * so links are followed.
 */
private inline fun <T> Stream<T>.filter(crossinline predicate: (T, Array<LinkOption>) -> Boolean): Stream<T> =
    filter { predicate(it, arrayOf()) }

fun Float.asRadians() = this * TO_RADIANS

fun toRadians(degrees: Float) = degrees.asRadians()

/**
 * Values up to damage pass through; larger ones become the geometric mean with damage, so 16
 * capped around 4 gives sqrt(64) = 8.
 */
fun Float.capAround(damage: Float) = if (this <= damage) {
    this
} else {
    MathHelper.sqrt(this * damage)
}

/**
 * True when this class is T or a subtype of T.
 */
inline fun <reified T : Any> Class<*>.isOf(): Boolean {
    return T::class.java.isAssignableFrom(this)
}

/**
 * A null type does nothing; otherwise the type's id is used as the GUI id with the position as its
 * coordinates.
 */
fun <T : Container> ContainerType<T>?.openContainer(player: EntityPlayer, pos: BlockPos, title: ITextComponent) {
    if (this != null) {
        player.openGui(WitcheryResurrected.instance, id, player.world, pos.x, pos.y, pos.z)
    }
}

fun <T> makeColorMap(action: (EnumDyeColor) -> T): EnumMap<EnumDyeColor, T> {
    val map = EnumMap<EnumDyeColor, T>(EnumDyeColor::class.java)

    // Dye metadata 0 to 15 covers the 16 dye colors, so every color gets an entry.
    repeat(16) {
        val color = EnumDyeColor.byMetadata(it)

        map[color] = action(color)
    }

    return map
}

/**
 * Parses a block state string of the form `block[property=value,...]`.
 * Unknown blocks give air, unknown properties are skipped.
 */
fun parseBlockState(text: String): IBlockState {
    // For "minecraft:log[axis=y]" the block id is "minecraft:log" and the properties map gets axis
    // to y; text without a bracket is used whole as the block id.
    val propertiesStart = text.indexOf("[")
    val blockStateProperties = HashMap<String, String>()
    var block = text

    if (propertiesStart != -1) {
        block = text.substring(0, propertiesStart)
        val properties = text.substring(propertiesStart + 1, text.indexOf("]"))

        for (property in properties.split(",")) {
            val split = property.split("=")
            blockStateProperties[split[0]] = split[1]
        }
    }

    val registeredBlock = RegistryWrappers.BLOCKS[ResourceLocation(block)]

    if (registeredBlock != null) {
        val container = registeredBlock.blockState
        // Properties are applied over the block's base state, so any property not named keeps its
        // base value.
        var state: IBlockState = container.baseState

        for ((propertyName, propertyValue) in blockStateProperties) {
            val property: IProperty<*>? = container.getProperty(propertyName)

            if (property != null) {
                state = KotlinGenericWorkarounds.withProperty(state, property, propertyValue)
            }
        }

        return state
    } else {
        return Blocks.AIR.defaultState
    }
}

/**
 * Reads a compound tag from a JSON object, or from the string form of this element otherwise.
 */
val JsonElement.asCompoundTag: NBTTagCompound
    get() = if (isJsonObject) {
        JsonToNBT.getTagFromJson(toString())
    } else {
        // Non-object elements are read as a string; "nbt" is the member name used in the error
        // when that fails.
        JsonToNBT.getTagFromJson(JsonUtils.getString(this, "nbt"))
    }

/**
 * Reduces a possibly generic type to its class, e.g. List<String> gives List.
 */
@Suppress("CAST_NEVER_SUCCEEDS")
val Type.raw: Class<*>
    get() = `$Gson$Types`.getRawType(this)

/**
 * A wrapper that defers the registration of this registry's entries to init.
 */
fun <K, V : Any> WitcheryRegistry<K, V>.wrap(): RegistryWrapper<K, V> = RegistryWrappers.wrap(this)
