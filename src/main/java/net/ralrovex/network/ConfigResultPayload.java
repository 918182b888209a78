/*
 * Server reply to a ConfigSubmitPayload: the echoed requestId lets the sender match the answer,
 * along with a status and a message that is empty on success.
 */
package net.ralrovex.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ConfigResultPayload(
        String requestId,
        Status status,
        String message
) implements class_8710 {
    public static final class_8710.class_9154<ConfigResultPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("ralrovex", "config_result"));

    /**
     * Status is sent as its ordinal and decoded by indexing Status.values(), so both ends need the
     * same constant order, and an index past the last constant throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final class_9139<class_9129, ConfigResultPayload> CODEC = class_9139.method_56436(
            class_9135.method_56364(64),
            ConfigResultPayload::requestId,
            class_9135.method_56375(index -> Status.values()[index], Enum::ordinal),
            ConfigResultPayload::status,
            class_9135.method_56364(4096),
            ConfigResultPayload::message,
            ConfigResultPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * Appending constants keeps existing ordinals; inserting or reordering them changes what
     * earlier indexes decode to.
     */
    public enum Status {
        SUCCESS,
        VALIDATION_ERROR,
        FORBIDDEN,
        UNKNOWN_MOD,
        SERVER_ERROR
    }
}
