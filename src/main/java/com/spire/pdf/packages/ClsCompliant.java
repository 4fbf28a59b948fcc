package com.spire.pdf.packages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Tells whether a member keeps to the common language rules (value false: it takes or gives
 * unsigned values); read at run time through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
public @interface ClsCompliant {
    // When a use gives no value, it reads as true: the member keeps to the rules.
    boolean value() default true;
}
