/*
 * Marker annotation with no members, usable only on parameters, with default class-file retention,
 * so reflection cannot see it at runtime.
 */
package com.spire.pdf.packages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
public @interface ParameterMarker {
}
