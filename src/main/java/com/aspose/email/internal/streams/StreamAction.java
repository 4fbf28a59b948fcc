package com.aspose.email.internal.streams;

import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import java.io.OutputStream;

/// <summary>
/// Work to do on a Java output stream seen as a Stream: run() calls the work on a memory stream, copies it
/// to the output stream and flushes (the output stream stays open for its owner). The work is the overridden one of
/// run(Stream), apply(Stream), execute(Stream), invoke(Stream) or write(Stream); subclasses may name it otherwise through perform.
/// </summary>
public abstract class StreamAction {
    private final OutputStream output;

    protected StreamAction(OutputStream output) {
        this.output = output;
    }

    public OutputStream getOutput() {
        return output;
    }

    /**
     * The work runs entirely in memory first, so nothing reaches the output stream if it throws,
     * and the output is never closed here.
     */
    public void run() {
        // the work writes to a seekable buffer (writers such as the compound-file one seek back), then it is copied out
        MemoryStream buffer = new MemoryStream();
        perform(buffer);
        byte[] data = buffer.toArray(); // readable after the work closed it
        Stream stream = Stream.fromJava(output);
        stream.write(data, 0, data.length);
        stream.flush();
    }

    /**
     * The chain run, apply, execute, invoke, write lets a subclass override any one name. The
     * earliest overridden one in the chain wins, and overriding none ends in write's exception.
     */
    public void run(Stream stream) {
        apply(stream);
    }

    public void apply(Stream stream) {
        execute(stream);
    }

    public void execute(Stream stream) {
        invoke(stream);
    }

    public void invoke(Stream stream) {
        write(stream);
    }

    public void write(Stream stream) {
        throw new UnsupportedOperationException("The stream action has no work: override run, apply, execute, invoke or write.");
    }

    /// <summary>Calls the work under the name the subclass gives it.</summary>
    protected void perform(Stream stream) {
        run(stream);
    }
}
