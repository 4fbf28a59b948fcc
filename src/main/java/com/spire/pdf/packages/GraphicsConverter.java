/*
 * Contract for turning AWT Composite, Paint and Stroke objects into this library's composite,
 * brush and pen types.
 */
package com.spire.pdf.packages;

import java.awt.Composite;
import java.awt.Paint;
import java.awt.Stroke;

public interface GraphicsConverter {

    PdfComposite convertComposite(Composite composite);

    PdfBrush2 convertPaint(Paint paint);

    Pen convertStroke(Stroke stroke);
}
