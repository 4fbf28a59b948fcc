package com.spire.pdf.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type or member that belongs to the library's public API.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PublicApi {
}
