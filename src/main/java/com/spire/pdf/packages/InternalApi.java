package com.spire.pdf.packages;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member that is public for the library's own use and not part of its API.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface InternalApi {
}
