// Stand-in for DataFixerUpper's Codec, JSON only: decodes a JSON element into a value and encodes it
// back. A failure is an IllegalArgumentException, which parse and encodeStart turn into an error.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

public record Codec<A>(Function<JsonElement, A> decoder, Function<A, JsonElement> encoder) {
	public static final Codec<Boolean> BOOL = primitive("boolean", JsonPrimitive::isBoolean, JsonElement::getAsBoolean, JsonPrimitive::new);
	public static final Codec<String> STRING = primitive("string", JsonPrimitive::isString, JsonElement::getAsString, JsonPrimitive::new);

	private static <A> Codec<A> primitive(String type, Predicate<JsonPrimitive> test, Function<JsonElement, A> read, Function<A, JsonElement> write) {
		return new Codec<>(json -> read.apply(check(json.isJsonPrimitive() && test.test(json.getAsJsonPrimitive()), type, json)), write);
	}

	public static JsonElement check(boolean valid, String type, JsonElement json) {
		if (!valid) {
			throw new IllegalArgumentException("Not a " + type + ": " + json);
		}
		return json;
	}

	/**
	 * The ops argument is ignored here and the input is always read as Gson JSON, unlike
	 * DataFixerUpper, whose parse decodes through the DynamicOps it is given.
	 */
	public DataResult<A> parse(JsonOps ops, JsonElement json) {
		return DataResult.of(() -> decoder.apply(json));
	}

	/**
	 * The ops argument is ignored here and the output is always Gson JSON, whereas DataFixerUpper
	 * encodes into the format of the given DynamicOps.
	 */
	public DataResult<JsonElement> encodeStart(JsonOps ops, A value) {
		return DataResult.of(() -> encoder.apply(value));
	}

	public MapCodec<A> fieldOf(String name) {
		return new MapCodec<>(json -> {
			if (!json.has(name)) {
				throw new IllegalArgumentException("No key " + name + " in " + json);
			}
			return decoder.apply(json.get(name));
		}, (value, json) -> json.add(name, encoder.apply(value)));
	}

	public <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return new Codec<>(decoder.andThen(to), value -> encoder.apply(from.apply(value)));
	}

	public <S> Codec<S> comapFlatMap(Function<? super A, DataResult<S>> to, Function<? super S, ? extends A> from) {
		return xmap(value -> to.apply(value).getOrThrow(IllegalArgumentException::new), from);
	}

	public Codec<A> validate(Function<A, DataResult<A>> check) {
		Function<A, A> checked = value -> check.apply(value).getOrThrow(IllegalArgumentException::new);
		return xmap(checked, checked);
	}

	public Codec<List<A>> listOf() {
		return new Codec<>(json -> check(json.isJsonArray(), "list", json).getAsJsonArray().asList().stream().map(decoder).toList(), list -> {
			JsonArray array = new JsonArray();
			list.forEach(value -> array.add(encoder.apply(value)));
			return array;
		});
	}

	/**
	 * The first codec is tried first; the error names both failures.
	 */
	public static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
		return new Codec<>(json -> {
			try {
				return Either.left(first.decoder.apply(json));
			} catch (IllegalArgumentException e) {
				try {
					return Either.right(second.decoder.apply(json));
				} catch (IllegalArgumentException f) {
					throw new IllegalArgumentException(e.getMessage() + "; " + f.getMessage());
				}
			}
		}, either -> either.map(first.encoder, second.encoder));
	}

	public static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
		return new Codec<>(json -> {
			Map<K, V> map = new LinkedHashMap<>();
			check(json.isJsonObject(), "map", json).getAsJsonObject().entrySet().forEach(entry -> map.put(keyCodec.decoder.apply(new JsonPrimitive(entry.getKey())), valueCodec.decoder.apply(entry.getValue())));
			return map;
		}, map -> {
			JsonObject json = new JsonObject();
			map.forEach((key, value) -> json.add(keyCodec.encoder.apply(key).getAsString(), valueCodec.encoder.apply(value)));
			return json;
		});
	}

	/**
	 * Both halves read the same JSON object; writing merges both into one object.
	 */
	public static <F, S> Codec<Pair<F, S>> pair(Codec<F> first, Codec<S> second) {
		return new Codec<>(json -> Pair.of(first.decoder.apply(json), second.decoder.apply(json)), pair -> {
			JsonObject json = first.encoder.apply(pair.getFirst()).getAsJsonObject();
			second.encoder.apply(pair.getSecond()).getAsJsonObject().entrySet().forEach(entry -> json.add(entry.getKey(), entry.getValue()));
			return json;
		});
	}
}
