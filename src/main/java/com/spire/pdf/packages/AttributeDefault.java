package com.spire.pdf.packages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The default value of a serialized property: its text and the type that text is read as.
 * A property that holds its default is not written.
 */
@Target({ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface AttributeDefault {

    // Kept at run time, so a serializer can read the default by reflection.
    String value();

    // When left out, the text is taken as a String.
    Class<?> type() default String.class;
}
