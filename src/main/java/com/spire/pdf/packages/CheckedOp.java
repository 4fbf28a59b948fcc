package com.spire.pdf.packages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose integer arithmetic is meant to be checked for overflow, or (checked =
 * false) meant to wrap around silently, as Java arithmetic always does.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface CheckedOp {
    // True asks for overflow checks; false marks wrapping as intended. Source retention, so
    // nothing reads it at run time.
    boolean checked() default true;
}
