package com.spire.pdf.packages;

import java.io.IOException;

public interface StreamOpener {
    Asn1Primitive openStream() throws IOException;
}
