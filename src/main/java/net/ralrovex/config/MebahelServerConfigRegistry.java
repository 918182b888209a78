/*
 * Static map from mod id to the codec and handler that parse and apply that mod's config;
 * MebahelConfigNetworking looks entries up by the modId in each submission.
 */
package net.ralrovex.config;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

public final class MebahelServerConfigRegistry {
    private static final Map<String, Entry<?>> ENTRIES = new LinkedHashMap<>();

    private MebahelServerConfigRegistry() {
    }

    public static <T> void register(
            String modId,
            Codec<T> codec,
            MebahelConfigHandler<T> handler) {
        Objects.requireNonNull(modId, "modId");
        Objects.requireNonNull(codec, "codec");
        Objects.requireNonNull(handler, "handler");
        if (modId.isBlank()) {
            throw new IllegalArgumentException("modId cannot be blank");
        }
        // putIfAbsent keeps the first registration, so a second one for the same id throws and
        // leaves the original entry in place.
        if (ENTRIES.putIfAbsent(modId, new Entry<>(codec, handler)) != null) {
            throw new IllegalStateException("A server config handler is already registered for mod " + modId);
        }
    }

    public static Optional<Entry<?>> get(String modId) {
        // An unregistered id gives an empty Optional, which the caller reports as UNKNOWN_MOD.
        return Optional.ofNullable(ENTRIES.get(modId));
    }

    /**
     * One T ties the codec's output to the handler's input.
     */
    public record Entry<T>(Codec<T> codec, MebahelConfigHandler<T> handler) {
    }
}
