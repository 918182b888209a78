/*
 * Record payload for a pos and a shouldDoSpawnAnimation flag, with its channel id and a codec
 * built from those two components.
 */
package net.ralrovex.network;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Sent on ralrovex:update_chest with a position and the shouldDoSpawnAnimation flag.
 */
public record UpdateChestPayload(class_2338 pos, boolean shouldDoSpawnAnimation) implements class_8710 {
    public static final class_8710.class_9154<UpdateChestPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("ralrovex", "update_chest"));

    /**
     * Components are paired with their accessors in declaration order and rebuilt through the
     * canonical constructor, so reordering them changes the encoded layout that both ends must
     * agree on.
     */
    public static final class_9139<class_9129, UpdateChestPayload> CODEC = class_9139.method_56435(
            class_2338.field_48404,
            UpdateChestPayload::pos,
            class_9135.field_48547,
            UpdateChestPayload::shouldDoSpawnAnimation,
            UpdateChestPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
