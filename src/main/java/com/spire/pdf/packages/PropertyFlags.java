package com.spire.pdf.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a getter as a property of the original API; {@code enabled = false} marks one that is not
 * exposed as a property.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PropertyFlags {
    /**
     * True by default, so a bare annotation marks an exposed property.
     */
    boolean enabled() default true;
}
