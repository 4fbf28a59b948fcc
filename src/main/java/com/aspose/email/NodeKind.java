package com.aspose.email;

/**
 * The kind of a {@link Node2}: a number that the writers building the nodes give themselves.
 */
final class NodeKind {
    private final int value;

    /**
     * No range is checked. Kinds with the same number are equal, so a number must mean one kind to
     * every writer.
     */
    NodeKind(int value) {
        this.value = value;
    }

    final int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NodeKind && ((NodeKind) obj).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
