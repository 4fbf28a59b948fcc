package com.spire.pdf.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a method with an attribute of the original API; {@code enabled = false} marks one whose
 * attribute is not in force. It changes no behaviour.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodAttribute {
    /**
     * Readable at run time because of the RUNTIME retention; true unless set.
     */
    boolean enabled() default true;
}
