/*
 * Draws an item by passing a single shared dummy tile entity to the tile entity renderer at the
 * origin.
 */
package net.syvatro.witchery.client.renderer.entity.block;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class RenderBlockItem<T extends TileEntity> extends TileEntityItemStackRenderer
{
	protected final T dummy;

	/**
	 * When present, this is called before each draw to copy data from the stack onto the dummy;
	 * otherwise the dummy renders unchanged.
	 */
	protected final Function2<T, ItemStack, Unit> metaSetter;

	public RenderBlockItem(T dummy)
	{
		this(dummy, null);
	}

	public RenderBlockItem(T dummy, Function2<T, ItemStack, Unit> dataSetter)
	{
		this.dummy = dummy;
		this.metaSetter = dataSetter;
	}

	@Override
	public void func_192838_a(ItemStack stack, float partialTicks)
	{
		if(metaSetter != null)
		{
			// The dummy is reused for every stack, so any state the setter does not set carries
			// over from the previous draw.
			metaSetter.invoke(dummy, stack);
		}

		TileEntityRendererDispatcher.field_147556_a.func_147549_a(dummy, 0, 0, 0, partialTicks);
	}
}
