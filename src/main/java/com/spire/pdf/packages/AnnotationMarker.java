package com.spire.pdf.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type as one of the library's own base types; read at run time through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AnnotationMarker {
}
