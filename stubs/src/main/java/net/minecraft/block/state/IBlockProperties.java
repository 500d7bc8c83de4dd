// Stand-in for the host's API (written from the project's callers): net.minecraft.block.state.IBlockProperties.
package net.minecraft.block.state;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Each plain-named default here only forwards to an abstract func_ method, so an implementation
 * must supply the func_ names; the game's interface declares the plain names themselves abstract.
 */
public interface IBlockProperties {
    Material func_185904_a();
    default Material getMaterial() { return func_185904_a(); }
    boolean isFullBlock();
    boolean canEntitySpawn(Entity entity);
    int getLightOpacity(IBlockAccess world, BlockPos pos);
    int getLightValue(IBlockAccess world, BlockPos pos);
    MapColor getMapColor(IBlockAccess world, BlockPos pos);
    IBlockState func_185907_a(Rotation rotation);
    default IBlockState withRotation(Rotation rotation) { return func_185907_a(rotation); }
    IBlockState func_185902_a(Mirror mirror);
    default IBlockState withMirror(Mirror mirror) { return func_185902_a(mirror); }
    boolean func_185917_h();
    default boolean isFullCube() { return func_185917_h(); }
    EnumBlockRenderType getRenderType();
    boolean func_185915_l();
    default boolean isNormalCube() { return func_185915_l(); }
    boolean canProvidePower();
    int func_185911_a(IBlockAccess world, BlockPos pos, EnumFacing side);
    default int getWeakPower(IBlockAccess world, BlockPos pos, EnumFacing side) { return func_185911_a(world, pos, side); }
    int getStrongPower(IBlockAccess world, BlockPos pos, EnumFacing side);
    boolean hasComparatorInputOverride();
    int getComparatorInputOverride(World world, BlockPos pos);
    float getBlockHardness(World world, BlockPos pos);
    EnumPushReaction getMobilityFlag();
    IBlockState getActualState(IBlockAccess world, BlockPos pos);
    boolean shouldSideBeRendered(IBlockAccess world, BlockPos pos, EnumFacing side);
    boolean func_185914_p();
    default boolean isOpaqueCube() { return func_185914_p(); }
    @Nullable AxisAlignedBB getCollisionBoundingBox(IBlockAccess world, BlockPos pos);
    void addCollisionBoxToList(World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes, @Nullable Entity entity, boolean isActualState);
    AxisAlignedBB getBoundingBox(IBlockAccess world, BlockPos pos);
    boolean func_185896_q();
    default boolean isTopSolid() { return func_185896_q(); }
    boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side);
    boolean causesSuffocation();
    BlockFaceShape func_193401_d(IBlockAccess world, BlockPos pos, EnumFacing side);
    default BlockFaceShape getBlockFaceShape(IBlockAccess world, BlockPos pos, EnumFacing side) { return func_193401_d(world, pos, side); }
}
