package com.spire.ms.System.Xml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Serializes the member as XML text.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlTextAttribute {
    String dataType() default "";

    /**
     * Defaults to Object.class, since annotation members cannot default to null.
     */
    Class<?> type() default Object.class;
}
