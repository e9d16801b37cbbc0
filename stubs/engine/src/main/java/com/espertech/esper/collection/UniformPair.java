// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.collection;

import java.io.Serializable;
import java.util.Objects;

public final class UniformPair<T> implements Serializable {
    private T first;
    private T second;

    public UniformPair(T first, T second) {
        this.first = first;
        this.second = second;
    }

    public T getFirst() { return first; }
    public void setFirst(T first) { this.first = first; }
    public T getSecond() { return second; }
    public void setSecond(T second) { this.second = second; }

    public boolean equals(Object other) {
        if (!(other instanceof UniformPair)) {
            return false;
        }
        UniformPair that = (UniformPair) other;
        return Objects.equals(first, that.first) && Objects.equals(second, that.second);
    }

    public int hashCode() { return Objects.hash(first, second); }
}
