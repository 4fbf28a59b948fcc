package com.spire.pdf.packages;

/**
 * A resampler that holds buffers while it runs: closing it (or dispose) releases them once,
 * through releaseResources, which subclasses extend to free their own and then call.
 */
public abstract class ResamplerBase extends DisposableObject {
    /** Frees what the resampler holds; the base holds nothing of its own. */
    public void releaseResources() {
    }

    @Override
    public void close() {
        // The disposed check keeps releaseResources to one call when close runs twice.
        if (!isDisposed()) {
            releaseResources();
        }
        super.close();
    }
}
