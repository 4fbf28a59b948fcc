package com.aspose.email.internal.streams;

import com.aspose.email.system.io.Stream;
import java.io.OutputStream;

/// <summary>
/// Work to do on a Java output stream seen as a Stream: ActionHelper wraps the output stream, calls
/// the work (run, or apply when run is not overridden) and flushes. Subclasses name the work otherwise.
/// </summary>
public abstract class StreamAction {
    private final OutputStream output;

    protected StreamAction(OutputStream output) {
        this.output = output;
    }

    public OutputStream getOutput() {
        return output;
    }

    public void run(Stream stream) {
        apply(stream);
    }

    public void apply(Stream stream) {
        throw new UnsupportedOperationException("The stream action has no work: override run or apply.");
    }

    /// <summary>Calls the work under the name the subclass gives it.</summary>
    protected void perform(Stream stream) {
        run(stream);
    }
}
