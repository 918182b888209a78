// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

import io.netty.buffer.ByteBuf;

public final class class_9135 {
	public static final class_9139<ByteBuf, Boolean> field_48547 = class_9139.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);

	/** UTF-8 text of at most maxLength characters, on either side. */
	public static class_9139<ByteBuf, String> method_56364(int maxLength) {
		return class_9139.of((buf, value) -> {
			byte[] bytes = checkLength(value, maxLength).getBytes(StandardCharsets.UTF_8);
			// A fixed four-byte length here and a four-byte index in method_56375, unlike
			// Minecraft's codecs, which write both as VarInts.
			buf.writeInt(bytes.length).writeBytes(bytes);
		}, buf -> checkLength(buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString(), maxLength));
	}

	public static <T> class_9139<ByteBuf, T> method_56375(IntFunction<T> fromIndex, ToIntFunction<T> toIndex) {
		return class_9139.of((buf, value) -> buf.writeInt(toIndex.applyAsInt(value)), buf -> fromIndex.apply(buf.readInt()));
	}

	private static String checkLength(String value, int maxLength) {
		if (value.length() > maxLength) {
			throw new IllegalArgumentException("String too big (was " + value.length() + " characters, max " + maxLength + ")");
		}
		return value;
	}
}
