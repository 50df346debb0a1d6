// Stand-in for DataFixerUpper com.mojang.serialization.DataResult: only what this project calls.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public sealed interface DataResult<R> permits DataResult.Success, DataResult.Error {
    static <R> DataResult<R> success(R result) { return new Success<>(result); }

    static <R> DataResult<R> error(Supplier<String> message) { return new Error<>(message); }

    record Success<R>(R value) implements DataResult<R> {}

    /**
     * Holds only a message in this stub, unlike DataFixerUpper's DataResult.Error, which can also
     * carry a partial result.
     */
    record Error<R>(Supplier<String> messageSupplier) implements DataResult<R> {
        public String message() { return messageSupplier.get(); }

        @Override
        public String toString() { return "DataResult.Error[" + message() + "]"; }
    }

    default Optional<R> result() {
        return this instanceof Success<R> s ? Optional.ofNullable(s.value()) : Optional.empty();
    }

    default <R2> DataResult<R2> map(Function<? super R, ? extends R2> f) {
        return flatMap(v -> success(f.apply(v)));
    }

    @SuppressWarnings("unchecked")
    default <R2> DataResult<R2> flatMap(Function<? super R, ? extends DataResult<R2>> f) {
        return this instanceof Success<R> s ? f.apply(s.value()) : (DataResult<R2>) this;
    }

    default R getOrThrow() { return getOrThrow(IllegalStateException::new); }

    default <E extends Throwable> R getOrThrow(Function<String, E> exception) throws E {
        if (this instanceof Success<R> s) return s.value();
        throw exception.apply(((Error<R>) this).message());
    }
}
