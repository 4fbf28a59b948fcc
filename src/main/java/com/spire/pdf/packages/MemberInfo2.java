package com.spire.pdf.packages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a member with how it stands for an overload of the original API: which variant of the
 * overload and of what category it is. It changes no behaviour. (MemberInfo, a class, holds the
 * XML serialization attributes of a member.)
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MemberInfo2 {
    // Neither element has a default, so both must be given at each use.
    int variant();

    int category();
}
