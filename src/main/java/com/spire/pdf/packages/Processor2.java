package com.spire.pdf.packages;

public interface Processor2 {
    PdfContext createElementWithOptions(FontFileInfo  elemType,FontStreamReader creationOptions);

    PdfContext createElement(FontFileInfo elemType);
}
