/*
 * Wraps a DeflateEngine as a DataFilter: initialize creates the engine once and re-initializes
 * that same engine on every call, and filter pushes a whole buffer through feed, drain and finish
 * in turn.
 */
package com.spire.pdf.packages;

public class DeflateFilter implements DataFilter {
    private DeflateEngine engine;

    @Override
    public void initialize(boolean enc, FilterParams params) {
        if (engine == null) {
            engine = new DeflateEngine();
        }

        engine.init(enc, params);
    }

    @Override
    public byte[] filter(byte[] data, int offset, int length) {
        if (engine == null) {
            throw new IllegalStateException(EngineMessages.decodeText(""));
        }
        // finish runs on every call, so each buffer is handled as complete input.
        return engine.finish(engine.drain(engine.feed(data, offset, length)));
    }

    @Override
    public int getTotalIn() {
        return engine.getTotalIn();
    }

    @Override
    public int getTotalOut() {
        return engine.getTotalOut();
    }
}
