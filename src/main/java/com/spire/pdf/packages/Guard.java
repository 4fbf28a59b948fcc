package com.spire.pdf.packages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Whether a reflective reader checks a member's access before it calls it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface Guard {
    // An annotated member is checked unless enabled = false. RUNTIME retention keeps the
    // annotation visible to reflection.
    boolean enabled() default true;
}
