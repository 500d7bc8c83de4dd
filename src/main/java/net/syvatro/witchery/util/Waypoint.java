/*
 * Resolves an item stack into a destination point and dimension. It reads stored block coordinates
 * from a bound waystone, or the live position of the entity ItemTaglockKit reports for a
 * player-bound waystone or bound taglock kit. When the stack is none of these, the stored-column
 * test fails, or no entity is found, it uses the home coordinates and the world's current
 * dimension and sets valid to false.
 */
package net.syvatro.witchery.util;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;
import net.syvatro.witchery.init.items.WitcheryIngredientItems;
import net.syvatro.witchery.item.ItemTaglockKit;

public class Waypoint {
    /**
     * False means x, y, z and d hold the home fallback.
     */
    public final boolean valid;
    public final double x;
    public final double y;
    public final double z;
    /**
     * Dimension id, kept as a double.
     */
    public final double d;

    public Waypoint(World world, ItemStack stack, double homeX, double homeY, double homeZ) {
        if (stack.func_77973_b() == WitcheryIngredientItems.BOUND_WAYSTONE) {
            NBTTagCompound nbtWaystone = stack.func_77978_p();
            int x = nbtWaystone.func_74762_e("X");
            int z = nbtWaystone.func_74762_e("Z");

            // Stored coordinates are used only when func_177410_o holds for the result of
            // func_175726_f at that column.
            if (world.func_175726_f(new BlockPos(x, 0, z)).func_177410_o()) {
                // Stored (10, 64, -5) becomes (10.5, 65.5, -4.5): centred on the block and one and
                // a half above its Y.
                this.x = x + 0.5;
                this.y = nbtWaystone.func_74762_e("Y") + 1.5;
                this.z = z + 0.5;
                d = nbtWaystone.func_74762_e("Dimension");
                valid = true;
            } else {
                this.x = homeX;
                this.y = homeY;
                this.z = homeZ;
                d = world.field_73011_w.getDimension();
                valid = false;
            }
        } else if (stack.func_77973_b() == WitcheryIngredientItems.PLAYER_BOUND_WAYSTONE) {
            EntityLivingBase entity = ItemTaglockKit.getBoundEntity(world, stack, 0);

            // Entity targets use the exact position raised by one in y, with no centring; the
            // taglock branch below does the same.
            if (entity != null) {
                x = entity.field_70165_t;
                this.y = entity.field_70163_u + 1;
                this.z = entity.field_70161_v;
                d = entity.field_71093_bK;
                valid = true;
            } else {
                this.x = homeX;
                this.y = homeY;
                this.z = homeZ;
                d = world.field_73011_w.getDimension();
                valid = false;
            }
        } else if (stack.func_77973_b() == WitcheryGeneralItems.BOUND_TAGLOCK_KIT) {
            EntityLivingBase entity = ItemTaglockKit.getBoundEntity(world, stack, 0);

            if (entity != null) {
                this.x = entity.field_70165_t;
                this.y = entity.field_70163_u + 1;
                this.z = entity.field_70161_v;
                d = entity.field_71093_bK;
                valid = true;
            } else {
                this.x = homeX;
                this.y = homeY;
                this.z = homeZ;
                d = world.field_73011_w.getDimension();
                valid = false;
            }
        } else {
            this.x = homeX;
            this.y = homeY;
            this.z = homeZ;
            d = world.field_73011_w.getDimension();
            valid = false;
        }
    }
}
