// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.collection;

import java.io.Serializable;
import java.util.Objects;

public final class Pair<F, S> implements Serializable {
    private F first;
    private S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public F getFirst() { return first; }
    public void setFirst(F first) { this.first = first; }
    public S getSecond() { return second; }
    public void setSecond(S second) { this.second = second; }

    public boolean equals(Object other) {
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair that = (Pair) other;
        return Objects.equals(first, that.first) && Objects.equals(second, that.second);
    }

    public int hashCode() { return Objects.hash(first, second); }

    public String toString() { return "Pair [" + first + ':' + second + ']'; }
}
