package com.aspose.email.internal.emfdata;

/**
 * The boundary of a path gradient brush: a path or a list of points.
 */
public abstract class Boundary {
}
