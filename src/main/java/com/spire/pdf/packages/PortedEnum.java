package com.spire.pdf.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class of named integer constants that stands for an enumeration; read at run time
 * through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PortedEnum {
}
