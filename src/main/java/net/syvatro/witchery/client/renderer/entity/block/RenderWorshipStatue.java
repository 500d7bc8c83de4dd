/*
 * Renders a worship statue block entity as a still player figure drawn twice. The first pass draws
 * the owner's skin, dimmed, on the owner's player model, or the default skin on this class's own
 * model when there is no owner. The second pass draws the statue texture over it with blending.
 * The placement rotation comes from the block metadata. A fake player entity, created on the first
 * render and then reused, is handed to the model as the entity being drawn.
 */
package net.syvatro.witchery.client.renderer.entity.block;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.syvatro.witchery.block.entity.TileEntityWorshipStatue;
import org.lwjgl.opengl.GL11;

public class RenderWorshipStatue extends TileEntitySpecialRenderer<TileEntityWorshipStatue>
{

	/**
	 * Profile used for the fake player when the first statue drawn has no owner.
	 */
	private static final GameProfile MINECRAFT = new GameProfile(UUID.fromString("41C82C87-7AfB-4024-BA57-13D2C99CAE77"), "[Minecraft]");
	private static final ResourceLocation TEXTURE = new ResourceLocation("witchery", "textures/block/statueofworship.png");
	/**
	 * Drawn only when the statue has no owner; with an owner, the player renderer's own model is
	 * used.
	 */
	private final ModelPlayer model = new ModelPlayer(0.0F, false);
	/**
	 * Built once and then kept, so it holds the world and profile from the first call for every
	 * later statue.
	 */
	private EntityPlayer fake;

	@Override
	public void func_192841_a(TileEntityWorshipStatue entity, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
	{
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x, y, z);

		// These child and arm-pose settings are applied only to this class's model, not to a model
		// taken from a player renderer.
		this.model.field_78091_s = true;
		this.model.field_187075_l = ModelBiped.ArmPose.ITEM;
		this.model.field_187076_m = ModelBiped.ArmPose.ITEM;
		GlStateManager.func_179109_b(0.5F, 0.5F, 0.5F);
		// As with other block models, the 180° Z flip plus the -1 Y shift puts model Y 24 at the
		// block floor.
		GlStateManager.func_179114_b(180F, 0.0F, 0.0F, 1.0F);
		GlStateManager.func_179109_b(0.0F, -1.0F, 0.0F);
		// The owner is looked up in this renderer's world; null selects the fallback model and
		// skin.
		AbstractClientPlayer owner = (AbstractClientPlayer)entity.getOwner(this.func_178459_a());
		ResourceLocation skin = null;
		ModelPlayer mainModel;

		if (owner == null)
			mainModel = this.model;
		else
		{
			Render<?> render = Minecraft.func_71410_x().func_175598_ae().func_78713_a(owner);
			// The cast assumes the render manager returns a player renderer for a client player.
			RenderPlayer playerRenderer = (RenderPlayer)render;

			mainModel = playerRenderer.func_177087_b();
			skin = playerRenderer.func_110775_a(owner);
		}

		// Covers both the no-owner case and a renderer that returns no texture.
		if (skin == null)
			skin = DefaultPlayerSkin.func_177335_a();

		// The low two metadata bits pick a horizontal facing, and the statue turns to its
		// opposite: metadata 0 gives south, so it faces north at 180°; metadata 5 masks to 1,
		// west, so it faces east at 270°.
		if (entity.func_145830_o())
			GlStateManager.func_179114_b(EnumFacing.func_176731_b(entity.func_145832_p() & 3).func_176734_d().func_185119_l(), 0.0F, 1.0F, 0.0F);

		this.func_147499_a(skin);
		// Grays the skin pass to 70% brightness.
		GlStateManager.func_179124_c(0.7F, 0.7F, 0.7F);

		if (this.fake == null)
			this.fake = new EntityOtherPlayerMP(this.func_178459_a(), owner == null ? MINECRAFT : owner.func_146103_bH());

		// Zero limb swing, yaw and pitch, with a fixed age, hold a still pose; 0.0625 sets one
		// model unit to 1/16 of a block.
		mainModel.func_78088_a(this.fake, 0.0f, 0.0f, -0.1F, 0.0F, 0.0F, 0.0625F);
		// The second pass redraws the same pose with flat shading, the alpha test off and blending
		// on, so the statue texture lies over the skin at 80% gray.
		GlStateManager.func_179103_j(GL11.GL_FLAT);
		GlStateManager.func_179118_c();
		GlStateManager.func_179147_l();
		GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
		this.func_147499_a(TEXTURE);
		GlStateManager.func_179124_c(0.8F, 0.8F, 0.8F);
		mainModel.func_78088_a(this.fake, 0.0f, 0.0f, -0.1F, 0.0F, 0.0F, 0.0625F);
		// Restores the blend, alpha, shading and color state, then pops the matrix.
		GlStateManager.func_179084_k();
		GlStateManager.func_179141_d();
		GlStateManager.func_179103_j(GL11.GL_SMOOTH);
		GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F);
		GlStateManager.func_179121_F();
	}
}
