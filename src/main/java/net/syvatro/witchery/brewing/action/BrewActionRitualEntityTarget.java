/*
 * Runs a brew ritual against the creature bound to the taglock kit on top of the action list. It
 * checks the kit, the bound entity, the entity's distance from the ritual and the target circles
 * in that order, and each failed check returns its own failure status. When all checks pass, it
 * builds new effect modifiers at the entity's position and marks the taglock as used. It then
 * applies the ritual unless hunter clothes, an area marker or a voodoo poppet protects the target.
 */
package net.syvatro.witchery.brewing.action;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.block.BlockAreaMarker;
import net.syvatro.witchery.brewing.ItemKey;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.brewing.ModifiersImpact;
import net.syvatro.witchery.brewing.ModifiersRitual;
import net.syvatro.witchery.brewing.RitualStatus;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;
import net.syvatro.witchery.item.ItemHunterClothes;
import net.syvatro.witchery.item.ItemTaglockKit;
import net.syvatro.witchery.item.WitcheryPoppetItems;
import net.syvatro.witchery.util.EntityUtil;

public class BrewActionRitualEntityTarget extends BrewActionRitual {
    public BrewActionRitualEntityTarget(ItemKey itemKey, BrewActionSerializer<?> serializer, int powerCost) {
        super(itemKey, serializer, powerCost, false);
    }

    @Override
    public RitualStatus updateRitual(MinecraftServer server, BrewActionList actionList, World world, BlockPos position, ModifiersRitual modifiers, ModifiersImpact modifiersImpact, ModifiersEffect modifiersEffect) {
        // Only a bound taglock kit can name an entity, so any other top item fails before the
        // entity lookup is attempted.
        if (actionList.getTopItemStack().func_77973_b() != WitcheryGeneralItems.BOUND_TAGLOCK_KIT)
            return RitualStatus.failure(RitualStatus.Failure.OTHER_FAILURE);

        EntityLivingBase boundEntity = ItemTaglockKit.getBoundEntity(world, actionList.getTopItemStack(), 0);
        if (boundEntity == null)
            return RitualStatus.failure(RitualStatus.Failure.OTHER_FAILURE);

        // The allowed range depends on the coven size and the leonard flag, measured against both
        // the entity's position and its dimension.
        if (!isDistanceAllowed(world, position, boundEntity.func_180425_c(), boundEntity.field_71093_bK, modifiers.covenSize, modifiers.leonard))
            return RitualStatus.failure(RitualStatus.Failure.TARGET_TOO_FAR);

        if (!actionList.isTargetLocationValid(server, world, position, modifiers.getTarget(), modifiers.getDimension(), modifiers))
            return RitualStatus.failure(RitualStatus.Failure.INVALID_CIRCLES);

        // The modifiersEffect parameter is reassigned rather than changed, so the caller's object
        // is left as it was, and the ritual effect is centred on the entity instead of the ritual
        // position.
        modifiersEffect = new ModifiersEffect(1, 1, false, boundEntity.func_174791_d(), true, modifiers.covenSize, EntityUtil.playerOrFake(world, null));
        modifiers.taglockUsed = true;

        // The protections are checked in order and stop at the first that holds, so the
        // area-marker lookup is skipped when the clothes already protect the target.
        boolean immune = ItemHunterClothes.isCurseProtectionActive(boundEntity);
        if (!immune) {
            immune = BlockAreaMarker.AreaMarkerRegistry.instance().isProtectionActive(boundEntity, null);
        }

        // Because of short-circuiting, the poppet check runs only when neither clothes nor area
        // marker protected the entity.
        if (!immune && !WitcheryPoppetItems.voodooProtectionActivated(null, ItemStack.field_190927_a, boundEntity, 1)) {
            actionList.applyRitualToEntity(boundEntity.field_70170_p, boundEntity, modifiers, modifiersEffect);
        }

        // Success is returned whether or not a protection stopped the ritual from being applied.
        return RitualStatus.success(true);
    }
}
