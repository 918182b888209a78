// Stand-in for DataFixerUpper's MapCodec: a codec without fields that decodes to the value its supplier gives.
package com.mojang.serialization;

import java.util.function.Supplier;

public record MapCodec<A>(Supplier<A> value) {
	public static <A> MapCodec<A> unit(Supplier<A> value) {
		return new MapCodec<>(value);
	}
}
