package com.spire.pdf.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member kept for compatibility with the original API; {@code enabled = false} marks one
 * that is not part of the public surface.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Compatibility {
    /**
     * Runtime retention lets reflection read the flag; left unset, the member counts as public
     * surface.
     */
    boolean enabled() default true;
}
