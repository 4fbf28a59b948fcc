package com.spire.pdf.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member with a flag of the original API; {@code value = false} marks one that is not
 * exposed as a property.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Flagged {
    /**
     * When no value is given, the marked member is exposed as a property.
     */
    boolean value() default true;
}
