/*
 * Marks elements with a runtime-visible boolean switch that defaults to false.
 */
package com.spire.pdf.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FeatureFlag {
    boolean enabled() default false;
}
