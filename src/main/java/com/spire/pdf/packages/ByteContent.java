package com.spire.pdf.packages;

import java.io.OutputStream;

public interface ByteContent {

    PdfName getHeader();

    byte[] getBytes();
    
    OutputStream openOutput();
}
