package com.spire.ms.System.Xml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Serializes the member as an XML element holding the array items.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlArrayAttribute {
    String elementName() default "";

    int form() default 0;

    /**
     * Defaults to false here, but to true on XmlArrayItemAttribute and XmlRootAttribute.
     */
    boolean isNullable() default false;

    String namespace() default "";

    int order() default -1;
}
