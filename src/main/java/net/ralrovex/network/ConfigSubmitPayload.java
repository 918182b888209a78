/*
 * Config submission that the server receiver handles: a requestId echoed back in the result, the
 * target modId, and the new config as a JSON string.
 */
package net.ralrovex.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ConfigSubmitPayload(
        String requestId,
        String modId,
        String configJson
) implements class_8710 {
    public static final class_8710.class_9154<ConfigSubmitPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("ralrovex", "config_submit"));

    /**
     * Fields are encoded in declaration order, each with its own numeric argument. On arrival,
     * configJson is parsed with the codec registered for modId and looked up through
     * MebahelServerConfigRegistry.
     */
    public static final class_9139<class_9129, ConfigSubmitPayload> CODEC = class_9139.method_56436(
            class_9135.method_56364(64),
            ConfigSubmitPayload::requestId,
            class_9135.method_56364(128),
            ConfigSubmitPayload::modId,
            class_9135.method_56364(1048576),
            ConfigSubmitPayload::configJson,
            ConfigSubmitPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
