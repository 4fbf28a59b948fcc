package com.aspose.email.internal.ah;

import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.IOException;

import java.io.Writer;

/**
 * Writes text to a resource (a log file), with a header written before the first text and a
 * footer written when the writer is finished.
 */
public class ResourceWriter implements IDisposable {
    private Writer writer;
    private final String header;
    private final String footer;
    private boolean started;

    public ResourceWriter(Writer writer, String header, String footer) {
        this.writer = writer;
        this.header = header == null ? "" : header;
        this.footer = footer == null ? "" : footer;
    }

    public void write(String text) {
        try {
            // The header goes out once, just before the first text; nothing written means no
            // header yet.
            if (!started) {
                writer.write(header);
                started = true;
            }
            writer.write(text);
        } catch (java.io.IOException e) {
            // Rethrown as the library IOException, keeping the message and the original as cause.
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Ends the output: the header (if nothing was written yet) and the footer are written as
     * the modes say (WriteMode.BEGIN and END add them, DEFAULT leaves them out), then the
     * writer is flushed.
     */
    public void finish(int headerMode, int footerMode) {
        try {
            if (!started && headerMode != WriteMode.DEFAULT) {
                writer.write(header);
                started = true;
            }
            // BEGIN and END act alike here; calling finish again writes the footer again.
            if (footerMode != WriteMode.DEFAULT) {
                writer.write(footer);
            }
            writer.flush();
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    @Override
    public void dispose() {
        if (writer != null) {
            try {
                writer.close();
            } catch (java.io.IOException e) {
                throw new IOException(e.getMessage(), e);
            } finally {
                // Cleared even when close throws, so a second dispose does nothing.
                writer = null;
            }
        }
    }
}
