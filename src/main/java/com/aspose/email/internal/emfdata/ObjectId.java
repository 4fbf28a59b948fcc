package com.aspose.email.internal.emfdata;

/**
 * The first value of an EMF+ object: the graphics version that wrote it.
 */
public class ObjectId {
    /**
     * Boxed, so null means no version has been set.
     */
    private Integer value;

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
