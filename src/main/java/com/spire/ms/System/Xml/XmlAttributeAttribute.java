/*
 * Marks a member to be written as an XML attribute.
 */
package com.spire.ms.System.Xml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Serializes the member as an XML attribute.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlAttributeAttribute {
    String attributeName() default "";

    String dataType() default "";

    int form() default 0;

    String namespace() default "";

    /**
     * Object.class is the default when no type is given.
     */
    Class<?> type() default Object.class;
}
