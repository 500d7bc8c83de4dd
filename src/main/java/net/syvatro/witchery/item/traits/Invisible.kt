/*
 * Declares a memberless marker interface; implementers gain no methods or state.
 */
package net.syvatro.witchery.item.traits

interface Invisible
