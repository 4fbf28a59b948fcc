/*
 * Wraps a File and a buffer size, defaulting to 32768. getValue returns the File itself. setValue
 * opens a writer via createWriter, copies the given stream into it and closes it.
 */
package com.spire.pdf.packages;

/// <summary>
/// Opens buffered file streams over the given file resource.
/// </summary>
public class BufferedStreamWriter implements PdfValueHolder, ReadableContent {
    private final int bufferSize;
    private static final int DEFAULT_BUFFER_SIZE = 32768;

    private final java.io.File source;
    public BufferedStreamWriter(java.io.File file) {
        this(file, DEFAULT_BUFFER_SIZE);
    }

    public BufferedStreamWriter(java.io.File file, int bufferSize) {
        source = file;
        this.bufferSize = bufferSize;
    }

    @Override
    public Object getValue() {
        return source;
    }

    @Override
    public void setValue(StreamBase stream) {
        StreamBase writer = createWriter();
        StreamUtil.copy(writer, stream);
        writer.close();
    }

    @Override
    public StreamBase createWriter() {
        // Each call opens a new FileStream2 on the file's path, and the caller must close it, as
        // setValue does.
        return new FileStream2(source.getPath(), 3, 1, 1, bufferSize);
    }
}
