/*
 * Wraps a list for one map pass and a join. Each map call builds a new list eagerly.
 */
package com.brivetro.muy.net;

import java.util.ArrayList;
import java.util.List;

/**
 * A small list pipeline: of(list).map(f).join(separator).
 */
public class Linq<T> {

    public interface Mapper<T, R> {
        R map(T item);
    }

    private final List<T> items;

    private Linq(List<T> items) {
        this.items = items;
    }

    public static <T> Linq<T> of(List<T> items) {
        // Null becomes an empty list, so join returns "". A non-null list is kept by reference,
        // not copied.
        return new Linq<>(items == null ? new ArrayList<>() : items);
    }

    public <R> Linq<R> map(Mapper<T, R> mapper) {
        List<R> result = new ArrayList<>();
        for (T item : items) {
            result.add(mapper.map(item));
        }
        return new Linq<>(result);
    }

    public String join(String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            // Appends through StringBuilder, so null items print as null. For example, [1, 2, 3]
            // with ", " gives "1, 2, 3".
            builder.append(items.get(i));
        }
        return builder.toString();
    }
}
