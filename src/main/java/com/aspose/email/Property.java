package com.aspose.email;

abstract class Property extends IntPair {
    protected Property(int first, int second) {
        super(first, second);
    }

    // the parser builds nodes from the line and column of their first token
    final int getLine() {
        return getStart();
    }

    final int getPosition() {
        return getEnd();
    }
}
