/*
 * Teleportation rite step that pulls the creature bound to a sacrificed taglock to the circle. The
 * sacrifice is found by a long identifier parsed from JSON. teleport returns true only after a
 * successful transfer, and it tells the initiating player in red text when the target was
 * protected.
 */
package net.syvatro.witchery.rite.effect;

import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function1;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.syvatro.witchery.block.BlockAreaMarker;
import net.syvatro.witchery.block.entity.TileEntityCircle;
import net.syvatro.witchery.init.WitcheryDimensions;
import net.syvatro.witchery.item.ItemHunterClothes;
import net.syvatro.witchery.item.ItemTaglockKit;
import net.syvatro.witchery.item.WitcheryPoppetItems;
import net.syvatro.witchery.potion.PotionEnderInhibition;
import net.syvatro.witchery.rite.sacrifice.ItemRiteSacrifice;
import net.syvatro.witchery.util.TeleportationUtil;

public class RiteEffectTeleportEntity extends RiteEffectTeleportation {
    /**
     * "target" is parsed into the key later used to look up ritual.sacrificedItems; the radius,
     * defaulting to 3, goes to the parent teleportation effect.
     */
    public static final Function1<JsonObject, RiteEffectTeleportEntity> DESERIALIZER = json -> new RiteEffectTeleportEntity(
        ItemRiteSacrifice.parseIdentifier(json.get("target").getAsString()),
        JsonUtils.func_151208_a(json, "radius", 3)
    );

    private final long target;

    public RiteEffectTeleportEntity(long target, int radius) {
        super(radius);

        this.target = target;
    }

    @Override
    protected boolean teleport(World world, BlockPos pos, TileEntityCircle.ActivatedRitual ritual) {
        // On the client world nothing happens and the method returns false.
        if (!world.field_72995_K) {
            RiteEffect.SacrificedItem sacrificedItem = (RiteEffect.SacrificedItem) ritual.sacrificedItems.get(target);
            if (sacrificedItem != null) {
                EntityLivingBase entity = ItemTaglockKit.getBoundEntity(world, sacrificedItem.getStack(), 0);
                // A missing bound entity, or either the entity or this world being in the spirit
                // world, means no teleport and no message.
                if (entity != null && !WitcheryDimensions.SPIRIT_WORLD.isInDimension(entity) && !WitcheryDimensions.SPIRIT_WORLD.isCurrentDimension(world)) {
                    EntityPlayer player = ritual.getInitiatingPlayer(world);

                    boolean isImmune = ItemHunterClothes.isCurseProtectionActive(entity);

                    if (!isImmune) {
                        // The area-marker lookup only runs when hunter clothes gave no protection.
                        isImmune = BlockAreaMarker.AreaMarkerRegistry.instance().isProtectionActive(entity, this);
                    }

                    // If immunity held, the dissipating message is sent; if voodoo protection or
                    // ender inhibition blocked the transfer instead, the voodoo message is sent
                    // for either.
                    if (!isImmune && !WitcheryPoppetItems.voodooProtectionActivated(player, null, entity, true, true) && PotionEnderInhibition.canTeleport(entity, 3)) {
                        // The entity arrives at pos in this world's dimension.
                        TeleportationUtil.teleportToLocation(pos, world.field_73011_w.getDimension(), entity, true);

                        return true;
                    }

                    // Without an initiating player, a blocked teleport fails silently.
                    if (player != null) {
                        if (isImmune) {
                            player.func_145747_a(new TextComponentTranslation("rite.witchery.magic_dissipating").func_150255_a(new Style().func_150238_a(TextFormatting.RED)));
                        } else {
                            player.func_145747_a(new TextComponentTranslation("rite.witchery.voodoo_protection_present").func_150255_a(new Style().func_150238_a(TextFormatting.RED)));
                        }
                    }
                }
            }
        }

        // False covers the client side, a missing sacrifice or binding, the spirit world and any
        // protection.
        return false;
    }
}
