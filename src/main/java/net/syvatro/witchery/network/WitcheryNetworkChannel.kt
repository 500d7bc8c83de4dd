/*
 * Carries all of the mod's packets over one Forge simple channel by wrapping each in a single
 * Message type, with a private integer id that says which packet class is inside. init must run
 * first: it registers Message for both sides and fills the class-to-id map and the
 * class-to-factory map that decoding reads. The send methods wrap a packet and route it to the
 * server, one player, a dimension, everyone, players tracking an entity, or players near a point.
 * On arrival, Message reads the id, rebuilds the packet with its factory, and hands it to the
 * receiving side's player on the world thread.
 */
package net.syvatro.witchery.network

import io.netty.buffer.ByteBuf
import net.minecraft.entity.Entity
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.network.NetHandlerPlayServer
import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.network.resources.PacketUpdateRecipes
import net.minecraft.util.IntIdentityHashBiMap
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.fml.common.FMLCommonHandler
import net.minecraftforge.fml.common.network.NetworkRegistry
import net.minecraftforge.fml.common.network.NetworkRegistry.TargetPoint
import net.minecraftforge.fml.common.network.simpleimpl.IMessage
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext
import net.minecraftforge.fml.relauncher.Side
import net.syvatro.witchery.WitcheryResurrected
import net.syvatro.witchery.WitcheryResurrectedClient
import net.syvatro.witchery.network.book.PacketSyncCircleMagicBook
import net.syvatro.witchery.network.book.PacketSyncDynamicBook
import net.syvatro.witchery.network.book.PacketSyncExtendedBiomesBook
import net.syvatro.witchery.network.book.PacketSyncImmortalObservationsBook
import net.syvatro.witchery.network.book.PacketSyncWitchesBrewsBook
import net.syvatro.witchery.network.medallion.PacketChooseFamiliar
import net.syvatro.witchery.network.medallion.PacketColorFamiliar
import net.syvatro.witchery.network.medallion.PacketFormCheat
import net.syvatro.witchery.network.medallion.PacketInfusionCheat
import net.syvatro.witchery.network.medallion.PacketSummonFamiliar
import net.syvatro.witchery.network.medallion.PacketTransformationCheat
import net.syvatro.witchery.network.resources.PacketCheckCompatibilityMode
import net.syvatro.witchery.network.resources.PacketUpdateAlternateFormStats
import net.syvatro.witchery.network.resources.PacketUpdateBrewActions
import net.syvatro.witchery.network.resources.PacketUpdateCreaturePowers
import net.syvatro.witchery.network.resources.PacketUpdateRites
import net.syvatro.witchery.network.resources.PacketUpdateSpiritEffects
import net.syvatro.witchery.network.resources.PacketUpdateSymbolEffects
import kotlin.reflect.KClass
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object WitcheryNetworkChannel {
    /**
     * Gives each registered packet class an integer id; toBytes writes a class's id and fromBytes
     * maps that id back to the class.
     */
    private val types = IntIdentityHashBiMap<KClass<out WitcheryNetworkPacket>>(16)

    /**
     * Holds one factory per packet class, which builds an instance by reading the packet's fields
     * from an incoming buffer; it is filled in step with types.
     */
    private val constructors = HashMap<KClass<out WitcheryNetworkPacket>, (PacketBuffer) -> WitcheryNetworkPacket>()

    private val CHANNEL = NetworkRegistry.INSTANCE.newSimpleChannel("witchery:network")

    @JvmStatic
    fun init() {
        // Both sides register the same Message with discriminator 0, so Forge sees one message
        // type and the actual packet kind travels as the id written inside it.
        CHANNEL.registerMessage(Message::onMessage, Message::class.java, 0, Side.SERVER)
        CHANNEL.registerMessage(Message::onMessage, Message::class.java, 0, Side.CLIENT)

        // These calls set the ids, so adding a packet anywhere but the end renumbers every class
        // after it.
        registerMessage<PacketCheckCompatibilityMode>(::PacketCheckCompatibilityMode)
        registerMessage<PacketUpdateRecipes>(::PacketUpdateRecipes)

        registerMessage<PacketUpdateAlternateFormStats>(::PacketUpdateAlternateFormStats)
        registerMessage<PacketUpdateSymbolEffects>(::PacketUpdateSymbolEffects)
        registerMessage<PacketUpdateRites>(::PacketUpdateRites)
        registerMessage<PacketUpdateBrewActions>(::PacketUpdateBrewActions)
        registerMessage<PacketUpdateCreaturePowers>(::PacketUpdateCreaturePowers)
        registerMessage<PacketUpdateSpiritEffects>(::PacketUpdateSpiritEffects)

        registerMessage<PacketFormCheat>(::PacketFormCheat)
        registerMessage<PacketInfusionCheat>(::PacketInfusionCheat)
        registerMessage<PacketTransformationCheat>(::PacketTransformationCheat)

        registerMessage<PacketChooseFamiliar>(::PacketChooseFamiliar)
        registerMessage<PacketColorFamiliar>(::PacketColorFamiliar)
        registerMessage<PacketSummonFamiliar>(::PacketSummonFamiliar)

        registerMessage<PacketChant>(::PacketChant)
        registerMessage<PacketSyncCurses>(::PacketSyncCurses)
        registerMessage<PacketBrewPrepared>(::PacketBrewPrepared)
        registerMessage<PacketParticles>(::PacketParticles)
        registerMessage<PacketAddGraveyardMist>(::PacketAddGraveyardMist)

        registerMessage<PacketEyePosition>(::PacketEyePosition)
        registerMessage<PacketPlayerStyle>(::PacketPlayerStyle)
        registerMessage<PacketPlayerSync>(::PacketPlayerSync)
        registerMessage<PacketPushTarget>(::PacketPushTarget)
        registerMessage<PacketSpellPrepared>(::PacketSpellPrepared)

        registerMessage<PacketClearFallDamage>(::PacketClearFallDamage)

        registerMessage<PacketSyncEntitySize>(::PacketSyncEntitySize)

        registerMessage<PacketSyncDynamicBook>(::PacketSyncDynamicBook)
        registerMessage<PacketSyncCircleMagicBook>(::PacketSyncCircleMagicBook)
        registerMessage<PacketSyncExtendedBiomesBook>(::PacketSyncExtendedBiomesBook)
        registerMessage<PacketSyncWitchesBrewsBook>(::PacketSyncWitchesBrewsBook)
        registerMessage<PacketSyncImmortalObservationsBook>(::PacketSyncImmortalObservationsBook)

        registerMessage<PacketExtendedPlayerSync>(::PacketExtendedPlayerSync)

        registerMessage<PacketHowl>(::PacketHowl)

        registerMessage<PacketExtendedVillagerSync>(::PacketExtendedVillagerSync)

        registerMessage<PacketSelectPlayerAbility>(::PacketSelectPlayerAbility)

        registerMessage<PacketPartialExtendedPlayerSync>(::PacketPartialExtendedPlayerSync)
    }

    // Packet ids are handed out in registration order, so both sides must register in the same order
    private inline fun <reified T: WitcheryNetworkPacket> registerMessage(noinline factory: (PacketBuffer) -> T) {
        // Because T is reified, the class key comes from the type argument, so each call names
        // only the packet type and its constructor.
        val key = T::class
        types.func_186808_c(key)
        constructors[key] = factory
    }

    @JvmStatic
    fun sendToServer(packet: WitcheryNetworkPacket) {
        CHANNEL.sendToServer(Message(packet))
    }

    @JvmStatic
    fun sendTo(packet: WitcheryNetworkPacket, player: EntityPlayerMP) {
        CHANNEL.sendTo(Message(packet), player)
    }

    @JvmStatic
    fun sendToDimension(packet: WitcheryNetworkPacket, dimension: Int) {
        CHANNEL.sendToDimension(Message(packet), dimension)
    }

    @JvmStatic
    fun sendToAll(packet: WitcheryNetworkPacket) {
        CHANNEL.sendToAll(Message(packet))
    }

    @JvmStatic
    fun sendToAllTracking(packet: WitcheryNetworkPacket, entity: Entity) {
        CHANNEL.sendToAllTracking(Message(packet), entity)
    }

    @JvmStatic
    @JvmOverloads
    fun sendToAllTracking(packet: WitcheryNetworkPacket, world: World, x: Double, y: Double, z: Double, range: Double = 16.0) {
        // The target point takes the world's dimension, and range defaults to 16.0 when Java or
        // Kotlin callers leave it out.
        CHANNEL.sendToAllTracking(Message(packet), TargetPoint(world.field_73011_w.dimension, x, y, z, range))
    }

    @JvmStatic
    @JvmOverloads
    fun sendToAllAround(packet: WitcheryNetworkPacket, world: World, pos: BlockPos, range: Double = 16.0) {
        // The point is centred on the block horizontally but sits at its bottom face: BlockPos (3,
        // 64, -2) becomes (3.5, 64.0, -1.5) with range 16.0.
        CHANNEL.sendToAllAround(Message(packet), TargetPoint(world.field_73011_w.dimension, pos.func_177958_n() + 0.5, pos.func_177956_o().toDouble(), pos.func_177952_p() + 0.5, range))
    }

    @JvmStatic
    @JvmOverloads
    fun sendToAllAround(packet: WitcheryNetworkPacket, world: World, x: Double, y: Double, z: Double, range: Double = 16.0) {
        CHANNEL.sendToAllAround(Message(packet), TargetPoint(world.field_73011_w.dimension, x, y, z, range))
    }

    /**
     * Netty passes a plain ByteBuf, and wrapping it gives the PacketBuffer type that the factories
     * and write take. A buffer that already is a PacketBuffer is used as is.
     */
    private fun ByteBuf.toPacketBuffer(): PacketBuffer = if (this is PacketBuffer) this else PacketBuffer(this)

    /**
     * Outgoing instances are built with a packet, while Forge builds incoming ones with the empty
     * constructor and then calls fromBytes to fill them.
     */
    class Message : IMessage {
        // Reading this before the packet constructor or fromBytes has set it throws
        // UninitializedPropertyAccessException.
        private lateinit var packet: WitcheryNetworkPacket

        constructor()

        constructor(packet: WitcheryNetworkPacket) {
            this.packet = packet
        }

        override fun fromBytes(buf: ByteBuf) {
            val buffer = buf.toPacketBuffer()
            // The id is read first, and the factory then reads the packet's own fields from the
            // rest of the same buffer. An id with no registered class throws at !!, and a class
            // missing from constructors makes getValue throw NoSuchElementException.
            packet = constructors.getValue(types.func_186813_a(buffer.func_150792_a())!!)(buffer)
        }

        override fun toBytes(buf: ByteBuf) {
            val buffer = buf.toPacketBuffer()
            // The id goes first to keep the layout that fromBytes expects: the id, then the
            // packet's own bytes.
            buffer.func_150787_b(types.func_186815_a(packet::class))

            packet.write(buffer)
        }

        // This is the handler for both sides; returning null means no reply message is sent.
        fun onMessage(ctx: MessageContext): IMessage? {
            val handler = ctx.netHandler
            // The work is queued onto the world's thread, so apply runs with the game logic rather
            // than on the network thread that delivered the message.
            FMLCommonHandler.instance().getWorldThread(handler).func_152344_a(object: Runnable { override fun run() {
                // On the server, the player is the one tied to the connection the packet arrived
                // on, and on the client it is the local client player. In any other case it is
                // null, and the packet is dropped without apply being called.
                val player = when {
                    handler is NetHandlerPlayServer -> handler.field_147369_b
                    WitcheryResurrected.isClient() -> WitcheryResurrectedClient.clientPlayer
                    else -> null
                }

                player?.let { packet.apply(it) }
            }})

            return null
        }
    }
}
