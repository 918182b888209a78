/*
 * Record payload for a pos and an open flag, with its channel id and a codec built from both
 * components.
 */
package net.ralrovex.network;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Sent on ralrovex:sync_chest_open with a position and an open flag.
 */
public record ChestOpenPayload(class_2338 pos, boolean open) implements class_8710 {
    public static final class_8710.class_9154<ChestOpenPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("ralrovex", "sync_chest_open"));

    /**
     * Components are paired with their accessors in declaration order and rebuilt through the
     * canonical constructor, so reordering them here changes the encoded layout, which both ends
     * must share.
     */
    public static final class_9139<class_9129, ChestOpenPayload> CODEC = class_9139.method_56435(
            class_2338.field_48404,
            ChestOpenPayload::pos,
            class_9135.field_48547,
            ChestOpenPayload::open,
            ChestOpenPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
