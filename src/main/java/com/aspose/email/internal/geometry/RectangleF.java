package com.aspose.email.internal.geometry;

public class RectangleF {
}
