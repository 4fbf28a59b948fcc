package com.spire.ms.System.Xml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks code whose port is not complete.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface TodoAttribute {
    /**
     * Kept at run time by the retention above, so reflection can read it. The note is empty when
     * not given.
     */
    String comment() default "";
}
