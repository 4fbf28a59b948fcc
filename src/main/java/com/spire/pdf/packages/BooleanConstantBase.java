/*
 * Abstract NamedElement whose isActive is final and always returns true.
 */
package com.spire.pdf.packages;

public abstract class BooleanConstantBase extends NamedElement {

    @Override
    public final boolean isActive() {
        return true;
    }

    public BooleanConstantBase(String name, ImageParameters elementContext) {
        super(name, elementContext);
    }
}
