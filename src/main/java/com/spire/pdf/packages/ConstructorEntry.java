package com.spire.pdf.packages;

import java.lang.reflect.Constructor;

/**
 * A constructor of a Java class and its position among the class's constructors.
 */
public abstract class ConstructorEntry extends ReflectedConstructor {
    private final Constructor constructor;
    private final int position;

    protected ConstructorEntry(Constructor constructor, int position) {
        this.constructor = constructor;
        this.position = position;
    }

    public int getPosition() {
        return this.position;
    }

    @Override
    public Constructor getConstructor() {
        return this.constructor;
    }

    @Override
    public int getModifiers() {
        return this.constructor.getModifiers();
    }
}
