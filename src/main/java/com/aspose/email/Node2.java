package com.aspose.email;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a converted text: its kind, its value and its children.
 */
class Node2 {
    private final NodeKind kind;
    private final TypedValue value;
    private final List<Node2> children = new ArrayList<Node2>();

    Node2(NodeKind kind, TypedValue value) {
        this.kind = kind;
        // The value passes through copy() both in and out, while the children list is handed out
        // itself, so callers add children through it.
        this.value = value.copy();
    }

    final NodeKind getKind() {
        return kind;
    }

    final TypedValue getValue() {
        return value.copy();
    }

    final List<Node2> getChildren() {
        return children;
    }
}
