/*
 * Builds instances of small functional interfaces that call non-public Minecraft and Forge methods
 * and constructors without per-call reflection. Each public getter finds its target with
 * ReflectionHelper and turns it into a MethodHandle through a lookup derived from IMPL_LOOKUP and
 * scoped to the owning class. It then hands that handle to LambdaMetafactory, and invoking the
 * resulting factory handle with no arguments yields the interface instance. The static initializer
 * runs first and prepares the field that allowPrivilegedCaller reads. Every getter call creates a
 * fresh call site and lambda class rather than reusing one.
 */
package net.syvatro.witchery.util;

import java.lang.invoke.LambdaMetafactory;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

@SuppressWarnings("WeakerAccess")
public class ReflectiveLambdaGenerator {
    /**
     * Ordinary lookup for this class. Only getDefaultConstructor uses it, so findConstructor there
     * can reach only constructors this class could call directly.
     */
    private static final MethodHandles.Lookup UNTRUSTED = MethodHandles.lookup();

    /**
     * Lookup's internal IMPL_LOOKUP, read reflectively at class load; allowPrivilegedCaller
     * derives every per-class lookup from it with in().
     */
    private static final MethodHandles.Lookup TRUSTED = ReflectionHelper.getPrivateValue(MethodHandles.Lookup.class, null, "IMPL_LOOKUP");

    /**
     * Stays null if the static block fails before assigning it, in which case
     * allowPrivilegedCaller skips the widening step.
     */
    private static Field accessModeField;

    //Strip the final modifier so the lookup's access mode can be overwritten
    static {
        // Any exception here is swallowed, so loading the class never fails on it.
        try {
            Field modifiers = ReflectionHelper.findField(Field.class, "modifiers", null);

            accessModeField = ReflectionHelper.findField(MethodHandles.Lookup.class, "accessMode", null);

            accessModeField.setAccessible(true);

            modifiers.setInt(accessModeField, modifiers.getModifiers() & ~Modifier.FINAL);
        } catch (Exception ignored) {
        }
    }

    /**
     * The erased SAM type (Entity, float, float)void matches Size.invoke. The unreflected setSize
     * handle takes its receiver as the first argument, so the interface's entity becomes the
     * object setSize runs on. The cast before invokeExact is needed because the factory handle's
     * type is exactly ()Size.
     */
    public static Size getSizeMethod() throws Throwable {
        return (Size) getMethodHandle(Entity.class, Size.class, MethodType.methodType(void.class, Entity.class, float.class, float.class), reflectMethod(Entity.class, "setSize", "func_70105_a", float.class, float.class)).invokeExact();
    }

    /**
     * Scale's first parameter is EntityCreature but the handle expects cls, so the generated
     * lambda casts the entity to cls; passing a creature of another subclass fails with
     * ClassCastException. name and obfName pick the method, which must take exactly one float.
     */
    public static Scale getScaleMethod(Class<? extends EntityCreature> cls, String name, String obfName) throws Throwable {
        return (Scale) getMethodHandle(cls, Scale.class, MethodType.methodType(void.class, EntityCreature.class, float.class), reflectMethod(cls, name, obfName, float.class)).invokeExact();
    }

    /**
     * Predicate's method is test, not invoke, so the name is passed explicitly. Its erased
     * signature (Object)boolean is narrowed by the handle to (EntityLivingBase)boolean.
     */
    public static Predicate<EntityLivingBase> getLootDropableMethod() throws Throwable {
        //noinspection unchecked
        return (Predicate) getMethodHandle(EntityLivingBase.class, Predicate.class, MethodType.methodType(boolean.class, Object.class), reflectMethod(EntityLivingBase.class, "canDropLoot", "func_146066_aG"), "test").invokeExact();
    }

    /**
     * Function1's erased invoke(Object)Object wraps a no-argument getter: the argument becomes the
     * receiver, and the ResourceLocation result comes back as Object, hence the raw cast.
     */
    public static Function1<EntityLiving, ResourceLocation> getLootTableGetter() throws Throwable {
        //noinspection unchecked
        return (Function1) getMethodHandle(EntityLiving.class, Function1.class, MethodType.methodType(Object.class, Object.class), reflectMethod(EntityLiving.class, "getLootTable", "func_184647_J")).invokeExact();
    }

