// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.structure.StructureVillagePieces.
package net.minecraft.world.gen.structure;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.gen.structure.template.TemplateManager;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

/**
 * The pieces of a village. The game's own house layouts are not part of the stand-in: its houses
 * settle on the ground and keep their state (type, flags, NBT) but place no blocks.
 */
public class StructureVillagePieces {
    /** A kind of piece a village may get, how often (weight) and how many at most. */
    public static class PieceWeight {
        public Class<? extends Village> villagePieceClass;
        public final int villagePieceWeight;
        public int villagePiecesSpawned;
        public int villagePiecesLimit;

        public PieceWeight(Class<? extends Village> clazz, int weight, int limit) {
            this.villagePieceClass = clazz;
            this.villagePieceWeight = weight;
            this.villagePiecesLimit = limit;
        }

        public boolean canSpawnMoreVillagePiecesOfType(int componentType) { return villagePiecesLimit == 0 || villagePiecesSpawned < villagePiecesLimit; }
        public boolean canSpawnMoreVillagePieces() { return villagePiecesLimit == 0 || villagePiecesSpawned < villagePiecesLimit; }
    }

    public static abstract class Village extends StructureComponent {
        protected int averageGroundLvl = -1;
        private int villagersSpawned;
        protected int structureType;
        protected boolean isZombieInfested;
        @Nullable protected Start startPiece;

        public Village() {}

        protected Village(@Nullable Start start, int type) {
            super(type);
            if (start != null) {
                this.structureType = start.structureType;
                this.isZombieInfested = start.isZombieInfested;
                this.startPiece = start;
            }
        }

        /** An oak door, both halves, facing the given way. */
        protected void func_189927_a(World world, StructureBoundingBox box, Random rand, int x, int y, int z, EnumFacing facing) {
            // The game's version leaves the door out when isZombieInfested is set, and takes the
            // door's wood from the village type (oak only by default). This stub always places
            // both halves of an oak door.
            IBlockState lower = net.minecraft.init.Blocks.OAK_DOOR.getDefaultState().withProperty(net.minecraft.block.BlockDoor.FACING, facing);
            func_175811_a(world, lower, x, y, z, box);
            func_175811_a(world, lower.withProperty(net.minecraft.block.BlockDoor.HALF, net.minecraft.block.BlockDoor.EnumDoorHalf.UPPER), x, y + 1, z, box);
        }

        public int getField_143015_k() { return averageGroundLvl; }
        public void setField_143015_k(int level) { averageGroundLvl = level; }
        public boolean getField_189929_i() { return isZombieInfested; }

        @Override
        protected void func_143012_a(NBTTagCompound tag) {
            tag.setInteger("HPos", averageGroundLvl);
            tag.setInteger("VCount", villagersSpawned);
            tag.setByte("Type", (byte) structureType);
            tag.setBoolean("Zombie", isZombieInfested);
        }

        @Override
        protected void func_143011_b(NBTTagCompound tag, TemplateManager templates) {
            averageGroundLvl = tag.getInteger("HPos");
            villagersSpawned = tag.getInteger("VCount");
            structureType = tag.getByte("Type");
            isZombieInfested = tag.getBoolean("Zombie");
        }

        /** The average ground height over the piece's columns inside the box (-1 when none is). */
        protected int func_74889_b(World world, StructureBoundingBox box) {
            int total = 0, count = 0;
            for (int z = boundingBox.minZ; z <= boundingBox.maxZ; ++z) {
                for (int x = boundingBox.minX; x <= boundingBox.maxX; ++x) {
                    BlockPos pos = new BlockPos(x, 64, z);
                    if (box.isVecInside(pos)) {
                        total += Math.max(world.getTopSolidOrLiquidBlock(pos).getY(), world.provider.getAverageGroundLevel() - 1);
                        ++count;
                    }
                }
            }
            return count == 0 ? -1 : total / count;
        }
        protected int getAverageGroundLevel(World world, StructureBoundingBox box) { return func_74889_b(world, box); }

        protected static boolean func_74895_a(@Nullable StructureBoundingBox box) { return box != null && box.minY > 10; }
        protected static boolean canVillageGoDeeper(@Nullable StructureBoundingBox box) { return func_74895_a(box); }

        /** The block to use in this village's biome (the stand-in's villages use the plain blocks everywhere). */
        protected IBlockState func_175847_a(IBlockState state) { return state; }
        protected IBlockState getBiomeSpecificBlockState(IBlockState state) { return func_175847_a(state); }

        @Override
        protected void func_175808_b(World world, IBlockState state, int x, int y, int z, StructureBoundingBox box) {
            super.func_175808_b(world, getBiomeSpecificBlockState(state), x, y, z, box);
        }

        protected VillagerRegistry.VillagerProfession chooseForgeProfession(int count, VillagerRegistry.VillagerProfession prof) { return prof; }

        /**
         * Spawns the piece's villagers not yet spawned, up to count, in a row from (x, y, z) along the
         * piece's x inside the box; each gets the profession chooseForgeProfession gives.
         */
        protected void func_74893_a(World world, StructureBoundingBox box, int x, int y, int z, int count) {
            // When isZombieInfested is set, the game spawns zombie villagers here. This stub
            // always spawns plain villagers.
            for (int i = villagersSpawned; i < count; ++i) {
                BlockPos pos = new BlockPos(getXWithOffset(x + i, z), getYWithOffset(y), getZWithOffset(x + i, z));
                if (!box.isVecInside(pos)) break;
                ++villagersSpawned;
                EntityVillager villager = new EntityVillager(world);
                villager.setLocationAndAngles(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, 0.0F, 0.0F);
                villager.setProfession(chooseForgeProfession(i, villager.getProfessionForge()));
                world.spawnEntity(villager);
            }
        }
        protected void spawnVillagers(World world, StructureBoundingBox box, int x, int y, int z, int count) { func_74893_a(world, box, x, y, z, count); }

