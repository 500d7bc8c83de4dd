// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.structure.StructureVillagePieces.
package net.minecraft.world.gen.structure;

public class StructureVillagePieces {
    public static abstract class Village extends net.minecraft.world.gen.structure.StructureComponent {
    }

    public static class Church extends net.minecraft.world.gen.structure.StructureVillagePieces.Village {
    }

    public static class Field1 extends net.minecraft.world.gen.structure.StructureVillagePieces.Village {
    }

    public static class Field2 extends net.minecraft.world.gen.structure.StructureVillagePieces.Village {
    }

    public static class Hall extends net.minecraft.world.gen.structure.StructureVillagePieces.Village {
    }

    public static class House1 extends net.minecraft.world.gen.structure.StructureVillagePieces.Village {
    }

    public static class House2 extends net.minecraft.world.gen.structure.StructureVillagePieces.Village {
    }

    public static class House3 extends net.minecraft.world.gen.structure.StructureVillagePieces.Village {
    }

    public static class House4Garden extends net.minecraft.world.gen.structure.StructureVillagePieces.Village {
    }

    public static class WoodHut extends net.minecraft.world.gen.structure.StructureVillagePieces.Village {
    }

    public static class Well extends net.minecraft.world.gen.structure.StructureVillagePieces.Village {
    }

    public static class Start extends net.minecraft.world.gen.structure.StructureVillagePieces.Well {
    }

    public static class PieceWeight {
    }

}
