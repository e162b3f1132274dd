// Stand-in for DataFixerUpper's Either: a left or a right value.
package com.mojang.datafixers.util;

import java.util.function.Function;

public record Either<L, R>(boolean isLeft, L left, R right) {
	public static <L, R> Either<L, R> left(L value) {
		return new Either<>(true, value, null);
	}

	public static <L, R> Either<L, R> right(R value) {
		return new Either<>(false, null, value);
	}

	public <T> T map(Function<? super L, ? extends T> l, Function<? super R, ? extends T> r) {
		return isLeft ? l.apply(left) : r.apply(right);
	}
}
