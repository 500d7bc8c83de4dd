/*
 * Extends the witch crop with a NONE, BOTTOM or TOP shape so a ripe single plant can become a
 * two-block stack. changeSize does that growth. It runs from func_176487_g on the server, and from
 * the tick when the value read above is at least 9. func_176221_a labels each half from its
 * neighbours, and BOTTOM gets a different box.
 */
package net.syvatro.witchery.block

import java.util.Random
import java.util.Locale

import net.minecraft.block.Block
import net.minecraft.block.properties.PropertyEnum
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.util.IStringSerializable
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryIngredientItems

class BlockWormwoodCrop : BlockWitchCrop({ WitcheryIngredientItems.WORMWOOD }) {
    companion object {
        private val STATE = PropertyEnum.func_177709_a("state", State::class.java)
    }
    
    enum class State : IStringSerializable {
        NONE,
        BOTTOM,
        TOP;
        
        override fun func_176610_l() = name.toLowerCase(Locale.ROOT)!!
    }
    
    init {
        // The block starts at NONE; BOTTOM and TOP are only written by changeSize or derived in
        // func_176221_a.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(STATE, State.NONE))
    }

    override fun func_185496_a(state: IBlockState, source: IBlockAccess, pos: BlockPos) = 
            if (state.func_177229_b(STATE) == State.BOTTOM) field_185505_j!! else super.func_185496_a(state, source, pos)

    override fun func_176221_a(state: IBlockState, world: IBlockAccess, pos: BlockPos): IBlockState {
        var state = super.func_176221_a(state, world, pos)

        // Only states passing func_185525_y are relabelled. A block of this kind below makes this
        // TOP; otherwise one above makes it BOTTOM; with neither, the stored STATE stays.
        if (func_185525_y(state)) {
            val down = world.func_180495_p(pos.func_177977_b())
            if (down.func_177230_c() == this) {
                state = state.func_177226_a(STATE, State.TOP)
            } else {
                val up = world.func_180495_p(pos.func_177984_a())
                if (up.func_177230_c() == this) {
                    state = state.func_177226_a(STATE, State.BOTTOM)
                }
            }
        }
        
        return state
    }

    override fun func_176473_a(worldIn: World, pos: BlockPos, state: IBlockState, isClient: Boolean): Boolean {
        // A NONE state always reports true, even when super reports false, while BOTTOM and TOP
        // fall back to super.
        return super.func_176473_a(worldIn, pos, state, isClient) ||
                state.func_177229_b(STATE) == State.NONE
    }

    override fun func_176487_g(world: World, pos: BlockPos, state: IBlockState) {
        if (world.field_72995_K) {
            return
        }

        // Super's step runs only when changeSize wrote nothing, so one call either stacks the
        // plant or does the inherited step, never both.
        if (!changeSize(world, pos, state)) {
            super.func_176487_g(world, pos, state)
        }
    }

    override fun func_180650_b(world: World, pos: BlockPos, state: IBlockState, rand: Random) {
        super.func_180650_b(world, pos, state, rand)
        
        // changeSize gets the state as passed in before super ran, not whatever super may have
        // written to the world.
        if (world.func_175671_l(pos.func_177984_a()) >= 9) {
            changeSize(world, pos, state)
        }
    }
    
    // Turns a fully grown single crop into a two-block tall plant when there is room above
    private fun changeSize(world: World, pos: BlockPos, state: IBlockState): Boolean {
        // All must hold: STATE is NONE, age is at least func_185526_g(), a different block is
        // below and func_175623_d is true above. Any miss returns false with no writes.
        if (state.func_177229_b(STATE) == State.NONE) {
            val age = func_185527_x(state)

            if (age >= func_185526_g()) {
                val down = world.func_180495_p(pos.func_177977_b())
                val block = down.func_177230_c()
                if (block != this) {
                    if (world.func_175623_d(pos.func_177984_a())) {
                        // The bottom keeps its age and is written first, then the top is built
                        // from the default state with only STATE set. Both writes use flag 3.
                        world.func_180501_a(pos, state.func_177226_a(STATE, State.BOTTOM), 3)
                        world.func_180501_a(pos.func_177984_a(), func_176223_P().func_177226_a(STATE, State.TOP), 3)
                        return true
                    }
                }
            }
        }
        
        return false
    }
    
    override fun func_180661_e() = BlockStateContainer.Builder(this)
            .add(func_185524_e())
            .add(STATE).build()
}
