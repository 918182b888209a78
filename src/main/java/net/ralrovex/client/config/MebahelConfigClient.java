/*
 * Sends an edited config to the server over Fabric networking and returns a future that the
 * matching result packet completes. submit checks permission and channel support, then encodes the
 * value with the codec registered in MebahelConfigRegistry. It then stores a new future in PENDING
 * under a fresh random request id and sends the payload. The receiver installed by
 * registerReceiver takes that id back out and completes the future, and a 15-second timeout also
 * clears it. registerReceiver must run before any submit, or no result ever completes a save and
 * each one ends in a timeout.
 */
package net.ralrovex.client.config;

import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.ralrovex.network.ConfigResultPayload;
import net.ralrovex.network.ConfigSubmitPayload;
import net.minecraft.class_310;

/**
 * Sends edited configs to the server and correlates the matching result packet.
 */
@Environment(EnvType.CLIENT)
public final class MebahelConfigClient {
	/**
	 * Futures still waiting for a server answer, keyed by request id; a concurrent map is needed
	 * because the timeout callback runs on a scheduler thread, not the thread that called submit.
	 */
	private static final Map<String, CompletableFuture<ConfigSubmitResult>> PENDING = new ConcurrentHashMap<>();

	private MebahelConfigClient() {
	}

	/**
	 * Completes pending saves when their result payload arrives; call once during client setup.
	 */
	public static void registerReceiver() {
		ClientPlayNetworking.registerGlobalReceiver(ConfigResultPayload.ID, (payload, context) -> {
			// Removing rather than reading the entry turns a duplicate or late packet for the same
			// id into a no-op, and an unknown or already timed-out id is ignored.
			CompletableFuture<ConfigSubmitResult> pending = PENDING.remove(payload.requestId());
			if (pending != null) {
				pending.complete(new ConfigSubmitResult(payload.status(), payload.message()));
			}
		});
	}

	/**
	 * Returns whether the connected world allows the local player to change server configs.
	 */
	public static boolean canManageConfigs() {
		class_310 client = class_310.method_1551();
		boolean connectedToDedicatedServer = client.method_1562() != null
			&& client.method_1576() == null;
		// Returns true unless method_1562 is non-null while method_1576 is null; only in that case
		// must field_1724 exist and pass method_5687 with level 2.
		return !connectedToDedicatedServer
			|| client.field_1724 != null && client.field_1724.method_5687(2);
	}

	/**
	 * Sends edited config data and completes when the server validates or rejects it.
	 */
	public static <T> CompletableFuture<ConfigSubmitResult> submit(String modId, T editedConfig) {
		// Permission and channel failures complete at once with a status instead of an exception,
		// so callers see them through the result message.
		if (!canManageConfigs()) {
			return CompletableFuture.completedFuture(new ConfigSubmitResult(
				ConfigResultPayload.Status.FORBIDDEN,
				"Operator permission is required."
			));
		}
		if (!ClientPlayNetworking.canSend(ConfigSubmitPayload.ID)) {
			return CompletableFuture.completedFuture(new ConfigSubmitResult(
				ConfigResultPayload.Status.SERVER_ERROR,
				"The server does not support Mebahel config updates."
			));
		}

		String json;
		try {
			Codec<T> codec = MebahelConfigRegistry.<T>getCodec(modId)
				.orElseThrow(() -> new IllegalStateException("No client config codec is registered for " + modId));
			json = codec.encodeStart(JsonOps.INSTANCE, editedConfig)
				.result()
				.orElseThrow(() -> new IllegalArgumentException("The edited config could not be encoded."))
				.toString();
		} catch (RuntimeException throwable) {
			// A missing codec or a failed encode ends as an exceptionally completed future instead
			// of a throw, and nothing is stored or sent.
			return CompletableFuture.failedFuture(throwable);
		}

		String requestId = UUID.randomUUID().toString();
		CompletableFuture<ConfigSubmitResult> result = new CompletableFuture<>();
		// The future is stored before sending so that even an immediate reply finds it; orTimeout
		// fails it with a TimeoutException after 15 seconds, and whenComplete removes the id on
		// every outcome.
		PENDING.put(requestId, result);
		result.orTimeout(15, TimeUnit.SECONDS)
			.whenComplete((ignored, error) -> PENDING.remove(requestId));
		ClientPlayNetworking.send(new ConfigSubmitPayload(requestId, modId, json));
		return result;
	}
}
