package com.spire.pdf.packages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an annotation type as passed on, or not, from a type or method to those that derive from
 * or override it; read at run time through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface InheritedMarker {
    /**
     * The default is true; false marks the annotation type as not passed on.
     */
    boolean value() default true;
}
