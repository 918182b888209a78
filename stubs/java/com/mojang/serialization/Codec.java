// Stand-in for DataFixerUpper's Codec, for JSON only.
package com.mojang.serialization;

import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public interface Codec<A> {
	/** A JSON number; anything else is an error. */
	Codec<Integer> INT = new Codec<>() {
		@Override
		public DataResult<JsonElement> encodeStart(JsonOps ops, Integer value) {
			return new DataResult<>(Optional.of(new JsonPrimitive(value)));
		}

		@Override
		public DataResult<Integer> parse(JsonOps ops, JsonElement json) {
			// Failure is an empty result, with no error message as DataFixerUpper gives.
			return new DataResult<>(Optional.of(json)
				.filter(element -> element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber())
				.map(JsonElement::getAsInt));
		}
	};

	DataResult<JsonElement> encodeStart(JsonOps ops, A value);

	DataResult<A> parse(JsonOps ops, JsonElement json);
}
