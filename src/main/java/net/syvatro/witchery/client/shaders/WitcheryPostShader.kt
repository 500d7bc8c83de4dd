/*
 * Wraps one post-processing shader named by a ResourceLocation. The JSON location is built from
 * the id, and a client-side config flag is read once when the instance is made. When that flag is
 * on, load applies the shader to the client's field_71460_t; when it is off, load calls the shared
 * reset. Equality and hashing use only id.
 */
package net.syvatro.witchery.client.shaders

import com.google.gson.reflect.TypeToken

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.OpenGlHelper
import net.minecraft.util.ResourceLocation
import net.minecraftforge.fml.relauncher.Side
import net.syvatro.witchery.config.ConfigModule
import net.syvatro.witchery.config.WitcheryConfig

class WitcheryPostShader(private val id: ResourceLocation) {
    /**
     * For an id whose func_110623_a part is crystal_ball, this gives
     * shaders/post/crystal_ball.json under the id's func_110624_b part.
     */
    val location = ResourceLocation(id.func_110624_b(), "shaders/post/${id.func_110623_a()}.json")
    /**
     * Stored in a val, so every later load call sees the value read here at construction.
     */
    private val enabled = WitcheryConfig.get("shaders").get(id.func_110623_a(), true, object : TypeToken<Boolean>() {}, ConfigModule.ChangeLevel.IMMEDIATE, Side.CLIENT)

    fun load() {
        val client = Minecraft.func_71410_x()

        // Returns with no effect unless func_152345_ab holds; reset makes the same check before it
        // touches the renderer.
        if (!client.func_152345_ab()) {
            return
        }

        if (enabled) {
            if (OpenGlHelper.field_148824_g) {
                val renderer = client.field_71460_t

                if (renderer.func_147702_a()) {
                    renderer.func_181022_b()
                }

                renderer.func_175069_a(location)
            }
        } else {
            reset()
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is WitcheryPostShader && this.id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        fun reset() {
            val client = Minecraft.func_71410_x()

            if (client.func_152345_ab()) {
                client.field_71460_t.func_175066_a(client.func_175606_aa())
            }
        }
    }
}
