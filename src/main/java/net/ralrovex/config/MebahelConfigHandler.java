/*
 * Typed config contract that the server submit path calls in order: validate, current, apply,
 * save, reload.
 */
package net.ralrovex.config;

import net.minecraft.server.MinecraftServer;

public interface MebahelConfigHandler<T> {
    T current();

    ValidationResult validate(T value);

    void apply(T value);

    void save() throws Exception;

    void reload(MinecraftServer server) throws Exception;
}
