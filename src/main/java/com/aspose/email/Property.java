package com.aspose.email;

abstract class Property extends IntPair {
    protected Property(int first, int second) {
        super(first, second);
    }
}
