package com.spire.pdf.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member the original API called obsolete (beside @Deprecated); it changes no behaviour.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ObsoleteFlag {
}
