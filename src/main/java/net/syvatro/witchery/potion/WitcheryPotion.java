/*
 * Base for the mod's effects, adding incurable, permanent and hidden-text flags that subclasses
 * set through the setters, as their constructors do. Icons for the inventory and HUD come from a
 * texture path derived from each effect's registry name and are cached in a static map. For
 * subclasses that also implement IHandleRenderLiving, adding or removing the effect sends an add
 * or remove packet to every player in the entity's world, so clients learn of the effect.
 */
package net.syvatro.witchery.potion;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketEntityEffect;
import net.minecraft.network.play.server.SPacketRemoveEntityEffect;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.WitcheryResurrected;

public class WitcheryPotion extends Potion {
    /**
     * Shared by all instances, keyed by potion and filled lazily on first render.
     */
    private static final Map<Potion, ResourceLocation> TEXTURES = new HashMap<>();

    /**
     * When true, hidden-text effects draw no "unknown" label either.
     */
    protected boolean hideUnknownText;
    private boolean inventoryTextHidden;
    private boolean incurable;
    private boolean permanent;

    public WitcheryPotion(int color) {
        this(false, color);
    }

    public WitcheryPotion(boolean debuff, int color) {
        super(debuff, color);
    }

    public static boolean isDebuff(Potion potion) {
        return potion.isBadEffect();
    }

    /**
     * Potions outside this class always count as curable; ours count as curable unless
     * setIncurable was called.
     */
    public static boolean isCurable(Potion potion) {
        return !(potion instanceof WitcheryPotion) || ((WitcheryPotion) potion).isCurable();
    }

    public WitcheryPotion getPotion() {
        return this;
    }

    public boolean isCurable() {
        return !this.incurable;
    }

    public boolean isPermanent() {
        return this.permanent;
    }

    public void setIncurable() {
        this.incurable = true;
    }

    public void setPermanent() {
        this.permanent = true;
    }

    protected void hideInventoryText() {
        this.inventoryTextHidden = true;
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void init() {
    }

    @Override
    public void applyAttributesModifiersToEntity(EntityLivingBase entity, AbstractAttributeMap attributes, int amplifier) {
        super.applyAttributesModifiersToEntity(entity, attributes, amplifier);

        if (this instanceof IHandleRenderLiving) {
            // The effect is read back from the entity after super runs, so the packet carries its
            // current amplifier and duration.
            PotionEffect effect = entity.getActivePotionEffect(this);

            for (EntityPlayer player : entity.world.playerEntities) {
                ((EntityPlayerMP) player).connection.sendPacket(new SPacketEntityEffect(entity.getEntityId(), effect));
            }
        }
    }

    @Override
    public void removeAttributesModifiersFromEntity(EntityLivingBase entity, AbstractAttributeMap attributes, int amplifier) {
        super.removeAttributesModifiersFromEntity(entity, attributes, amplifier);

        if (this instanceof IHandleRenderLiving) {
            for (EntityPlayer player : entity.world.playerEntities) {
                ((EntityPlayerMP) player).connection.sendPacket(new SPacketRemoveEntityEffect(entity.getEntityId(), this));
            }
        }
    }

    /**
     * Returning false leaves out the default name and duration text for effects that called
     * hideInventoryText.
     */
    public boolean shouldRenderInvText(PotionEffect effect) {
        return !this.inventoryTextHidden;
    }

    @SideOnly(Side.CLIENT)
    public void renderInventoryEffect(PotionEffect effect, Gui gui, int x, int y, float z) {
        // Hidden text is replaced by a translated "unknown" label in white, shifted 28 pixels
        // right, unless hideUnknownText is also set.
        if (this.inventoryTextHidden && !this.hideUnknownText) {
            Minecraft.getMinecraft().fontRenderer.drawStringWithShadow(WitcheryResurrected.translate("effect.witchery.unknown"), x + 10 + 18, y + 6, 0xFFFFFF);
        }

        Minecraft.getMinecraft().getTextureManager().bindTexture(this.getTexture());

        // Draws the whole 18×18 texture at an inventory offset of (6, 7); the HUD version below
        // uses (3, 3).
        Gui.drawModalRectWithCustomSizedTexture(x + 6, y + 7, 0, 0, 18, 18, 18, 18);
    }

    @SideOnly(Side.CLIENT)
    public void renderHUDEffect(PotionEffect effect, Gui gui, int x, int y, float z, float alpha) {
        Minecraft.getMinecraft().getTextureManager().bindTexture(this.getTexture());

        Gui.drawModalRectWithCustomSizedTexture(x + 3, y + 3, 0, 0, 18, 18, 18, 18);
    }

    private ResourceLocation getTexture() {
        // The path keeps the registry namespace and adds the path part, so "ns:foo" maps to
        // "ns:textures/mob_effect/foo.png".
        return TEXTURES.computeIfAbsent(this, k -> {
            ResourceLocation id = Potion.REGISTRY.getNameForObject(k);

            return new ResourceLocation(id.getNamespace(), "textures/mob_effect/" + id.getPath() + ".png");
        });
    }
}
