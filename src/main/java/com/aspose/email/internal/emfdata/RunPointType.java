package com.aspose.email.internal.emfdata;

/**
 * A path point type stored as a run of points of one type.
 */
public class RunPointType extends PathPointType {
}
