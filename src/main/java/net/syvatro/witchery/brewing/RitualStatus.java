/*
 * Carries the outcome of a ritual pulse as complete, ongoing or failed, with a failure reason only
 * in the failed case. Successful outcomes reuse two shared instances. Each failure reason holds a
 * display colour. The reasons are registered under the "witchery" namespace when the nested class
 * loads.
 */
package net.syvatro.witchery.brewing;

import net.minecraft.util.ResourceLocation;
import net.syvatro.witchery.registry.WitcheryRegistry;

import org.jetbrains.annotations.NotNull;

public class RitualStatus {

    /**
     * The success instances carry a null failure, so getFailure is meaningful only when the type
     * is FAILED.
     */
    private static final RitualStatus COMPLETE = new RitualStatus(Type.COMPLETE, null);
    private static final RitualStatus ONGOING = new RitualStatus(Type.ONGOING, null);

    private final Type type;
    private final Failure failure;

    private RitualStatus(Type type, Failure failure) {
        this.type = type;
        this.failure = failure;
    }

    @NotNull
    public static RitualStatus success(boolean complete) {
        return complete ? COMPLETE : ONGOING;
    }

    public static RitualStatus failure(Failure failure) {
        return new RitualStatus(Type.FAILED, failure);
    }

    public Type getType() {
        return type;
    }

    public Failure getFailure() {
        return failure;
    }

    public enum Type {
        COMPLETE, ONGOING, FAILED
    }

    public static class Failure {

        /**
         * Must be declared before the reason constants below: static fields initialise in order,
         * and add writes into this registry.
         */
        public static final WitcheryRegistry<ResourceLocation, Failure> REGISTRY = new WitcheryRegistry<>(5);

        public static final Failure TARGET_TOO_FAR = add("target_too_far", 0x008800);
        public static final Failure NO_COVEN = add("no_coven", 0x000088);
        public static final Failure INVALID_CIRCLES = add("invalid_circles", 0x880000);
        public static final Failure UNDERPOWERED = add("underpowered", 0xDD8800);
        public static final Failure OTHER_FAILURE = add("other", 0x880088);

        private final int color;

        public Failure(int color) {
            this.color = color;
        }

        /**
         * Constructs the reason and records it under a "witchery" id before returning it. Reasons
         * made with the public constructor are not registered.
         */
        private static Failure add(String name, int color) {
            Failure failure = new Failure(color);
            REGISTRY.set(new ResourceLocation("witchery", name), failure);
            return failure;
        }

        public int getColor() {
            return color;
        }
    }

}
