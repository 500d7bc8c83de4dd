/*
 * Declares a block tile entity that only inherits TileEntity's behavior.
 */
package net.syvatro.witchery.block.entity

import net.minecraft.tileentity.TileEntity

/**
 * Defines no fields, so it saves no extra data.
 */
class TileEntityWolfAltar : TileEntity()
