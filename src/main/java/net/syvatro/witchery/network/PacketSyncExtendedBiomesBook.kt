/*
 * Tells the other side which biome the extended biomes book in a given hand should show. The biome
 * travels as its numeric biome id and is stored on the stack through the book item's setBiome.
 */
package net.syvatro.witchery.network

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Biomes
import net.minecraft.network.PacketBuffer
import net.minecraft.util.EnumHand
import net.minecraft.world.biome.Biome
import net.syvatro.witchery.init.items.WitcheryBookItems

class PacketSyncExtendedBiomesBook() : WitcheryNetworkPacket {
    private var hand = EnumHand.MAIN_HAND
    /**
     * These defaults hold until the two-argument constructor or read replaces them.
     */
    private var biome = Biomes.DEFAULT

    constructor(hand: EnumHand, biome: Biome) : this() {
        this.hand = hand
        this.biome = biome
    }

    override fun read(buffer: PacketBuffer) {
        hand = buffer.readEnumValue(EnumHand::class.java)
        biome = Biome.getBiome(buffer.readVarInt())
    }

    override fun write(buffer: PacketBuffer) {
        buffer.writeEnumValue(hand)
        buffer.writeVarInt(Biome.getIdForBiome(biome))
    }

    override fun apply(player: EntityPlayer) {
        val stack = player.getHeldItem(hand)
        // Nothing happens if that hand no longer holds this book.
        if (stack.item == WitcheryBookItems.EXTENDED_BIOMES_BOOK) {
            WitcheryBookItems.EXTENDED_BIOMES_BOOK.setBiome(stack, biome)
        }
    }
}
