package net.minecraft.item

import net.minecraft.nbt.NBTTagCompound

/**
 * An item whose stacks can be dyed in the crafting grid. The colour is kept as an RGB int under
 * display/color in the stack's tag, where the game keeps leather armour's.
 */
interface Dyeable {
    fun hasColor(stack: ItemStack): Boolean = getDisplay(stack)?.hasKey(COLOR, NUMBER) == true

    /**
     * An undyed stack answers white, which leaves a tint unchanged.
     */
    fun getColor(stack: ItemStack): Int = getDisplay(stack)?.takeIf { it.hasKey(COLOR, NUMBER) }?.getInteger(COLOR) ?: UNDYED

    fun setColor(stack: ItemStack, color: Int) {
        stack.func_190925_c(DISPLAY).setInteger(COLOR, color)
    }

    companion object {
        private const val DISPLAY = "display"
        private const val COLOR = "color"
        private const val NUMBER = 99
        private const val UNDYED = 0xFFFFFF

        private fun getDisplay(stack: ItemStack): NBTTagCompound? =
            stack.tagCompound?.takeIf { it.hasKey(DISPLAY, 10) }?.getCompoundTag(DISPLAY)

        /**
         * Mixes the stack's colour (when it has one) with the dyes: the channels are averaged,
         * then scaled so the brightest channel matches the average brightness of the colours
         * mixed. The stack is changed in place, to a single item, and returned; a stack of an item
         * that isn't Dyeable is returned unchanged.
         */
        @JvmStatic
        fun dyeItem(stack: ItemStack, colors: List<EnumDyeColor>): ItemStack {
            val item = stack.item as? Dyeable ?: return stack
            val mixed = ArrayList<Int>()

            if (item.hasColor(stack)) {
                mixed += item.getColor(stack)
            }

            colors.mapTo(mixed) { it.colorValue }

            if (mixed.isEmpty()) {
                return stack
            }

            var red = 0
            var green = 0
            var blue = 0
            var brightness = 0

            for (color in mixed) {
                val r = color shr 16 and 255
                val g = color shr 8 and 255
                val b = color and 255

                red += r
                green += g
                blue += b
                brightness += maxOf(r, g, b)
            }

            red /= mixed.size
            green /= mixed.size
            blue /= mixed.size
            brightness /= mixed.size

            val brightest = maxOf(red, green, blue)

            if (brightest > 0) {
                red = red * brightness / brightest
                green = green * brightness / brightest
                blue = blue * brightness / brightest
            }

            stack.count = 1
            item.setColor(stack, (red shl 16) or (green shl 8) or blue)
            return stack
        }
    }
}
