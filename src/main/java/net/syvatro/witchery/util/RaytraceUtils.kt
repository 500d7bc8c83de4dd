/*
 * A singleton object with no members, state or functions.
 */
package net.syvatro.witchery.util

object RaytraceUtils
