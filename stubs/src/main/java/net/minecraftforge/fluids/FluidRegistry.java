// Stand-in for the host's API (written from the project's callers): net.minecraftforge.fluids.FluidRegistry.
package net.minecraftforge.fluids;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;

/** Fluids by name; water and lava are there from the start. */
public class FluidRegistry {
    private static final Map<String, Fluid> fluids = new LinkedHashMap<>();
    private static final Set<Fluid> bucketFluids = new java.util.HashSet<>();

    public static final Fluid WATER = new Fluid("water", new ResourceLocation("blocks/water_still"), new ResourceLocation("blocks/water_flow"))
        .setBlock(Blocks.WATER).setUnlocalizedName(Blocks.WATER.getUnlocalizedName());
    public static final Fluid LAVA = new Fluid("lava", new ResourceLocation("blocks/lava_still"), new ResourceLocation("blocks/lava_flow"))
        .setBlock(Blocks.LAVA).setLuminosity(15).setDensity(3000).setViscosity(6000).setTemperature(1300).setUnlocalizedName(Blocks.LAVA.getUnlocalizedName());

    static {
        registerFluid(WATER);
        registerFluid(LAVA);
    }

    /** Registers the fluid under its name; false if another fluid already holds the name. */
    public static boolean registerFluid(Fluid fluid) {
        Fluid old = fluids.get(fluid.getName());
        // Registering the same fluid object again gives true here, unlike Forge, which returns
        // false for any taken name and also assigns a numeric id and posts a registration event.
        if (old != null) return old == fluid;
        fluids.put(fluid.getName(), fluid);
        return true;
    }

    public static boolean isFluidRegistered(Fluid fluid) { return fluid != null && fluids.get(fluid.getName()) == fluid; }
    public static boolean isFluidRegistered(String name) { return fluids.containsKey(name); }
    @Nullable public static Fluid getFluid(String name) { return fluids.get(name); }
    public static String getFluidName(Fluid fluid) { return fluid.getName(); }
    @Nullable public static FluidStack getFluidStack(String name, int amount) { Fluid f = getFluid(name); return f == null ? null : new FluidStack(f, amount); }
    public static Map<String, Fluid> getRegisteredFluids() { return Collections.unmodifiableMap(fluids); }
    public static boolean addBucketForFluid(Fluid fluid) { registerFluid(fluid); return bucketFluids.add(fluid); }
    public static Set<Fluid> getBucketFluids() { return Collections.unmodifiableSet(bucketFluids); }
}
