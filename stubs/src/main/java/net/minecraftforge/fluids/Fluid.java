// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fluids.Fluid.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A fluid type: its name, textures, physical values and the block that places it. */
public class Fluid {
    protected final String fluidName;
    protected String unlocalizedName;
    protected final ResourceLocation still;
    protected final ResourceLocation flowing;
    protected int color = 0xFFFFFFFF;
    protected int luminosity = 0;
    protected int density = 1000;
    protected int temperature = 300;
    protected int viscosity = 1000;
    protected boolean isGaseous;
    protected Block block;

    public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing) {
        this.fluidName = fluidName.toLowerCase(java.util.Locale.ENGLISH);
        this.unlocalizedName = fluidName;
        this.still = still;
        this.flowing = flowing;
    }

    public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing, int color) {
        this(fluidName, still, flowing);
        setColor(color);
    }

    public Fluid setUnlocalizedName(String name) { this.unlocalizedName = name; return this; }
    /**
     * A second, different block is ignored silently here; Forge also keeps the first block but
     * logs a warning.
     */
    public Fluid setBlock(Block block) { if (this.block == null || this.block == block) this.block = block; return this; }
    public Fluid setLuminosity(int luminosity) { this.luminosity = luminosity; return this; }
    public Fluid setDensity(int density) { this.density = density; return this; }
    public Fluid setTemperature(int temperature) { this.temperature = temperature; return this; }
    public Fluid setViscosity(int viscosity) { this.viscosity = viscosity; return this; }
    public Fluid setGaseous(boolean isGaseous) { this.isGaseous = isGaseous; return this; }
    public Fluid setColor(int color) { this.color = color; return this; }

    public final String getName() { return fluidName; }
    public final Block getBlock() { return block; }
    public final boolean canBePlacedInWorld() { return block != null; }
    public String getUnlocalizedName() { return "fluid." + unlocalizedName; }
    public String getUnlocalizedName(FluidStack stack) { return getUnlocalizedName(); }
    public final int getLuminosity() { return luminosity; }
    public final int getDensity() { return density; }
    public final int getTemperature() { return temperature; }
    public final int getViscosity() { return viscosity; }
    public final boolean isGaseous() { return isGaseous; }
    public ResourceLocation getStill() { return still; }
    public ResourceLocation getFlowing() { return flowing; }
    public int getColor() { return color; }
    public int getColor(FluidStack stack) { return getColor(); }
    public int getColor(World world, BlockPos pos) { return getColor(); }
    public int getDensity(FluidStack stack) { return getDensity(); }
    public boolean doesVaporize(FluidStack stack) { return block != null && block.getDefaultState().getMaterial() == net.minecraft.block.material.Material.WATER; }

    @Override public String toString() { return "Fluid{" + fluidName + "}"; }
}