    public static Function1<EntityLivingBase, SoundEvent> getDeathSoundGetter() throws Throwable {
        //noinspection unchecked
        return (Function1) getMethodHandle(EntityLivingBase.class, Function1.class, MethodType.methodType(Object.class, Object.class), reflectMethod(EntityLivingBase.class, "getDeathSound", "func_184615_bR")).invokeExact();
    }

    /**
     * Both primitives pass straight through, because the SAM type repeats the target's (boolean,
     * int) parameters after the receiver.
     */
    public static EquipmentDropper getDropEquipmentMethod() throws Throwable {
        return (EquipmentDropper) getMethodHandle(EntityLiving.class, EquipmentDropper.class, MethodType.methodType(void.class, EntityLiving.class, boolean.class, int.class), reflectMethod(EntityLiving.class, "dropEquipment", "func_82160_b", boolean.class, int.class)).invokeExact();
    }

    public static StructureBlockSetter getStructureBlockSetter() throws Throwable {
        return (StructureBlockSetter) getMethodHandle(StructureComponent.class, StructureBlockSetter.class, MethodType.methodType(void.class, StructureComponent.class, World.class, IBlockState.class, int.class, int.class, int.class, StructureBoundingBox.class), reflectMethod(StructureComponent.class, "setBlockState", "func_175811_a", World.class, IBlockState.class, int.class, int.class, int.class, StructureBoundingBox.class)).invokeExact();
    }

    public static VillageDoorSetter getVillageDoorSetter() throws Throwable {
        return (VillageDoorSetter) getMethodHandle(StructureVillagePieces.Village.class, VillageDoorSetter.class, MethodType.methodType(void.class, StructureVillagePieces.Village.class, World.class, StructureBoundingBox.class, Random.class, int.class, int.class, int.class, EnumFacing.class), reflectMethod(StructureVillagePieces.Village.class, "createVillageDoor", "func_189927_a", World.class, StructureBoundingBox.class, Random.class, int.class, int.class, int.class, EnumFacing.class)).invokeExact();
    }

    public static RotationSetter getApplyRotationsMethod() throws Throwable {
        return (RotationSetter) getMethodHandle(RenderLivingBase.class, RotationSetter.class, MethodType.methodType(void.class, RenderLivingBase.class, EntityLivingBase.class, float.class, float.class, float.class), reflectMethod(RenderLivingBase.class, "applyRotations", "func_77043_a", EntityLivingBase.class, float.class, float.class, float.class)).invokeExact();
    }

    /**
     * Unlike the other renderer getters, this one returns the target's float result through
     * RotationHandler.
     */
    public static RotationHandler getHandleRotationMethod() throws Throwable {
        return (RotationHandler) getMethodHandle(RenderLivingBase.class, RotationHandler.class, MethodType.methodType(float.class, RenderLivingBase.class, EntityLivingBase.class, float.class), reflectMethod(RenderLivingBase.class, "handleRotationFloat", "func_77044_a", EntityLivingBase.class, float.class)).invokeExact();
    }

    public static RendererCallback getRenderCallbackMethod() throws Throwable {
        return (RendererCallback) getMethodHandle(RenderLivingBase.class, RendererCallback.class, MethodType.methodType(void.class, RenderLivingBase.class, EntityLivingBase.class, float.class), reflectMethod(RenderLivingBase.class, "preRenderCallback", "func_77041_b", EntityLivingBase.class, float.class)).invokeExact();
    }

    /**
     * A constructor cannot be unreflected from a Method, so the privileged lookup scoped to
     * Capability finds the three-argument constructor itself. The same lookup also serves as the
     * metafactory caller, and each invoke builds a new Capability.
     */
    public static CapabilityFactory getCapabilityConstructor() throws Throwable {
        MethodHandles.Lookup caller = allowPrivilegedCaller(Capability.class);

        return (CapabilityFactory) getMethodHandle(caller, caller.findConstructor(Capability.class, MethodType.methodType(void.class, String.class, Capability.IStorage.class, Callable.class)), CapabilityFactory.class, MethodType.methodType(Capability.class, String.class, Capability.IStorage.class, Callable.class), "invoke").invokeExact();
    }

    /**
     * If cls has no no-argument constructor, or that constructor is not reachable from this class,
     * findConstructor throws. Each invoke of the returned Function0 creates a new instance.
     */
    public static <T> Function0<T> getDefaultConstructor(Class<T> cls) throws Throwable {
        //noinspection unchecked
        return (Function0<T>) getMethodHandle(UNTRUSTED, UNTRUSTED.findConstructor(cls, MethodType.methodType(void.class)), Function0.class, MethodType.methodType(Object.class), "invoke").invokeExact();
    }

