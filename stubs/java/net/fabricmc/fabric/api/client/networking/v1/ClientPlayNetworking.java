// Stand-in for Fabric API's ClientPlayNetworking: the client's payload receivers, and sending to the server it joined.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
	@SuppressWarnings("unchecked")
	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
		return PayloadTypeRegistry.playS2C().receivers
			.putIfAbsent(id, (payload, context) -> handler.receive((T) payload, (Context) context)) == null;
	}

	public static void unregisterGlobalReceiver(class_8710.class_9154<?> id) {
		PayloadTypeRegistry.playS2C().receivers.remove(id);
	}

	public static boolean canSend(class_8710.class_9154<?> id) {
		return class_310.method_1551().method_1562() != null && PayloadTypeRegistry.playC2S().receivers.containsKey(id);
	}

	public static void send(class_8710 payload) {
		PayloadTypeRegistry.playC2S().send(payload,
			new ServerPlayNetworking.Context(class_310.method_1551().method_1562().serverPlayer));
	}

	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	/**
	 * This stub holds only the client; Fabric's context also offers the player and a response
	 * sender.
	 */
	public record Context(class_310 client) {
	}
}