        /** Settles the piece on the ground (the layout itself is the game's and is not placed here). */
        @Override
        public boolean func_74875_a(World world, Random rand, StructureBoundingBox box) {
            if (averageGroundLvl < 0) {
                averageGroundLvl = getAverageGroundLevel(world, box);
                if (averageGroundLvl < 0) return true;
                boundingBox.offset(0, averageGroundLvl - boundingBox.minY, 0);
            }
            return true;
        }
    }

    public static class Well extends Village {
        public Well() {}

        public Well(Start start, int type, Random rand, int x, int z) {
            super(start, type);
            setCoordBaseMode(EnumFacing.HORIZONTALS[rand.nextInt(4)]);
            boundingBox = new StructureBoundingBox(x, 64, z, x + 5, 78, z + 5);
        }
    }

    public static class Start extends Well {
        public BiomeProvider biomeProvider;
        public int terrainType;
        public PieceWeight lastPlaced;
        public List<PieceWeight> structureVillageWeightedPieceList;
        public List<StructureComponent> pendingHouses = new ArrayList<StructureComponent>();
        public List<StructureComponent> pendingRoads = new ArrayList<StructureComponent>();

        public Start() {}

        public Start(BiomeProvider provider, int terrainType, Random rand, int x, int z, List<PieceWeight> pieces, int size) {
            // The game's Start also sets startPiece to itself and picks structureType from the
            // biome at (x, z). This stub leaves structureType at 0, isZombieInfested false and
            // startPiece null. Every piece built with this Start copies those values in the
            // Village constructor.
            super(null, 0, rand, x, z);
            this.biomeProvider = provider;
            this.terrainType = terrainType;
            this.structureVillageWeightedPieceList = pieces;
        }
    }

    public static class Church extends Village {
        public Church() {}
        public Church(Start start, int type, Random rand, StructureBoundingBox box, EnumFacing facing) { super(start, type); boundingBox = box; setCoordBaseMode(facing); }
    }

    public static class Field1 extends Village {
        public Field1() {}
        /**
         * The game's Field1 draws four crop kinds from rand here and saves them in its NBT. This
         * stub draws nothing from rand and keeps no crops, so the shared Random ends up at a
         * different point than in the game.
         */
        public Field1(Start start, int type, Random rand, StructureBoundingBox box, EnumFacing facing) { super(start, type); boundingBox = box; setCoordBaseMode(facing); }
    }

    public static class Field2 extends Village {
        public Field2() {}
        /**
         * The game's Field2 draws two crop kinds from rand here and saves them in its NBT. This
         * stub ignores rand and keeps no crops, so the shared Random ends up at a different point
         * than in the game.
         */
        public Field2(Start start, int type, Random rand, StructureBoundingBox box, EnumFacing facing) { super(start, type); boundingBox = box; setCoordBaseMode(facing); }
    }

    public static class Hall extends Village {
        public Hall() {}
        public Hall(Start start, int type, Random rand, StructureBoundingBox box, EnumFacing facing) { super(start, type); boundingBox = box; setCoordBaseMode(facing); }
    }

    public static class House1 extends Village {
        public House1() {}
        public House1(Start start, int type, Random rand, StructureBoundingBox box, EnumFacing facing) { super(start, type); boundingBox = box; setCoordBaseMode(facing); }
    }

    public static class House2 extends Village {
        public House2() {}
        public House2(Start start, int type, Random rand, StructureBoundingBox box, EnumFacing facing) { super(start, type); boundingBox = box; setCoordBaseMode(facing); }
    }

    public static class House3 extends Village {
        public House3() {}
        public House3(Start start, int type, Random rand, StructureBoundingBox box, EnumFacing facing) { super(start, type); boundingBox = box; setCoordBaseMode(facing); }
    }

    /** A small house; with an accessible roof it gets a fence around the roof. */
    public static class House4Garden extends Village {
        private boolean isRoofAccessible;

        public House4Garden() {}
        public House4Garden(Start start, int type, Random rand, StructureBoundingBox box, EnumFacing facing) {
            super(start, type);
            boundingBox = box;
            setCoordBaseMode(facing);
            isRoofAccessible = rand.nextBoolean();
        }

        public boolean getField_74913_b() { return isRoofAccessible; }

        @Override protected void func_143012_a(NBTTagCompound tag) { super.func_143012_a(tag); tag.setBoolean("Terrace", isRoofAccessible); }
        @Override protected void func_143011_b(NBTTagCompound tag, TemplateManager templates) { super.func_143011_b(tag, templates); isRoofAccessible = tag.getBoolean("Terrace"); }
    }

    /** A hut; its table stands at one of three positions (0 to 2). */
    public static class WoodHut extends Village {
        private boolean isTallHouse;
        private int tablePosition;

        public WoodHut() {}
        public WoodHut(Start start, int type, Random rand, StructureBoundingBox box, EnumFacing facing) {
            super(start, type);
            boundingBox = box;
            setCoordBaseMode(facing);
            isTallHouse = rand.nextBoolean();
            tablePosition = rand.nextInt(3);
        }

        public int getField_74910_c() { return tablePosition; }

        @Override protected void func_143012_a(NBTTagCompound tag) { super.func_143012_a(tag); tag.setInteger("T", tablePosition); tag.setBoolean("C", isTallHouse); }
        @Override protected void func_143011_b(NBTTagCompound tag, TemplateManager templates) { super.func_143011_b(tag, templates); tablePosition = tag.getInteger("T"); isTallHouse = tag.getBoolean("C"); }
    }
}
