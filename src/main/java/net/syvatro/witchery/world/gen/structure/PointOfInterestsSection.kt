/*
 * Tracks job-site and bed positions for a structure and round-trips them through NBT. Job sites
 * map a position to a profession and a used flag, while beds map a position to just a used flag in
 * a primitive-boolean map that callers can reach directly. save writes both maps as lists of
 * compounds under "JobSites" and "Beds". load clears both maps before reading those same keys
 * back, so loading replaces the state rather than merging into it.
 */
package net.syvatro.witchery.world.gen.structure

import it.unimi.dsi.fastutil.objects.Object2BooleanOpenHashMap
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraft.nbt.NBTUtil
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraftforge.fml.common.registry.ForgeRegistries
import net.minecraftforge.fml.common.registry.VillagerRegistry
import java.util.HashMap

class PointOfInterestsSection {
    /**
     * used is mutable, so a site can be marked as claimed in place without replacing its map
     * entry.
     */
    class JobSite(val profession: VillagerRegistry.VillagerProfession, var used: Boolean)

    /**
     * Keyed by position, so each block holds at most one job site.
     */
    private val jobSites = HashMap<BlockPos, JobSite>()

    val beds = Object2BooleanOpenHashMap<BlockPos>()

    fun save(): NBTTagCompound {
        val tag = NBTTagCompound()
        val sites = NBTTagList()

        jobSites.forEach { (position, site) ->
            val compound = NBTTagCompound()
            compound.func_74782_a("Position", NBTUtil.func_186859_a(position))
            // The profession is stored by its registry name, which load resolves back through the
            // Forge villager profession registry.
            compound.func_74778_a("Profession", site.profession.registryName.toString())
            compound.func_74757_a("Used", site.used)

            sites.func_74742_a(compound)
        }

        tag.func_74782_a("JobSites", sites)

        val bedTag = NBTTagList()

        beds.object2BooleanEntrySet().forEach { (position, used) ->
            val compound = NBTTagCompound()
            compound.func_74782_a("Position", NBTUtil.func_186859_a(position))
            compound.func_74757_a("Used", used)

            bedTag.func_74742_a(compound)
        }

        tag.func_74782_a("Beds", bedTag)
        return tag
    }

    fun load(tag: NBTTagCompound) {
        // Clearing first means entries missing from the tag do not survive a reload.
        jobSites.clear()
        beds.clear()

        // 10 is the NBT type id of compound tags
        val sites = tag.func_150295_c("JobSites", 10)

        for (i in 0 until sites.func_74745_c()) {
            val compound = sites.func_150305_b(i)
            val position = NBTUtil.func_186861_c(compound.func_74775_l("Position"))
            // The !! makes load throw if the saved profession name resolves to null, for example a
            // name not in the registry, so one bad entry aborts the rest of the load.
            val site = JobSite(
                ForgeRegistries.VILLAGER_PROFESSIONS.getValue(ResourceLocation(compound.func_74779_i("Profession")))!!,
                compound.func_74767_n("Used")
            )

            // If a position appears more than once in the list, the last entry read wins.
            jobSites[position] = site
        }

        val bedTags = tag.func_150295_c("Beds", 10)

        for (i in 0 until bedTags.func_74745_c()) {
            val compound = bedTags.func_150305_b(i)
            val position = NBTUtil.func_186861_c(compound.func_74775_l("Position"))

            // Beds go into a map without a profession, so only their position and used flag are
            // restored.
            beds.put(position, compound.func_74767_n("Used"))
        }
    }
}
