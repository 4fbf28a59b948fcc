package com.spire.pdf.packages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a parameter whose contents are written by the method.
 */
@Target({ElementType.PARAMETER})
public @interface OutParam {
}
