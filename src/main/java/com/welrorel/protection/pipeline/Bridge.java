package com.welrorel.protection.pipeline;

import com.welrorel.protection.functional.Consumer;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.Supplier;
import lombok.SneakyThrows;

/**
 * A joiner to read data from a source and send it onto a sink, when the data has been transformed in some way.
 *
 * @param <T> the intermediate representation of data where both the
 *            source and the consumer agree on as the common accessible foundation
 *            type.
 * @param <S> the type of data handed to the sink
 * @param <D> the data supplied by the source, combined into the intermediate type
 */
public final class Bridge<T, S, D> implements Supplier<Maybe<T>>, Consumer<T> {

    /**
     * Data flows source, then combiner, into T on the read side, and T, then mapper, into the sink
     * on the write side.
     */
    private final Supplier<Maybe<D>> source;
    private final Consumer<S>       sink;
    private final Function<T, S>    mapper;
    private final Function<D, Maybe<T>> combiner;

    public Bridge(final Supplier<Maybe<D>> source,
                  final Consumer<S> sink,
                  final Function<T, S>    mapper,
                  final Function<D, Maybe<T>> combiner) {
        this.mapper = mapper;
        this.source = source;
        this.sink = sink;
        this.combiner = combiner;
    }

    @SneakyThrows
    @Override
    public void accept(T t) {
        // Each accepted value is mapped first, so the sink only ever sees the S form, never T.
        sink.accept(mapper.apply(t));
    }

    @SneakyThrows
    @Override
    public Maybe<T> get() {
        // Reads once from the source per call; when the source yields nothing, the combiner is
        // skipped and the result stays empty.
        return source.get().flatMap(combiner);
    }
}
