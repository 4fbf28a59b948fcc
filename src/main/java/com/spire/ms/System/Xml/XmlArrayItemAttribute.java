package com.spire.ms.System.Xml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the elements of the items of a serialized array.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlArrayItemAttribute {
    String elementName() default "";

    String dataType() default "";

    int form() default 0;

    /**
     * Defaults to true, unlike XmlArrayAttribute and XmlElementAttribute.
     */
    boolean isNullable() default true;

    String namespace() default "";

    int nestingLevel() default 0;

    /**
     * Object.class is the default because an annotation member cannot default to null.
     */
    Class<?> type() default Object.class;
}
