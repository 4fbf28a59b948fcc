/*
 * Base element that carries a public attached object; by default it has no primary or secondary
 * object and is never dirty.
 */
package com.spire.pdf.packages;

public abstract class AbstractValueHolder extends AnnotationElement {
    public Object attachedObject;

    public QualifiedName getPrimaryObject() {
        return null;
    }

    public Particle getSecondaryObject() {
        return null;
    }

    public boolean isDirty() {
        return false;
    }
}
