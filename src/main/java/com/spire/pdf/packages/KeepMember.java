package com.spire.pdf.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type whose members must keep their names; read at run time through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface KeepMember {
}
