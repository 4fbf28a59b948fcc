package com.spire.pdf.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Tells a name-mangling tool whether to leave the marked member alone: with exclude = false the
 * member may be renamed like any other. Has no effect at run time.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Obfuscation {
    /**
     * A bare annotation means exclude = true. CLASS retention keeps it in the class file but hides
     * it from reflection.
     */
    boolean exclude() default true;
}
