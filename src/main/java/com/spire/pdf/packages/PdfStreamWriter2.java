/*
 * Two static helpers run a write and turn its IOException into either an unchecked
 * ExceptionWrapper or a checked EncryptionException, each appending the original message and
 * keeping the cause.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class PdfStreamWriter2{

    public static void writeDocument(PropertyHolder2 object, OutputStream output) {
        DataSink Sink = new DataSink(output);
        try{
            Sink.writeObject(object);
            // Flushing pushes buffered bytes through to output; the stream is not closed here and
            // remains the caller's to close.
            Sink.flush();
        }
        catch (IOException e)
        {
            throw new ExceptionWrapper (GraphicsState3.unscrambleString("") + e.getMessage(), e);
        }
    }

    public static void writeWithOptions(OrderedEntryMap engine, AlgorithmId algorithm, boolean includeReferences, PropertyHolder2 root) throws EncryptionException
    {
        try
        {
            engine.addEntryFromStream(algorithm, includeReferences, root);
        }
        catch (IOException e)
        {
            throw new EncryptionException(ErrorText.prefixed("") + e.getMessage(), e);
        }
    }
}
