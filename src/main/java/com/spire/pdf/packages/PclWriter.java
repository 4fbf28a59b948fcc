/*
 * Output stream that writes the byte '0' as soon as it is built, encodes an element's resources
 * through a DataSink over the wrapped stream, and makes close() call finish().
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class PclWriter extends PdfFilterOutputStream {

    public PclWriter(OutputStream out) throws IOException{
        super(out);
        writeByte('0');
    }

    public PclWriter(OutputStream out, int bufferSize,boolean flag) throws IOException{

        super(out, bufferSize,flag);
        writeByte('0');
    }

    public void close() throws IOException{
        finish();
    }

    public void writeElement(PropertyHolder2 elem) throws IOException{
        elem.getResources().encodeTo(new DataSink(wrappedStream));
    }
}
