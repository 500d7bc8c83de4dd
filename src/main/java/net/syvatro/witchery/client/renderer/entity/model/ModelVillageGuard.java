/*
 * Adds a nose to the standard biped and poses the arms for bow use. func_78086_a resets both arm
 * poses to EMPTY each frame. Only when the main-hand item is an ItemBow and the guard reports
 * swinging arms does it set BOW_AND_ARROW on the side matching the entity's primary hand. The
 * animation override only delegates to the inherited version.
 */
package net.syvatro.witchery.client.renderer.entity.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHandSide;
import net.syvatro.witchery.entity.EntityVillageGuard;

public class ModelVillageGuard extends ModelBiped {
    /**
     * Field initializers run after super(...) but before the constructor body, so nose already
     * exists when it is positioned and attached.
     */
    public ModelRenderer nose = new ModelRenderer(this, 24, 0);

    public ModelVillageGuard() {
        super(0.0F, 0.0F, 64, 64);
        this.nose.func_78793_a(0.0F, -2.0F, 0.0F);
        this.nose.func_78790_a(-1.0F, -1.0F, -6.0F, 2, 4, 2, 0.0F);
        this.field_78116_c.func_78792_a(this.nose);
    }

    @Override
    public void func_78086_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTickTime) {
        super.func_78086_a(entity, limbSwing, limbSwingAmount, partialTickTime);
        // Clearing both poses after the super call keeps a bow pose from an earlier frame from
        // lingering once the condition fails.
        this.field_187076_m = ArmPose.EMPTY;
        this.field_187075_l = ArmPose.EMPTY;
        ItemStack itemstack = entity.func_184614_ca();
        // Because && short-circuits, the EntityVillageGuard cast runs only when a bow is held, but
        // then the entity must be of that type.
        if (itemstack.func_77973_b() instanceof ItemBow && ((EntityVillageGuard)entity).isSwingingArms()) {
            // A right primary hand puts the pose on field_187076_m; any other side puts it on
            // field_187075_l.
            if (entity.func_184591_cq() == EnumHandSide.RIGHT) {
                this.field_187076_m = ArmPose.BOW_AND_ARROW;
            } else {
                this.field_187075_l = ArmPose.BOW_AND_ARROW;
            }
        }

    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
    }
}
