// Stand-in for Fabric API's PayloadTypeRegistry: per direction, each play payload type's codec and its receiver on the far side.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry {
	private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();
	private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry();
	/** The receivers of the side that this direction sends to. */
	public final Map<class_8710.class_9154<?>, BiConsumer<class_8710, Object>> receivers = new HashMap<>();
	private final Map<class_8710.class_9154<?>, class_9139<?, ?>> codecs = new HashMap<>();

	public static PayloadTypeRegistry playC2S() {
		return C2S;
	}

	public static PayloadTypeRegistry playS2C() {
		return S2C;
	}

	public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
		if (codecs.putIfAbsent(id, codec) != null) {
			throw new IllegalArgumentException("Payload type " + id.comp_2242() + " is already registered");
		}
	}

	/** Encodes the payload with its codec, decodes it on the far side and hands it to the receiver there. */
	@SuppressWarnings("unchecked")
	public void send(class_8710 payload, Object context) {
		class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) codecs.get(payload.method_56479());
		if (codec == null) {
			throw new IllegalArgumentException("Payload type " + payload.method_56479().comp_2242() + " is not registered");
		}
		class_9129 buf = new class_9129();
		codec.encode(buf, payload);
		receivers.getOrDefault(payload.method_56479(), (decoded, ignored) -> { }).accept(codec.decode(buf), context);
	}
}
