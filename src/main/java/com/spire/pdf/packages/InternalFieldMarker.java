package com.spire.pdf.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a field as internal state that reflection over the class leaves out.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface InternalFieldMarker {
}
