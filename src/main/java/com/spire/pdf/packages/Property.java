package com.spire.pdf.packages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The name, type and nullability of a property that a reflective reader lists.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface Property {
    String name() default "";

    // Has no default, so every use must name the type.
    Class<?> type();

    // A property may hold null unless it is marked otherwise.
    boolean nullable() default true;
}
