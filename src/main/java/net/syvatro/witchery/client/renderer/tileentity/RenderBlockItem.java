/*
 * Draws an item by passing a placeholder tile entity to the tile entity render dispatcher at the
 * origin, after an optional setter has copied data from the stack onto that tile entity.
 */
package net.syvatro.witchery.client.renderer.tileentity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class RenderBlockItem<T extends TileEntity> extends TileEntityItemStackRenderer {
    protected final T dummytile;
    /**
     * This may be null, as the one-argument constructor leaves it, in which case every stack
     * renders the placeholder unchanged.
     */
    protected final Function2<T, ItemStack, Unit> metaSetter;

    public RenderBlockItem(T dummy) {
        this(dummy, null);
    }

    public RenderBlockItem(T dummy, Function2<T, ItemStack, Unit> dataSetter) {
        super();
        dummytile = dummy;
        metaSetter = dataSetter;
    }

    @Override
    public void renderByItem(net.minecraft.item.ItemStack stack, float partialTicks) {
        if (metaSetter != null) metaSetter.invoke(dummytile, stack);
        TileEntityRendererDispatcher.instance.render(dummytile, 0.0D, 0.0D, 0.0D, partialTicks);
    }
}
