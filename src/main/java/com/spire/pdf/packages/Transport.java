/*
 * Declares reading a DecoderWrapper, writing with a font context, and registering a report bar
 * manager.
 */
package com.spire.pdf.packages;

public interface Transport {
    DecoderWrapper read();
    void write(FontContext fontCtx);
    void register(ReportBarManager rbm);
}
