package com.aspose.email.internal.streams;

import com.aspose.email.system.io.Stream;
import java.io.OutputStream;

/// <summary>
/// Work on a Java output stream seen as a Stream, named process: a StreamAction under the name its users call.
/// </summary>
public abstract class OutputStreamAdapter extends StreamAction {
    /**
     * The output stream is only held here; run() writes the buffered work to it and leaves it
     * open.
     */
    protected OutputStreamAdapter(OutputStream output) {
        super(output);
    }

    public abstract void process(Stream stream);

    /**
     * Routes run() to process; without this, run() would follow the run-to-write chain and throw.
     */
    @Override
    protected void perform(Stream stream) {
        process(stream);
    }
}
