package com.spire.pdf.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type or member of the metafile rendering path; read at run time through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Marked {
}
