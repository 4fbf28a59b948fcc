package com.spire.pdf.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type or member with a flag of the original API; it changes no behaviour.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FeatureEnabled {
}
