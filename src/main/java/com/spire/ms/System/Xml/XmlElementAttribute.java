/*
 * Marks a member to be written as an XML element; because it is repeatable, several on one member
 * are gathered into an XmlElementMoreAttribute.
 */
package com.spire.ms.System.Xml;

import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Serializes the member as an XML element.
 */
@Retention(RetentionPolicy.RUNTIME)
@Repeatable(XmlElementMoreAttribute.class)
public @interface XmlElementAttribute {
    String elementName() default "";

    String dataType() default "";

    int form() default 0;

    boolean isNullable() default false;

    String namespace() default "";

    /**
     * The default of -1 means no explicit order; XmlElementAttributes.getOrder skips negative
     * values.
     */
    int order() default -1;

    Class<?> type() default Object.class;
}
