// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.structure.StructureComponentTemplate.
package net.minecraft.world.gen.structure;

import java.util.Map;
import java.util.Random;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.template.PlacementSettings;
import net.minecraft.world.gen.structure.template.Template;
import net.minecraft.world.gen.structure.template.TemplateManager;

/** A piece built from a structure template placed at templatePosition. */
public abstract class StructureComponentTemplate extends StructureComponent {
    protected Template template;
    protected PlacementSettings placeSettings;
    protected BlockPos templatePosition;

    public StructureComponentTemplate() {
        this.placeSettings = new PlacementSettings().setIgnoreEntities(true);
    }

    public StructureComponentTemplate(int type) {
        super(type);
        this.placeSettings = new PlacementSettings().setIgnoreEntities(true);
    }

    public Template getField_186176_a() { return template; }
    public BlockPos getField_186178_c() { return templatePosition; }
    public void setField_186178_c(BlockPos pos) { templatePosition = pos; }

    protected void func_186173_a(Template template, BlockPos pos, PlacementSettings settings) {
        this.template = template;
        setCoordBaseMode(EnumFacing.NORTH);
        this.templatePosition = pos;
        this.placeSettings = settings;
        setBoundingBoxFromTemplate();
    }
    protected void setup(Template template, BlockPos pos, PlacementSettings settings) { func_186173_a(template, pos, settings); }

    @Override
    protected void func_143012_a(NBTTagCompound tag) {
        tag.setInteger("TPX", templatePosition.getX());
        tag.setInteger("TPY", templatePosition.getY());
        tag.setInteger("TPZ", templatePosition.getZ());
    }

    @Override
    protected void func_143011_b(NBTTagCompound tag, TemplateManager templates) {
        templatePosition = new BlockPos(tag.getInteger("TPX"), tag.getInteger("TPY"), tag.getInteger("TPZ"));
    }

    /** Places the template's blocks inside the box, then hands each data marker to handleDataMarker. */
    @Override
    public boolean func_74875_a(World world, Random rand, StructureBoundingBox box) {
        placeSettings.setBoundingBox(box);
        template.addBlocksToWorld(world, templatePosition, placeSettings, 18);
        for (Map.Entry<BlockPos, String> marker : template.getDataBlocks(templatePosition, placeSettings).entrySet()) {
            handleDataMarker(marker.getValue(), marker.getKey(), world, rand, box);
        }
        return true;
    }

    protected abstract void func_186175_a(String function, BlockPos pos, World world, Random rand, StructureBoundingBox box);
    protected void handleDataMarker(String function, BlockPos pos, World world, Random rand, StructureBoundingBox box) { func_186175_a(function, pos, world, rand, box); }

    /** The box covering the template as it is turned and mirrored at templatePosition. */
    private void setBoundingBoxFromTemplate() {
        BlockPos size = template.getSize();
        BlockPos a = Template.transformedBlockPos(placeSettings, BlockPos.ORIGIN);
        BlockPos b = Template.transformedBlockPos(placeSettings, new BlockPos(Math.max(0, size.getX() - 1), Math.max(0, size.getY() - 1), Math.max(0, size.getZ() - 1)));
        boundingBox = new StructureBoundingBox(a.add(templatePosition), b.add(templatePosition));
    }

    @Override
    public void offset(int x, int y, int z) {
        super.offset(x, y, z);
        templatePosition = templatePosition.add(x, y, z);
    }
}
