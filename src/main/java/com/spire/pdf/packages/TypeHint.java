/*
 * A runtime-retained annotation for methods, types and constructors that carries a Class value,
 * which is Object.class when omitted.
 */
package com.spire.pdf.packages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Associates a type with the annotated element.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE, ElementType.CONSTRUCTOR})
public @interface TypeHint {

    Class value() default Object.class;
}
