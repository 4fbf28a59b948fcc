package com.spire.ms.System.Xml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the XML schema type of a serialized type.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlTypeAttribute {
    /**
     * Every member has a default, so a bare annotation is valid.
     */
    String typeName() default "";

    String namespace() default "";

    boolean includeInSchema() default true;

    boolean anonymousType() default false;
}
