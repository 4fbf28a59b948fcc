package com.spire.pdf.packages;

/**
 * Takes the data sub-blocks an image block's encoder emits. It is freed once: the first dispose
 * calls dispose4, where a subclass releases what it holds and then calls this one.
 */
public abstract class ChunkWriterBase implements Disposable {
    private boolean disposed;

    /** Writes the first length bytes of the array. */
    public abstract void emit(byte[] array, int length);

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            dispose4();
        }
    }

    public void dispose4() {
    }
}
