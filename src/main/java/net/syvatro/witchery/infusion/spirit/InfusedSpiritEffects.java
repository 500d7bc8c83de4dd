/*
 * Holds one shared static instance of each infused spirit effect as a constant.
 */
package net.syvatro.witchery.infusion.spirit;

import java.util.ArrayList;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.tileentity.TileEntity;

public class InfusedSpiritEffects {

	/**
	 * Declared before the constants, so it is already initialised while their constructors run
	 * during static initialisation.
	 */
	public static final ArrayList<InfusedSpiritEffect> effectList = new ArrayList<>();

	public static final InfusedSpiritEffect POPPET_ENHANCEMENT = new InfusedSpiritEnhancedPoppetEffect((byte) 3, (byte) 1, (byte) 1, (byte) 1);
	public static final InfusedSpiritEffect SENTINAL = new InfusedSpiritSentinelEffect((byte) 3, (byte) 3, (byte) 0, (byte) 0);
	public static final InfusedSpiritEffect SCREAMER = new InfusedSpiritScreamerEffect((byte) 3, (byte) 0, (byte) 2, (byte) 0);
	public static final InfusedSpiritEffect TWISTER = new InfusedSpiritTwisterEffect((byte) 3, (byte) 0, (byte) 0, (byte) 2);
	public static final InfusedSpiritEffect GHOST_WALKER = new InfusedSpiritGhostWalkerEffect((byte) 3, (byte) 1, (byte) 1, (byte) 0);
	/**
	 * An anonymous subclass named "death" whose doUpdateEffect returns true on every call and
	 * ignores the tile, the trigger flag and the entity list.
	 */
	public static final InfusedSpiritEffect DEATH = new InfusedSpiritEffect("death", (byte) 0, (byte) 5, (byte) 5, (byte) 5, false) {
		@Override
		public boolean doUpdateEffect(TileEntity tile, boolean trigger, ArrayList<EntityLivingBase> nearbyLivingEntities) {
			return true;
		}
	};
}
