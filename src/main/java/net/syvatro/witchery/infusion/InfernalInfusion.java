package net.syvatro.witchery.infusion;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.syvatro.witchery.extensions.PlayerExtendedData;
import net.syvatro.witchery.infusion.creature.CreatureAbility;
import net.syvatro.witchery.infusion.creature.CreaturePower;
import net.syvatro.witchery.infusion.creature.CreaturePowerData;
import net.syvatro.witchery.resources.CreaturePowerManager;
import net.syvatro.witchery.util.WitcheryUtils;
import net.syvatro.witchery.util.damage.DemonicDamageSource;

/**
 * The infernal infusion: a creature slain by the witch's hand gives up its power (see
 * creature_powers), holding as many charges as its sacrifice_charges. Releasing the hand then
 * spends one charge to work the power's abilities, each also taking its activation cost from the
 * infusion; the power is gone once its charges run out. The power's abilities also answer hurts
 * and falls.
 */
public class InfernalInfusion extends Infusion {
    private static final float DRAIN_DAMAGE = 4.0F;

    @Override
    public void onLeftClickEntity(World world, EntityPlayer player, Entity otherEntity) {
        if (world.field_72995_K || !(otherEntity instanceof EntityLiving)) {
            return;
        }

        EntityLiving creature = (EntityLiving) otherEntity;
        CreaturePower power = CreaturePowerManager.INSTANCE.getPower(creature.getClass());

        if (power == null || !acquireEnergy(world, player, 1, true)) {
            playFailSound(world, player);
            return;
        }

        creature.func_70097_a(new DemonicDamageSource(player), DRAIN_DAMAGE);

        if (creature.func_110143_aJ() <= 0.0F || creature.isDead) {
            absorbPower(player, creature.getClass(), power);
            playSound(world, player, SoundEvents.field_187539_bB);
        }
    }

    @Override
    public void onPlayerStoppedUsing(ItemStack itemstack, World world, EntityPlayer player, int countdown) {
        if (world.field_72995_K) {
            return;
        }

        CreaturePowerData data = WitcheryUtils.getExtension(player).creaturePower;

        if (data == null) {
            playFailSound(world, player);
            return;
        }

        int elapsedTicks = getMaxItemUseDuration() - countdown;
        RayTraceResult mop = OtherwhereInfusion.doCustomRayTrace(world, player, true, 32.0);
        CreaturePower power = data.getPower();

        int cost = 0;
        for (CreatureAbility ability : power.getAbilities()) {
            cost += ability.activateCost(world, player, elapsedTicks, mop);
        }

        if (consumeCharges(world, player, cost) && spendCreatureCharge(player)) {
            for (CreatureAbility ability : power.getAbilities()) {
                ability.onActivate(world, player, elapsedTicks, mop);
            }
        }
    }

    @Override
    public void onHurt(EntityPlayer player, LivingHurtEvent event) {
        CreaturePowerData data = WitcheryUtils.getExtension(player).creaturePower;

        if (data != null) {
            for (CreatureAbility ability : data.getPower().getAbilities()) {
                ability.onDamage(player.field_70170_p, player, event);
            }
        }
    }

    @Override
    public void onFalling(World world, EntityPlayer player, LivingFallEvent event) {
        CreaturePowerData data = WitcheryUtils.getExtension(player).creaturePower;

        if (data != null) {
            for (CreatureAbility ability : data.getPower().getAbilities()) {
                ability.onFalling(world, player, event);
            }
        }
    }

    /**
     * Gives the player the creature's power with its full sacrifice charges, replacing any power
     * held before.
     */
    public static void absorbPower(EntityPlayer player, Class<? extends Entity> creatureType, CreaturePower power) {
        WitcheryUtils.getExtension(player).creaturePower = new CreaturePowerData(creatureType, power.getSacrificeCharges());
        syncPlayer(player.field_70170_p, player);
    }

    /**
     * Spends one charge of the player's creature power; the last charge takes the power away.
     * False when the player holds no power.
     */
    public static boolean spendCreatureCharge(EntityPlayer player) {
        PlayerExtendedData playerEx = WitcheryUtils.getExtension(player);
        CreaturePowerData data = playerEx.creaturePower;

        if (data == null || data.getCharges() <= 0) {
            return false;
        }

        playerEx.creaturePower = data.getCharges() > 1 ? new CreaturePowerData(data.getEntityType(), data.getCharges() - 1) : null;
        syncPlayer(player.field_70170_p, player);
        return true;
    }
}
