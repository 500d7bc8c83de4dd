// Stand-in for the host's API (written from the project's callers): net.minecraft.block.state.BlockStateContainer.
package net.minecraft.block.state;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** Every combination of the block's property values, one immutable state each. */
public class BlockStateContainer {
    private final Block block;
    private final ImmutableSortedMap<String, IProperty<?>> properties;
    private final ImmutableList<IBlockState> validStates;
    private final Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> byValues = new HashMap<>();

    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        Map<String, IProperty<?>> named = new HashMap<>();
        for (IProperty<?> p : properties) {
            // This stub checks only the property name against this pattern; the host also rejects
            // a property if any allowed value's name fails the same pattern.
            if (!p.getName().matches("^[a-z0-9_]+$")) throw new IllegalArgumentException("Block: " + block + " has invalidly named property: " + p.getName());
            if (named.put(p.getName(), p) != null) throw new IllegalArgumentException("Block: " + block + " has two properties named " + p.getName());
        }
        this.properties = ImmutableSortedMap.copyOf(named);
        List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<IProperty<?>, Comparable<?>>());
        for (IProperty<?> p : this.properties.values()) {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<IProperty<?>, Comparable<?>> c : combos) {
                for (Comparable<?> v : p.getAllowedValues()) {
                    Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(m);
                }
            }
            combos = next;
        }
        ImmutableList.Builder<IBlockState> states = ImmutableList.builder();
        for (Map<IProperty<?>, Comparable<?>> c : combos) {
            StateImplementation s = new StateImplementation(this, ImmutableMap.copyOf(c));
            byValues.put(s.values, s);
            states.add(s);
        }
        this.validStates = states.build();
    }

    public ImmutableList<IBlockState> getValidStates() { return validStates; }
    public IBlockState func_177621_b() { return validStates.get(0); }
    public IBlockState getBaseState() { return func_177621_b(); }
    public Block getBlock() { return block; }
    public Collection<IProperty<?>> getProperties() { return properties.values(); }
    @Nullable public IProperty<?> getProperty(String name) { return properties.get(name); }

    @Override public String toString() { return "BlockStateContainer{block=" + block + ", properties=" + properties.keySet() + "}"; }

    public static class Builder {
        private final Block block;
        private final List<IProperty<?>> listed = new ArrayList<>();

        public Builder(Block block) { this.block = block; }

        public Builder add(IProperty<?>... props) {
            listed.addAll(Arrays.asList(props));
            return this;
        }

        public BlockStateContainer build() { return new BlockStateContainer(block, listed.toArray(new IProperty<?>[0])); }
    }

    /** One state: its property values, with behaviour delegated to the block. */
    public static class StateImplementation implements IBlockState {
        private final BlockStateContainer container;
        private final Block block;
        private final ImmutableMap<IProperty<?>, Comparable<?>> values;

        protected StateImplementation(BlockStateContainer container, ImmutableMap<IProperty<?>, Comparable<?>> values) {
            this.container = container;
            this.block = container.block;
            this.values = values;
        }

        @Override public Collection<IProperty<?>> getPropertyKeys() { return values.keySet(); }

        @Override @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            Comparable<?> v = values.get(property);
            if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + container);
            return property.getValueClass().cast(v);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            Comparable<?> current = values.get(property);
            if (current == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + container);
            if (current.equals(value)) return this;
            if (!property.getAllowedValues().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + block + ", it is not an allowed value");
            Map<IProperty<?>, Comparable<?>> m = new HashMap<>(values);
            m.put(property, value);
            return container.byValues.get(m);
        }

        @Override
        public <T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property) {
            Iterator<T> it = property.getAllowedValues().iterator();
            T current = func_177229_b(property);
            while (it.hasNext()) {
                if (it.next().equals(current)) break;
            }
            T next = it.hasNext() ? it.next() : property.getAllowedValues().iterator().next();
            return func_177226_a(property, next);
        }

        @Override public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b() { return values; }
        @Override public Block func_177230_c() { return block; }

        @Override public String toString() {
            StringBuilder sb = new StringBuilder(String.valueOf(block.getRegistryName()));
            if (!values.isEmpty()) {
                sb.append('[');
                boolean first = true;
                for (Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    sb.append(e.getKey().getName()).append('=').append(nameOf(e.getKey(), e.getValue()));
                }
                sb.append(']');
            }
            return sb.toString();
        }

        @SuppressWarnings("unchecked")
        private static <T extends Comparable<T>> String nameOf(IProperty<T> property, Comparable<?> value) { return property.getName((T) value); }

        // Behaviour: every call goes to the block, with this state.
        @Override public boolean onBlockEventReceived(World world, BlockPos pos, int id, int param) { return block.eventReceived(this, world, pos, id, param); }
        @Override public void neighborChanged(World world, BlockPos pos, Block from, BlockPos fromPos) { block.neighborChanged(this, world, pos, from, fromPos); }
        @Override public Material func_185904_a() { return block.getMaterial(this); }
        @Override public boolean isFullBlock() { return block.isFullBlock(this); }
        @Override public boolean canEntitySpawn(Entity entity) { return block.canEntitySpawn(this, entity); }
        @Override public int getLightOpacity(IBlockAccess world, BlockPos pos) { return block.getLightOpacity(this, world, pos); }
        @Override public int getLightValue(IBlockAccess world, BlockPos pos) { return block.getLightValue(this, world, pos); }
        @Override public MapColor getMapColor(IBlockAccess world, BlockPos pos) { return block.getMapColor(this, world, pos); }
        @Override public IBlockState func_185907_a(Rotation rotation) { return block.withRotation(this, rotation); }
        @Override public IBlockState func_185902_a(Mirror mirror) { return block.withMirror(this, mirror); }
        @Override public boolean func_185917_h() { return block.isFullCube(this); }
        @Override public EnumBlockRenderType getRenderType() { return block.getRenderType(this); }
        @Override public boolean func_185915_l() { return block.isNormalCube(this); }
        @Override public boolean canProvidePower() { return block.canProvidePower(this); }
        @Override public int func_185911_a(IBlockAccess world, BlockPos pos, EnumFacing side) { return block.getWeakPower(this, world, pos, side); }
        @Override public int getStrongPower(IBlockAccess world, BlockPos pos, EnumFacing side) { return block.getStrongPower(this, world, pos, side); }
        @Override public boolean hasComparatorInputOverride() { return block.hasComparatorInputOverride(this); }
        @Override public int getComparatorInputOverride(World world, BlockPos pos) { return block.getComparatorInputOverride(this, world, pos); }
        @Override public float getBlockHardness(World world, BlockPos pos) { return block.getBlockHardness(this, world, pos); }
        @Override public EnumPushReaction getMobilityFlag() { return block.getMobilityFlag(this); }
        @Override public IBlockState getActualState(IBlockAccess world, BlockPos pos) { return block.getActualState(this, world, pos); }
        @Override public boolean shouldSideBeRendered(IBlockAccess world, BlockPos pos, EnumFacing side) { return block.shouldSideBeRendered(this, world, pos, side); }
        @Override public boolean func_185914_p() { return block.isOpaqueCube(this); }
        @Override @Nullable public AxisAlignedBB getCollisionBoundingBox(IBlockAccess world, BlockPos pos) { return block.getCollisionBoundingBox(this, world, pos); }
        @Override public void addCollisionBoxToList(World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes, @Nullable Entity entity, boolean isActualState) {
            block.addCollisionBoxToList(this, world, pos, entityBox, boxes, entity, isActualState);
        }
        @Override public AxisAlignedBB getBoundingBox(IBlockAccess world, BlockPos pos) { return block.getBoundingBox(this, world, pos); }
        @Override public boolean func_185896_q() { return block.isTopSolid(this); }
        @Override public boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side) { return block.isSideSolid(this, world, pos, side); }
        @Override public boolean causesSuffocation() { return block.causesSuffocation(this); }
        @Override public BlockFaceShape func_193401_d(IBlockAccess world, BlockPos pos, EnumFacing side) { return block.getBlockFaceShape(world, this, pos, side); }
    }
}
