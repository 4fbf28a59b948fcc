package com.aspose.email.internal.emfdata;

/**
 * A path point type stored one per point.
 */
public class PlainPointType extends PathPointType {
}
