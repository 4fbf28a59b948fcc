/*
 * Console input and output, exposed as library `Stream`, writer and reader objects. The static
 * block sets both encodings to the default and then calls `initialize`. `initialize` builds two
 * synchronized, auto-flushing writers, `out` and `err`, each on its own standard-output adapter,
 * plus a `StreamReader` over `System.in`. It registers all three with `ConsoleRegistry`. The two
 * private adapters turn a Java `InputStream` or `PrintStream` into a one-direction `Stream`. Most
 * operations an adapter does not support throw `NotSupportedException`.
 */
package com.aspose.email.internal.numerics;

import com.aspose.email.internal.console.StandardOutput;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.io.LogWriter;
import com.aspose.email.internal.io.SyncTextReader;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;
import com.aspose.email.system.io.StreamWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

public class Console {

    /**
     * Set by `initialize`; no other code here reads it.
     */
    private static LogWriter err;

    private static SyncTextReader reader;

    /**
     * Package-visible and replaced on each `initialize` call, so `write4` always uses the latest
     * writer.
     */
    static LogWriter out;

    /**
     * Kept so that the encodings passed to the static `initialize` call stay reachable from
     * package code.
     */
    static EncodingProvider inputEncoding;

    static EncodingProvider outputEncoding;

    static {

        // Both encodings must be assigned before `initialize` runs, because they are passed into
        // it as arguments.
        Console.inputEncoding = EncodingProvider.getDefault();
        Console.outputEncoding = EncodingProvider.getDefault();
        Console.initialize(Console.inputEncoding, Console.outputEncoding);
    }

    public static Stream openStandardInput() {
        return new Console.InputStreamAdapter(System.in);
    }

    public static Stream openStandardOutput() {
        return new Console.OutputStreamAdapter(StandardOutput.out);
    }

    public static void write4(String value) {
        Console.out.write(value);
    }

    static void initialize(EncodingProvider inputEncoder, EncodingProvider outputEncoder) {
        StreamWriter writer = new StreamWriter(Console.openStandardOutput(), outputEncoder);
        // Auto-flush pushes each write through to the underlying `PrintStream` without an explicit
        // flush call.
        writer.setAutoFlush(true);
        Console.out = LogWriter._synchronized(writer);

        // A second writer on a fresh adapter, so `err` and `out` do not share a writer or its
        // buffer.
        writer = new StreamWriter(Console.openStandardOutput(), outputEncoder);
        writer.setAutoFlush(true);
        Console.err = LogWriter._synchronized(writer);

        Console.reader = new StreamReader(Console.openStandardInput(), inputEncoder);

        // All three objects are registered after they are built, so the registry never receives a
        // null.
        ConsoleRegistry.register(Console.out);
        ConsoleRegistry.register(Console.err);
        ConsoleRegistry.register(Console.reader);
    }

    /**
     * Read-only `Stream` over an `InputStream`. It is not seekable, its length and position always
     * read as 0, and `flush` throws.
     */
    private static class InputStreamAdapter extends Stream {

        private InputStream input;

        private InputStreamAdapter(InputStream input) {
            this.input = input;
        }

        @Override
        public boolean canRead() {
            return true;
        }

        @Override
        public boolean canSeek() {
            return false;
        }

        @Override
        public boolean canWrite() {
            return false;
        }

        @Override
        public long getLength() {
            return 0L;
        }

        @Override
        public long getPosition() {
            return 0L;
        }

        @Override
        public void setPosition(long value) {
            throw new NotSupportedException();
        }

        @Override
        public void flush() {
            throw new NotSupportedException();
        }

        @Override
        public int read(byte[] buffer, int offset, int count) {
            try {
                // The value from `InputStream.read` is returned as is, including -1 at end of
                // stream.
                return this.input.read(buffer, offset, count);
            } catch (IOException e) {
                // Wrapped in an unchecked exception because the overridden `read` cannot declare
                // `IOException`.
                throw new RuntimeException(e);
            }
        }

        @Override
        public long seek(long offset, int origin) {
            throw new NotSupportedException();
        }

        @Override
        public void setLength(long value) {
            throw new NotSupportedException();
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            throw new NotSupportedException();
        }
    }

    /**
     * Write-only `Stream` over a `PrintStream`; reading, seeking and setting the length or
     * position throw `NotSupportedException`.
     */
    private static class OutputStreamAdapter extends Stream {

        private PrintStream output;

        private OutputStreamAdapter(PrintStream output) {
            this.output = output;
        }

        @Override
        public boolean canRead() {
            return false;
        }

        @Override
        public boolean canSeek() {
            return true;
        }

        @Override
        public boolean canWrite() {
            return true;
        }

        @Override
        public long getLength() {
            return 0L;
        }

        @Override
        public long getPosition() {
            return (long) 1;
        }

        @Override
        public void setPosition(long value) {
            throw new NotSupportedException();
        }

        @Override
        public void flush() {
            this.output.flush();
        }

        @Override
        public int read(byte[] buffer, int offset, int count) {
            throw new NotSupportedException();
        }

        @Override
        public long seek(long offset, int origin) {
            throw new NotSupportedException();
        }

        @Override
        public void setLength(long value) {
            throw new NotSupportedException();
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            // `PrintStream.write` reports I/O errors through its error flag instead of throwing,
            // so no try block is needed here.
            this.output.write(buffer, offset, count);
        }
    }
}
