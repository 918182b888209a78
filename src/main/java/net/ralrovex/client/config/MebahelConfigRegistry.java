package net.ralrovex.client.config;

import com.mojang.serialization.Codec;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Stores the config edit screen that a mod wants shown in the global Mebahel menu.
 */
@Environment(EnvType.CLIENT)
public final class MebahelConfigRegistry {
	/**
	 * LinkedHashMap keeps registration order, and getAll and the mod menu follow it. Neither map
	 * uses any locking.
	 */
	private static final Map<String, MebahelConfigScreenFactory> FACTORIES = new LinkedHashMap<>();
	private static final Map<String, Codec<?>> CODECS = new LinkedHashMap<>();

	private MebahelConfigRegistry() {
	}

	/**
	 * Registers an open-only config screen. Use {@link #register(String, MebahelConfigScreenFactory, Codec)}
	 * when the screen submits an edited config to the server.
	 */
	public static void register(String modId, MebahelConfigScreenFactory factory) {
		registerFactory(modId, factory);
	}

	/**
	 * Registers a config screen and the codec used to encode the server config before sending.
	 */
	public static <T> void register(String modId, MebahelConfigScreenFactory factory, Codec<T> codec) {
		Objects.requireNonNull(codec, "codec");
		registerFactory(modId, factory);
		// This runs only after registerFactory succeeds, so a duplicate mod id throws first and
		// leaves the earlier codec in place.
		CODECS.put(modId, codec);
	}

	private static void registerFactory(String modId, MebahelConfigScreenFactory factory) {
		Objects.requireNonNull(modId, "modId");
		Objects.requireNonNull(factory, "factory");
		if (modId.isBlank()) {
			throw new IllegalArgumentException("modId cannot be blank");
		}
		// putIfAbsent makes a second registration for the same id fail instead of replacing the
		// first screen.
		if (FACTORIES.putIfAbsent(modId, factory) != null) {
			throw new IllegalStateException("A config screen is already registered for mod " + modId);
		}
	}

	/** Returns the codec used to send an edited config for a mod, if it is server-editable. */
	@SuppressWarnings("unchecked")
	public static <T> Optional<Codec<T>> getCodec(String modId) {
		// The cast is unchecked. A T that does not match the registered codec is only detected
		// when the codec is used.
		return Optional.ofNullable((Codec<T>) CODECS.get(modId));
	}

	/** Returns the registered factory for a mod. */
	public static Optional<MebahelConfigScreenFactory> get(String modId) {
		return Optional.ofNullable(FACTORIES.get(modId));
	}

	/** Returns all registered mod config screens. */
	public static Map<String, MebahelConfigScreenFactory> getAll() {
		// Callers get a copy, so their iteration is not affected by later registrations.
		return Collections.unmodifiableMap(new LinkedHashMap<>(FACTORIES));
	}

	/** Returns whether a config screen is registered for the mod. */
	public static boolean hasConfigScreen(String modId) {
		return FACTORIES.containsKey(modId);
	}
}
