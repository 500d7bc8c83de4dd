/*
 * Tells the extended biomes book which biome to show. write sends the hand and the biome's numeric
 * id, the buffer constructor looks that id up again, and apply passes the biome to the book item's
 * setBiome.
 */
package net.syvatro.witchery.network.book

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.minecraft.util.EnumHand
import net.minecraft.world.biome.Biome
import net.syvatro.witchery.init.items.WitcheryBookItems
import net.syvatro.witchery.network.WitcheryNetworkPacket

class PacketSyncExtendedBiomesBook(private val hand: EnumHand, private val biome: Biome) : WitcheryNetworkPacket {
    /**
     * The lookup result is forced with !!, so an id that resolves to no biome throws while the
     * packet is being read.
     */
    @Suppress("unused")
    constructor(buffer: PacketBuffer) : this(buffer.func_179257_a(EnumHand::class.java), Biome.func_150568_d(buffer.func_150792_a())!!)

    override fun write(buffer: PacketBuffer) {
        buffer.func_179249_a(hand)
        buffer.func_150787_b(Biome.func_185362_a(biome))
    }

    override fun apply(player: EntityPlayer) {
        val stack = player.func_184586_b(hand)
        // The biome is applied only when the held stack is that exact book item.
        if (stack.func_77973_b() == WitcheryBookItems.EXTENDED_BIOMES_BOOK) {
            WitcheryBookItems.EXTENDED_BIOMES_BOOK.setBiome(stack, biome)
        }
    }
}
