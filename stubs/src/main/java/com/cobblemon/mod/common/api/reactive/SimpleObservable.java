// Stand-in for Cobblemon's SimpleObservable: handlers called on each emitted value.
package com.cobblemon.mod.common.api.reactive;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class SimpleObservable<T> {

    public final List<Consumer<T>> handlers = new ArrayList<>();

    public void subscribe(Consumer<T> handler) { handlers.add(handler); }

    public void emit(T value) {
        for (Consumer<T> handler : new ArrayList<>(handlers)) handler.accept(value);
    }
}
