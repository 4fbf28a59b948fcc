package com.spire.ms.System.Xml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the root element of a serialized type.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlRootAttribute {
    String elementName() default "";

    String dataType() default "";

    /**
     * Defaults to true here, unlike XmlElementAttribute and XmlArrayAttribute.
     */
    boolean isNullable() default true;

    String namespace() default "";
}
