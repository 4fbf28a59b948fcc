package com.spire.ms.System.Xml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the static method that supplies the schema of a type.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlSchemaProviderAttribute {
    /**
     * Both members have defaults, so the annotation may be written bare.
     */
    String methodName() default "";

    boolean isAny() default false;
}
