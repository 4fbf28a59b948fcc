package com.aspose.email.internal.ht;

import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.system.io.Stream;
import java.io.OutputStream;

/// <summary>
/// Work on a Java output stream seen as a Stream, named execute: a StreamAction under the name its users call.
/// </summary>
public abstract class StreamOperation extends StreamAction {
    protected StreamOperation(OutputStream output) {
        super(output);
    }

    @Override
    public abstract void execute(Stream stream);

    @Override
    protected void perform(Stream stream) {
        execute(stream);
    }
}
