package com.spire.pdf.packages;

import java.lang.annotation.Annotation;

/**
 * Something that carries annotations, read as custom attributes.
 */
public interface AnnotatedTarget {
    /**
     * Implementers give the annotations the target carries.
     */
    Annotation[] getAnnotations();
}
