/*
 * Runtime-retained annotation for types, methods, fields, parameters and constructors, with one
 * element per primitive type plus a String and a Class. Every element defaults to zero, empty,
 * false or Object.class, so any subset may be given.
 */
package com.spire.pdf.packages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigValue {
   byte code() default 0;

   String label() default "";

   boolean enabled() default false;

   short level() default 0;

   double ratio() default 0.0D;

   long limit() default 0L;

   int count() default 0;

   char separator() default 0;

   float scale() default 0.0F;

   Class type() default Object.class;
}
