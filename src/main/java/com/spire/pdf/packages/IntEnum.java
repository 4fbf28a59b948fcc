package com.spire.pdf.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class that stands for an enumeration held as int constants.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface IntEnum {
}
