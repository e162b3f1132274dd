// Stand-in for DataFixerUpper's RecordCodecBuilder: a JSON object codec built from named fields.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
	public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) {
		MapCodec<O> codec = builder.apply(new Instance<>());
		return new Codec<>(json -> codec.decoder().apply(Codec.check(json.isJsonObject(), "object", json).getAsJsonObject()), value -> {
			JsonObject json = new JsonObject();
			codec.encoder().accept(value, json);
			return json;
		});
	}

	private static <O> MapCodec<O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
		return new MapCodec<>(json -> constructor.apply(fields.stream().map(f -> f.field.decoder().apply(json)).toArray()),
				(value, json) -> fields.forEach(f -> f.encodeInto(value, json)));
	}

	private void encodeInto(O value, JsonObject json) {
		field.encoder().accept(getter.apply(value), json);
	}

	public interface Function3<A, B, C, R> {
		R apply(A a, B b, C c);
	}

	/**
	 * Only two- and three-field groups exist here, while DataFixerUpper's Instance offers group
	 * overloads for up to sixteen fields.
	 */
	public static final class Instance<O> {
		public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
			return new P2<>(a, b);
		}

		public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
			return new P3<>(a, b, c);
		}
	}

	@SuppressWarnings("unchecked")
	public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
		public MapCodec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
			return build(List.of(a, b), v -> constructor.apply((A) v[0], (B) v[1]));
		}
	}

	@SuppressWarnings("unchecked")
	public record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
		public MapCodec<O> apply(Instance<O> instance, Function3<A, B, C, O> constructor) {
			return build(List.of(a, b, c), v -> constructor.apply((A) v[0], (B) v[1], (C) v[2]));
		}
	}
}
