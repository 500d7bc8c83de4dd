package net.syvatro.witchery.infusion.symbol

/**
 * Each byte is an index into BranchStroke.VALUES; a negative or out-of-range byte throws when
 * read.
 */
data class StrokeArray(val array: ByteArray) : Iterable<BranchStroke> {
    val isEmpty: Boolean
        get() = array.isEmpty()

    val size: Int
        get() = array.size

    operator fun get(index: Int): BranchStroke = BranchStroke.VALUES[array[index].toInt()]

    override fun iterator() = object : Iterator<BranchStroke> {
        val handle = array.iterator()

        override fun hasNext() = handle.hasNext()

        override fun next() = BranchStroke.VALUES[handle.nextByte().toInt()]
    }

    /**
     * Hashes the bytes last to first; equal contents still give equal hashes. Example: [1, 2]
     * gives 31 * (31 + 2) + 1 = 1024.
     */
    override fun hashCode(): Int {
        var hash = 1
        for (b in array.reversed()) {
            hash = 31 * hash + b
        }
        return hash
    }

    override fun equals(other: Any?) = other is StrokeArray && other.array.contentEquals(array)

    private enum class StrokeMatchState {
        PERFECT_MATCH,  ///A direct match
        SKIP_NEXT,  //Skip the next char of the stroke to be compared (because it has been used by the current one)
        NONE
    }

    //Check for a match, or for an expanded match (ex: 2 combined strokes == one diagonal stroke)
    fun matches(other: StrokeArray): Boolean {
        var thisIndex = 0
        var otherIndex = 0

        while (thisIndex < size) {
            if (otherIndex >= other.size)
                return false

            val toMatch = this[thisIndex]

            val stroke = other[otherIndex]
            var matchState: StrokeMatchState

            //Check if the combination of two strokes can be used as a single stroke in the current one
            fun equal(a: BranchStroke, b: BranchStroke): StrokeMatchState {
                return when {
                    stroke == toMatch -> StrokeMatchState.PERFECT_MATCH
                    // The last stroke has no following stroke to pair with.
                    thisIndex == size - 1 -> StrokeMatchState.NONE
                    else -> if ((toMatch.mask or this[thisIndex + 1].mask) ==
                            (a.mask or b.mask))
                        StrokeMatchState.SKIP_NEXT
                    else
                        StrokeMatchState.NONE
                }
            }

            // Only diagonal strokes in other can cover two strokes; any other stroke must match
            // exactly.
            matchState = when (stroke) {
                BranchStroke.UP_RIGHT -> equal(BranchStroke.UP, BranchStroke.RIGHT)
                BranchStroke.DOWN_LEFT -> equal(BranchStroke.DOWN, BranchStroke.LEFT)
                BranchStroke.UP_LEFT -> equal(BranchStroke.UP, BranchStroke.LEFT)
                BranchStroke.DOWN_RIGHT -> equal(BranchStroke.DOWN, BranchStroke.RIGHT)
                else -> if (stroke == toMatch) StrokeMatchState.PERFECT_MATCH else StrokeMatchState.NONE
            }

            when (matchState) {
                StrokeArray.StrokeMatchState.PERFECT_MATCH -> {
                    ++thisIndex
                    ++otherIndex
                }
                StrokeArray.StrokeMatchState.SKIP_NEXT -> {
                    thisIndex += 2
                    ++otherIndex
                }
                StrokeArray.StrokeMatchState.NONE -> return false
            }
        }

        // Every drawn stroke must be used, so a figure does not cast a shorter one it begins with.
        return otherIndex == other.size
    }
}
