/*
 * Predicate that accepts a value only when it is a path to an existing regular file.
 */
package net.syvatro.witchery.util

import java.nio.file.Files
import java.nio.file.Path
import java.util.function.Predicate

class RegularFilePredicate<T> : Predicate<T> {
    /**
     * The argument is cast to Path, so a value of any other type throws ClassCastException.
     */
    override fun test(it: T) = Files.isRegularFile(it as Path)
}
