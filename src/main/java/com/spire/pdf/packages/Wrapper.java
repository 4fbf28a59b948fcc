package com.spire.pdf.packages;

/**
 * A value parsed by a schema datatype, boxed as the datatype's value type.
 */
public class Wrapper<T> {
    private final T value;

    public Wrapper(T value) {
        this.value = value;
    }

    public T getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        // Equality rests on the wrapped values alone, whatever the type argument of either
        // Wrapper.
        if (!(o instanceof Wrapper)) {
            return false;
        }
        Object other = ((Wrapper<?>) o).value;
        return this.value == null ? other == null : this.value.equals(other);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null value hashes to 0.
        return this.value == null ? 0 : this.value.hashCode();
    }
}
