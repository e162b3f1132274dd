// Stand-in for DataFixerUpper's DataResult: a value, or an error message.
package com.mojang.serialization;

import java.util.function.Function;
import java.util.function.Supplier;

public record DataResult<R>(R value, Supplier<String> error) {
	public static <R> DataResult<R> success(R value) {
		return new DataResult<>(value, null);
	}

	public static <R> DataResult<R> error(Supplier<String> message) {
		return new DataResult<>(null, message);
	}

	// The stand-in codecs fail with an IllegalArgumentException.
	static <R> DataResult<R> of(Supplier<R> value) {
		try {
			return success(value.get());
		} catch (IllegalArgumentException e) {
			return error(e::getMessage);
		}
	}

	public <E extends Throwable> R getOrThrow(Function<String, E> exception) throws E {
		if (error != null) {
			throw exception.apply(error.get());
		}
		return value;
	}
}
