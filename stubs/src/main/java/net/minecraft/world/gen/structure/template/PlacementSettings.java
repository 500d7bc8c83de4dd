// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.structure.template.PlacementSettings.
package net.minecraft.world.gen.structure.template;

import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.world.gen.structure.StructureBoundingBox;

/** How a template is placed: turned, mirrored, limited to a box, with blocks left out. */
public class PlacementSettings {
    private Mirror mirror = Mirror.NONE;
    private Rotation rotation = Rotation.NONE;
    private boolean ignoreEntities;
    @Nullable private Block replacedBlock;
    @Nullable private StructureBoundingBox boundingBox;
    private boolean ignoreStructureBlock = true;

    /**
     * The game's PlacementSettings also holds a chunk, an integrity and a seed, and copies them
     * here. This stub has none of these.
     */
    public PlacementSettings copy() {
        PlacementSettings copy = new PlacementSettings();
        copy.mirror = mirror;
        copy.rotation = rotation;
        copy.ignoreEntities = ignoreEntities;
        copy.replacedBlock = replacedBlock;
        copy.boundingBox = boundingBox;
        copy.ignoreStructureBlock = ignoreStructureBlock;
        return copy;
    }

    public PlacementSettings setMirror(Mirror mirror) { this.mirror = mirror; return this; }
    public PlacementSettings func_186220_a(Rotation rotation) { this.rotation = rotation; return this; }
    public PlacementSettings setRotation(Rotation rotation) { return func_186220_a(rotation); }
    public PlacementSettings setIgnoreEntities(boolean ignore) { this.ignoreEntities = ignore; return this; }
    public PlacementSettings setReplacedBlock(@Nullable Block block) { this.replacedBlock = block; return this; }
    public PlacementSettings setBoundingBox(@Nullable StructureBoundingBox box) { this.boundingBox = box; return this; }
    public PlacementSettings setIgnoreStructureBlock(boolean ignore) { this.ignoreStructureBlock = ignore; return this; }

    public Mirror getMirror() { return mirror; }
    public Rotation getRotation() { return rotation; }
    public boolean getIgnoreEntities() { return ignoreEntities; }
    @Nullable public Block getReplacedBlock() { return replacedBlock; }
    @Nullable public StructureBoundingBox getBoundingBox() { return boundingBox; }
    public boolean getIgnoreStructureBlock() { return ignoreStructureBlock; }
}
