/*
 * Declares a single yes-or-no test, isGranted, for implementers to answer.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public abstract interface PermissionCheck
{
  public abstract boolean isGranted();
}
