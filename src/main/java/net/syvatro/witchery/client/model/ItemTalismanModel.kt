/*
 * Renders the circle talisman item as flat item-layer quads: a ring sprite on layer 0, then one
 * sprite per ritual circle. The loader hands out a shared instance with no circles. The baked
 * model's override list reads the stack's "Circles" NBT list, rewrites the circle list, bakes a
 * new ItemTalismanModel from it and caches the result under a hash of that list. Sprite locations
 * come from a lazily built list that scans the block registry for glyph blocks, so the first read
 * must happen after blocks are registered.
 */
package net.syvatro.witchery.client.model

import com.google.common.collect.ImmutableList

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap

import java.util.Optional
import java.util.function.Function

import net.minecraft.client.renderer.block.model.BakedQuad
import net.minecraft.client.renderer.block.model.IBakedModel
import net.minecraft.client.renderer.block.model.ItemOverrideList
import net.minecraft.client.renderer.texture.TextureAtlasSprite
import net.minecraft.client.renderer.vertex.VertexFormat
import net.minecraft.client.resources.IResourceManager
import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagList
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.minecraftforge.client.model.BakedItemModel
import net.minecraftforge.client.model.ICustomModelLoader
import net.minecraftforge.client.model.IModel
import net.minecraftforge.client.model.ItemLayerModel
import net.minecraftforge.client.model.ModelLoader
import net.minecraftforge.client.model.PerspectiveMapWrapper
import net.minecraftforge.common.model.IModelState
import net.minecraftforge.common.model.TRSRTransformation
import net.minecraftforge.fml.common.registry.ForgeRegistries
import net.syvatro.witchery.block.BlockCircleGlyph
import net.syvatro.witchery.item.ItemCircleTalisman
import net.syvatro.witchery.rite.RitualCircle

class ItemTalismanModel(private val circles: List<RitualCircle>) : IModel {
    override fun bake(
        state: IModelState,
        format: VertexFormat,
        bakedTextureGetter: Function<ResourceLocation, TextureAtlasSprite>
    ): IBakedModel {
        val builder: ImmutableList.Builder<BakedQuad> = ImmutableList.builder()
        val transform = state.apply(Optional.empty())

        // True when the state gives no transform or an identity one; BakedItemModel receives this
        // flag.
        val identity = !transform.isPresent || (transform.get() as TRSRTransformation).isIdentity

        val textures = getTextures()

        // Once built, the texture list always starts with BASE_TEXTURE, so textures[0] is the ring
        // sprite.
        if (textures.isNotEmpty()) {
            builder.addAll(
                ItemLayerModel.getQuadsForSprite(0, bakedTextureGetter.apply(textures[0]), format, transform)
            )
        }

        // Each circle gets its own layer, starting at 1. The index rises only after both lookups
        // succeed, so skipped circles leave no gap.
        var index = 0

        circles.forEach {
            val name = it.glyph.registryName ?: return@forEach
            val size = ItemCircleTalisman.sizeNames[it.size] ?: return@forEach

            index++

            val texture = textureMap["item/talisman/${size}/${name.path}"] ?: MISSING

            builder.addAll(
                ItemLayerModel.getQuadsForSprite(index, bakedTextureGetter.apply(texture), format, transform)
            )
        }

        val particle = bakedTextureGetter.apply(if (textures.isEmpty()) MISSING else textures[0])

        return BakedItemModel(builder.build(), particle, PerspectiveMapWrapper.getTransforms(state), Overrides(state, format), identity)
    }

    override fun getTextures(): List<ResourceLocation> = Companion.textures

