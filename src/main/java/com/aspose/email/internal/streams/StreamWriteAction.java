package com.aspose.email.internal.streams;

import com.aspose.email.system.io.Stream;
import java.io.OutputStream;

/// <summary>
/// Work on a Java output stream seen as a Stream, named invoke: a StreamAction under the name its users call.
/// </summary>
public abstract class StreamWriteAction extends StreamAction {
    protected StreamWriteAction(OutputStream output) {
        super(output);
    }

    public abstract void invoke(Stream stream);

    @Override
    protected void perform(Stream stream) {
        invoke(stream);
    }
}
