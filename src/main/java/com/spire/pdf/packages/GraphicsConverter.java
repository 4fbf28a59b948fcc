package com.spire.pdf.packages;

import java.awt.Composite;
import java.awt.Paint;
import java.awt.Stroke;

public interface GraphicsConverter {

    PdfComposite wrapComposite(Composite composite);

    PdfBrush2 wrapPaint(Paint paint);

    Pen wrapStroke(Stroke stroke);
}