    private class Overrides(
        val state: IModelState,
        val vertexFormat: VertexFormat
    ) : ItemOverrideList(listOf()) {
        /**
         * Holds baked variants for this override list, keyed by hashCircles results.
         */
        val cache = Int2ObjectOpenHashMap<IBakedModel>()

        override fun handleItemState(
            originalModel: IBakedModel,
            stack: ItemStack,
            world: World?,
            entity: EntityLivingBase?
        ): IBakedModel {
            val tag = stack.tagCompound ?: return originalModel

            // Type 8 is the NBT string tag, so only string entries are read.
            val list = tag.getTagList("Circles", 8)

            val hash = hashCircles(list)

            // An absent or empty list hashes to 0, and the plain ring model is shown.
            if (hash == 0) {
                return originalModel
            }

            if (hash in cache) {
                return cache[hash]
            }

            val circles = ItemCircleTalisman.getCircles(list).toMutableList()
            var hasSmallCircle = false
            var bigCircle: RitualCircle? = null

            val iterator = circles.iterator()

            // The rewrite depends on order and on a size-2 circle appearing earlier. Sizes [2, 4,
            // X]: the 4 and X are removed, and X's glyph at size 4 is queued. Sizes [2, 6]: the 6
            // stays, and its glyph at size 5 is queued. Without an earlier 2, a size-4 circle that
            // has a successor is dropped. Only the last queued circle survives in bigCircle.
            while (iterator.hasNext()) {
                val circle = iterator.next()

                if (circle.size == 2) {
                    hasSmallCircle = true
                } else {
                    if (hasSmallCircle) {
                        if (circle.size == 4 && iterator.hasNext()) {
                            iterator.remove()

                            val bigger = iterator.next()

                            bigCircle = RitualCircle.get(bigger.glyph, 4)

                            iterator.remove()
                        } else if (circle.size == 6) {
                            bigCircle = RitualCircle.get(circle.glyph, 5)
                        }
                    } else if (circle.size == 4 && iterator.hasNext()) {
                        iterator.remove()
                    }
                }
            }

            // The queued circle goes last, so it lands on the highest layer index.
            bigCircle?.apply(circles::add)

            val model = ItemTalismanModel(circles)
            // This bake uses the loader's default sprite getter, not the getter passed to the
            // outer bake.
            val bakedModel = model.bake(
                state,
                vertexFormat,
                ModelLoader.defaultTextureGetter()
            )

            cache[hash] = bakedModel

            return bakedModel
        }

        private fun hashCircles(list: NBTTagList): Int {
            var hash = 0

            for (i in 0 until list.tagCount()) {
                // Each entry mixes its position and its string. For a single entry "a": 31*0+2 =
                // 2, then 31*2+97 = 159.
                hash = 31 * hash + (i + 1) * 2
                hash = 31 * hash + list.getStringTagAt(i).hashCode()
            }

            return hash
        }
    }

    object Loader : ICustomModelLoader {
        override fun onResourceManagerReload(resourceManager: IResourceManager) = Unit

        override fun accepts(modelLocation: ResourceLocation)  =
            modelLocation.namespace == "witchery" && (modelLocation.path == "circle_talisman" || modelLocation.path == "models/item/circle_talisman")

        /**
         * Every accepted location gets the same circle-less instance; per-stack looks come only
         * from its overrides.
         */
        override fun loadModel(modelLocation: ResourceLocation) = INSTANCE
    }

    companion object {
        private val INSTANCE = ItemTalismanModel(emptyList())
        private val MISSING = ResourceLocation("missingno")
        internal val BASE_TEXTURE = ResourceLocation("witchery", "item/talisman/ring")

        internal val textures by lazy {
            // The ring comes first, then one location per glyph block per size name. Bake relies
            // on this order.
            val list = mutableListOf(BASE_TEXTURE)

            ForgeRegistries.BLOCKS.entries.forEach { (name, block) ->
                if (block is BlockCircleGlyph) {
                    ItemCircleTalisman.sizeNames.forEach { (_, size) ->
                        list.add(ResourceLocation(name.namespace, "item/talisman/$size/${name.path}"))
                    }
                }
            }

            list
        }

        private val textureMap by lazy {
            textures.associateBy { it.path }
        }
    }
}
