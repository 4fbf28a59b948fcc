package com.spire.pdf.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member that keeps a value but has no effect.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Unimplemented {
}