    /**
     * Defaults the interface method name to invoke, which every nested interface here and Kotlin's
     * Function0 and Function1 use.
     */
    private static MethodHandle getMethodHandle(Class<?> cls, Class<?> itr, MethodType type, Method method) throws Exception {
        return getMethodHandle(cls, itr, type, method, "invoke");
    }

    /**
     * unreflect on an instance method yields a handle whose first parameter is the receiver, which
     * is why each SAM type above starts with a receiver slot.
     */
    private static MethodHandle getMethodHandle(Class<?> cls, Class<?> itr, MethodType type, Method method, String name) throws Exception {
        MethodHandles.Lookup caller = allowPrivilegedCaller(cls);

        return getMethodHandle(caller, caller.unreflect(method), itr, type, name);
    }

    private static MethodHandle getMethodHandle(MethodHandles.Lookup caller, MethodHandle handle, Class<?> itr, MethodType type, String name) throws Exception {
        // invokedType methodType(itr) means no captured values and a return type of itr.
        // samMethodType is the erased interface signature, and the handle's own type is the
        // instantiated one, which must be the same or narrower. getTarget returns the factory,
        // which the getters call with invokeExact().
        return LambdaMetafactory.metafactory(caller, name, MethodType.methodType(itr), type, handle, handle.type()).getTarget();
    }

    /**
     * Delegates to Forge's ReflectionHelper.findMethod with either name. parameterTypes must match
     * the declared types exactly, so a wrong primitive or a subtype misses the method.
     */
    private static Method reflectMethod(@Nonnull Class<?> clazz, @Nonnull String methodName, @Nonnull String methodObfName, Class<?>... parameterTypes) {
        return ReflectionHelper.findMethod(clazz, methodName, methodObfName, parameterTypes);
    }

    private static MethodHandles.Lookup allowPrivilegedCaller(Class<?> cls) throws IllegalAccessException {
        // in(cls) makes cls the lookup class, which the metafactory uses as the host of the
        // generated lambda class.
        MethodHandles.Lookup caller = TRUSTED.in(cls);

        if (accessModeField != null) {
            accessModeField.setInt(caller, -1); //allow every access mode
        }

        return caller;
    }

    /**
     * invoke is a generic method, so no Java lambda expression can implement this interface.
     * Instances come only from getRenderCallbackMethod, whose SAM type is the erased
     * (RenderLivingBase, EntityLivingBase, float)void.
     */
    @FunctionalInterface
    public interface RendererCallback{
        @SuppressWarnings("unused")
        <T extends EntityLivingBase> void invoke(RenderLivingBase<T> renderer, T entity, float partialTicks);
    }

    /**
     * Also generic; it is erased to (RenderLivingBase, EntityLivingBase, float)float for
     * getHandleRotationMethod.
     */
    @FunctionalInterface
    public interface RotationHandler {
        @SuppressWarnings("unused")
        <T extends EntityLivingBase> float invoke(RenderLivingBase<T> renderer, T entity, float partialTicks);
    }

    @FunctionalInterface
    public interface RotationSetter {
        <T extends EntityLivingBase> void invoke(RenderLivingBase<T> renderer, T entity, float ageInTicks, float rotationYaw, float partialTicks);
    }

    @FunctionalInterface
    public interface VillageDoorSetter {
        @SuppressWarnings("unused")
        void invoke(StructureVillagePieces.Village component, World world, StructureBoundingBox boundingBox, Random random, int x, int y, int z, EnumFacing doorOrientation);
    }

    @FunctionalInterface
    public interface StructureBlockSetter {
        @SuppressWarnings("unused")
        void invoke(StructureComponent component, World world, IBlockState blockState, int x, int y, int z, StructureBoundingBox boundingsBox);
    }

    @FunctionalInterface
    public interface EquipmentDropper {
        @SuppressWarnings("unused")
        void invoke(EntityLiving entity, boolean wasRecentlyHit, int lootingLevel);
    }

    @FunctionalInterface
    public interface Scale {
        void invoke(EntityCreature entity, float scale);
    }

    @FunctionalInterface
    public interface Size {
        void invoke(Entity entity, float width, float height);
    }

    /**
     * Generic over the capability type; erasure lets the one constructor handle serve every T.
     */
    @FunctionalInterface
    public interface CapabilityFactory {
        <T> Capability<T> invoke(String name, Capability.IStorage<T> storage, Callable<? extends T> factory);
    }
}
