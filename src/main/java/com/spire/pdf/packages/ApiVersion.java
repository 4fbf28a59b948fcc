/*
 * Declares a runtime-visible annotation for methods, types and constructors that carries one
 * integer level, which is 1 unless the use site sets it.
 */
package com.spire.pdf.packages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 运行时注解，可标注在方法、类型或构造器上
 */
@Target({ElementType.METHOD, ElementType.TYPE, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiVersion {
    int level() default 1;
}
