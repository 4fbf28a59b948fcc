package com.spire.pdf.packages;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the indexed property that a get/set pair stands for (such as "Chars" for a builder's
 * characters); it has no effect at run time beyond being readable by reflection.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface IndexerName {
    // The name of the indexed property the annotated type or get/set pair stands for.
    String name();
}
