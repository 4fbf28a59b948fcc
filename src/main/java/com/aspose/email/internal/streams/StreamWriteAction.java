package com.aspose.email.internal.streams;

import com.aspose.email.system.io.Stream;
import java.io.OutputStream;

/// <summary>
/// Work on a Java output stream seen as a Stream, named invoke or writeTo: a StreamAction under the
/// name its users call.
/// </summary>
public abstract class StreamWriteAction extends StreamAction {
    protected StreamWriteAction(OutputStream output) {
        super(output);
    }

    public void invoke(Stream stream) {
        writeTo(stream);
    }

    public void writeTo(Stream stream) {
        throw new UnsupportedOperationException("The stream action has no work: override invoke or writeTo.");
    }

    /**
     * Enters at invoke, so overrides of run(Stream), apply or execute are never reached from
     * run(); override invoke or writeTo.
     */
    @Override
    protected void perform(Stream stream) {
        invoke(stream);
    }
}
