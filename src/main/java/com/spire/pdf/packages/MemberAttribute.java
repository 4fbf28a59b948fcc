package com.spire.pdf.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member with an attribute of the original code: which kind of attribute, and
 * whether it is in force.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MemberAttribute {
    /**
     * Neither element has a default, so every use must give kind and enabled.
     */
    int kind();

    boolean enabled();
}
