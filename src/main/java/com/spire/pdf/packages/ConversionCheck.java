package com.spire.pdf.packages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Says whether a conversion method checks its arithmetic for overflow (checked = true) or lets
 * values wrap around (checked = false).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ConversionCheck {
    // A method annotated without a value is taken as checking its arithmetic for overflow.
    boolean checked() default true;
}
