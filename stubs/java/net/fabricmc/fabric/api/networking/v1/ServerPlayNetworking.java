// Stand-in for Fabric API's ServerPlayNetworking: the server's payload receivers, and sending to the client in this process.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
	@SuppressWarnings("unchecked")
	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
		return PayloadTypeRegistry.playC2S().receivers
			.putIfAbsent(id, (payload, context) -> handler.receive((T) payload, (Context) context)) == null;
	}

	public static void unregisterGlobalReceiver(class_8710.class_9154<?> id) {
		PayloadTypeRegistry.playC2S().receivers.remove(id);
	}

	/**
	 * Ignores player and hands the payload to this process's client; Fabric sends it over that
	 * player's connection.
	 */
	public static void send(class_3222 player, class_8710 payload) {
		PayloadTypeRegistry.playS2C().send(payload, new ClientPlayNetworking.Context(class_310.method_1551()));
	}

	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public record Context(class_3222 player) {
	}
}
