package com.spire.pdf.packages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The default value of a serialized field that holds an enum's code: the code and the enum it
 * is a code of. A field that holds its default is not written (as AttributeDefault).
 */
@Target({ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface EnumDefault {

    // The default code, read as a code of enumType.
    int value();

    // The enumeration whose codes the field holds.
    Class<?> enumType();
}
