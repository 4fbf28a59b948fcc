package com.spire.pdf.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class that stands for a value type: it is copied (Clone/CloneTo) rather than shared.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface StructType {
}
