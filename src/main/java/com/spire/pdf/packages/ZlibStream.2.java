/*
 * Wraps one PdfDocumentRef engine, built by resetEngine from the mode field with fixed arguments 2
 * and 17, and forwards most calls to it. The mode field chooses option level 0 for mode 2 or 41
 * otherwise, and the IPV4_ANY or IPV6_ANY placeholder payloads; some setters accept only one mode.
 * Reads, input queueing and asynchronous transforms go through decodeChunk, pushInput and
 * transformChunk, each retrying once after error 10013. setInput sets the raw flag that decides
 * which read path readInto and decodeRaw allow, startStream must precede finishStream because they
 * share streamBuffer, and after release the disposed flag makes checked methods throw.
 */
package com.spire.pdf.packages;

/**
 * Wraps an engine created for address family 2 or 23 and a port, with option
 * setters, blocking and asynchronous transfer calls, and disposal.
 */
public class ZlibStream implements Disposable {
    /**
     * 2 or 23 when set by the constructors that check it; initByName and the AddressedPayload
     * constructor copy it unchecked from getValue() and getMode(), and the (int, float)
     * constructor always leaves it 2.
     */
    private int mode;
    /**
     * Set by setInput after queueing input, or directly by setRaw; while true, readInto refuses a
     * payload and decodeRaw is permitted.
     */
    private boolean raw;
    /**
     * Allocated anew by each startStream and read by finishStream; null before the first
     * startStream.
     */
    private byte[] streamBuffer;
    /**
     * Closed and replaced by resetEngine, closed and set to null by release(true) and by a failed
     * initByName.
     */
    private com.spire.pdf.packages.PdfDocumentRef compressorStream;

    /**
     * Mode comes from the target before resetEngine runs, because resetEngine builds the engine
     * from the mode field; the target is then passed to the engine's setOutput.
     */
    public ZlibStream(com.spire.pdf.packages.AddressedPayload target) {
        this.raw = false;
        this.mode = 2;
        if (target == null) {
            throw new com.spire.pdf.packages.NullArgumentException(com.spire.pdf.packages.Messages.text(""));
        }
        this.mode = target.getMode();
        resetEngine(target);
    }

    public boolean isFinished() {
        return compressorStream.isFinished();
    }

    public void setParameter(short level) {
        compressorStream.setLevel(level);
    }

    public short getParameter() {
        return compressorStream.getLevel();
    }

    public boolean hasOutput() {
        return compressorStream.hasOutput();
    }

    /**
     * raw is set only after pushInput returns, so a failed queue leaves it unchanged.
     */
    public void setInput(com.spire.pdf.packages.AddressedPayload target) {
        checkNotDisposed();
        if (target == null) {
            throw new com.spire.pdf.packages.NullArgumentException(com.spire.pdf.packages.Messages.text(""));
        }

        pushInput(target);
        this.raw = true;
    }

    public void setInputTarget(com.spire.pdf.packages.IpAddress target, int port) {
        if (target == null) {
            throw new com.spire.pdf.packages.NullArgumentException(Messages.text(""));
        }
        // Both ends are allowed: 0 and 65535 pass, while -1 or 65536 throw
        // ArgumentOutOfRangeException2.
        if (port >= 0 && port <= 65535) {
            setInput(new com.spire.pdf.packages.AddressedPayload(target, port));
            return;
        }
        throw new com.spire.pdf.packages.ArgumentOutOfRangeException2(Decoder.text(""));
    }

    /**
     * The first argument is checked as 0..65535 and becomes the second value of an IPV4_ANY
     * payload handed to the engine, while this.mode stays 2.
     */
    public ZlibStream(int mode, float level) {
        this.raw = false;
        this.mode = 2;

        if (mode < 0 || mode > 65535) {
            throw new com.spire.pdf.packages.ArgumentOutOfRangeException2(Messages.text(""));
        }

        this.mode = 2;

        resetEngine(new com.spire.pdf.packages.AddressedPayload(com.spire.pdf.packages.IpAddress.IPV4_ANY, mode));
    }

    /**
     * Drains at most 64 KiB from the engine; the one-element array, seeded with IPV4_ANY and 0,
     * lets the engine hand back a payload that is stored in output[0], so output needs at least
     * one slot.
     */
    public byte[] flushOutput(com.spire.pdf.packages.AddressedPayload[] output) {
        checkNotDisposed();
        byte[] buffer = new byte[64 * 1024];
        com.spire.pdf.packages.AddressedPayload initialPayload = new com.spire.pdf.packages.AddressedPayload(com.spire.pdf.packages.IpAddress.IPV4_ANY, 0);
        com.spire.pdf.packages.PayloadResult[] payloadResult = new com.spire.pdf.packages.PayloadResult[]{initialPayload};
        int bytesWritten = compressorStream.drainOutput(buffer, payloadResult);
        com.spire.pdf.packages.AddressedPayload payload = (com.spire.pdf.packages.AddressedPayload) payloadResult[0];
        byte[] result = buffer;
        // Trims to what was written, e.g. 100 bytes gives a 100-byte copy; a full 65536-byte drain
        // returns the buffer itself.
        if (bytesWritten < buffer.length) {
            result = copyOf(buffer, bytesWritten);
        }
        output[0] = payload;
        return result;
    }

    public int decodeWithName(
            byte[] data, int length, String filterName, int flags) {
        // Only the first resolved entry is used, paired with flags; an empty result makes
        // blocks[0] throw.
        com.spire.pdf.packages.IpAddress[] blocks = DnsResolver.resolve(filterName);
        com.spire.pdf.packages.AddressedPayload payload = new com.spire.pdf.packages.AddressedPayload(blocks[0], flags);
        return readInto(data, length, payload);
    }

    public int readInto(
            byte[] output, int capacity, com.spire.pdf.packages.AddressedPayload payload) {
        checkNotDisposed();
        if (output == null) {
            throw new com.spire.pdf.packages.NullArgumentException(Messages.text(""));
        }
        // In raw mode a payload is rejected and reading goes through readRaw; otherwise the
        // payload is passed on, and a null one still falls back to readRaw in decodeChunk.
        if (raw) {
            if (payload != null) {
                throw new StateException(StringHelper.concatAll(Decoder.text(""), Messages.text("")));
            }
            return decodeChunk(output, capacity, null);
        }
        return decodeChunk(output, capacity, payload);
    }

    public void setSyncFlush(boolean flush) {
        compressorStream.setSyncFlush(flush);
    }

    public void setFilters(
            com.spire.pdf.packages.IpAddress algorithm, com.spire.pdf.packages.IpAddress level) {
        checkNotDisposed();
        // Only mode 2 is accepted here: option level 0, name 12, with both values in one
        // FilterParam; other modes throw ErrorCodeException 10045.
        if (this.mode == 2) {
            compressorStream.setParamOption(0, 12, new com.spire.pdf.packages.FilterParam(algorithm, level));
        } else {
            throw new com.spire.pdf.packages.ErrorCodeException(10045);
        }
    }

    public void setPredictor(com.spire.pdf.packages.IpAddress value) {
        checkNotDisposed();
        if (value == null) {
            throw new com.spire.pdf.packages.NullArgumentException(Decoder.text(""));
        }
        // Unlike setFilters, both modes work: mode 2 uses level 0 with a FilterParam, any other
        // mode level 41 with a GroupValue, both under name 13.
        if (this.mode == 2) {
            compressorStream.setParamOption(0, 13, new com.spire.pdf.packages.FilterParam(value));
        } else {
            compressorStream.setParamOption(41, 13, new com.spire.pdf.packages.GroupValue(value));
        }
    }

    /**
     * length must not exceed source.length; used to trim drained output.
     */
    private byte[] copyOf(byte[] source, int length) {
        byte[] copy = new byte[length];
        ArrayCopy.copy(com.spire.pdf.packages.ArrayUtil.wrap(source), 0, com.spire.pdf.packages.ArrayUtil.wrap(copy), 0, length);
        return copy;
    }

    public int countBytes(com.spire.pdf.packages.StreamResult result) {
        checkNotDisposed();
        if (result == null) {
            throw new com.spire.pdf.packages.NullArgumentException(Decoder.text(""));
        }
        return compressorStream.countBytes(result);
    }

    public com.spire.pdf.packages.StreamResult startStream(
            AsyncCallback callback,
            Object state) {
        checkNotDisposed();
        // Each call replaces the buffer, so finishStream copies from the most recently started
        // stream; finish one stream before starting another.
        streamBuffer = new byte[8 * 1024];
        // Placeholder out value with port 0, matching the mode; the engine gets it in a
        // one-element array, with the read covering the whole buffer from offset 0.
        com.spire.pdf.packages.PayloadResult payload = mode == 2
                ? new com.spire.pdf.packages.AddressedPayload(com.spire.pdf.packages.IpAddress.IPV4_ANY, 0)
                : new com.spire.pdf.packages.AddressedPayload(com.spire.pdf.packages.IpAddress.IPV6_ANY, 0);
        com.spire.pdf.packages.PayloadResult[] output = new com.spire.pdf.packages.PayloadResult[]{payload};
        return compressorStream.beginStream(streamBuffer, 0, streamBuffer.length, 0, output, callback, state);
    }

    public void setOutputFilter(com.spire.pdf.packages.IpAddress value) {
        checkNotDisposed();
        if (value == null) {
            throw new com.spire.pdf.packages.NullArgumentException(Messages.text(""));
        }
        // Same level and value pattern as setPredictor but under name 12; writeByteParam relies on
        // this call.
        if (this.mode == 2) {
            compressorStream.setParamOption(0, 12, new com.spire.pdf.packages.FilterParam(value));
        } else {
            compressorStream.setParamOption(41, 12, new com.spire.pdf.packages.GroupValue(value));
        }
    }

    /**
     * release sets disposed whether or not it closes the engine, so a disposed or finalized object
     * fails here with its full type name.
     */
    private void checkNotDisposed() {
        if (disposed) {
            throw new ObjectDisposedException(ObjectUtils.typeOf(this).getFullName());
        }
    }

    public void setMaskedFilter(int flags, com.spire.pdf.packages.IpAddress algorithm) {
        checkNotDisposed();
        if (algorithm == null) {
            throw new com.spire.pdf.packages.NullArgumentException(Decoder.text(""));
        }
        // Counterpart of setFilters for mode 23 only: flags go through
        // VariantConverter.toLongChecked with 9 and are paired with algorithm in a GroupValue;
        // mode 2 throws ErrorCodeException 10045.
        if (this.mode == 23) {
            compressorStream.setParamOption(41, 12,
                    new com.spire.pdf.packages.GroupValue(algorithm, VariantConverter.toLongChecked(Integer.valueOf(flags), 9)));
        } else {
            throw new com.spire.pdf.packages.ErrorCodeException(10045);
        }
    }

    public boolean isRaw() {
        return raw;
    }

    /**
     * Sets the flag directly, without queueing input as setInput does, which changes what readInto
     * and decodeRaw accept.
     */
    public void setRaw(boolean value) {
        raw = value;
    }

    public PdfDocumentRef getEngine() {
        return compressorStream;
    }

    /**
     * Delegates to the (int, float) constructor, so port is range-checked and the mode is 2.
     */
    public static com.spire.pdf.packages.ZlibStream createDeflater(int port) {
        return new com.spire.pdf.packages.ZlibStream(port, 0.0f);
    }

    private int decodeChunk(
            byte[] output, int capacity,
            com.spire.pdf.packages.AddressedPayload payload) {
        // A null payload reads through readRaw, otherwise through readPayload, both from offset 0
        // up to capacity with flag 0; the returned count comes from the engine.
        try {
            if (payload == null) {
                return compressorStream.readRaw(output, 0, capacity, 0);
            }
            return compressorStream.readPayload(output, 0, capacity, 0, payload);
        } catch (com.spire.pdf.packages.ErrorCodeException ex) {
            // On error 10013, set option (65535, 32) to 1 and retry once.
            if (ex.getCode() == 10013) {
                // The retry sits outside the try, so a second failure reaches the caller; other
                // codes are rethrown unchanged.
                compressorStream.setIntOption(65535, 32, 1);
                if (payload == null) {
                    return compressorStream.readRaw(output, 0, capacity, 0);
                }
                return compressorStream.readPayload(output, 0, capacity, 0, payload);
            }
            throw ex;
        }
    }

    public void setFilter(
            com.spire.pdf.packages.IpAddress algorithm, int level) {
        checkNotDisposed();
        if (algorithm == null) {
            throw new com.spire.pdf.packages.NullArgumentException(Decoder.text(""));
        }
        // Mode 23 only; in mode 2 this method does nothing and, unlike setMaskedFilter, throws
        // nothing.
        if (this.mode == 23) {
            compressorStream.setParamOption(41, 13,
                    new com.spire.pdf.packages.GroupValue(algorithm, VariantConverter.toLongChecked(Integer.valueOf(level), 9)));
        }
    }

    public void setSyncMode(boolean enabled) {
        compressorStream.setSyncMode(enabled);
    }

    public int getAvailableOut() {
        return compressorStream.getAvailableOut();
    }

    /// Tries each resolved address in turn; the last failure is rethrown.
    public void initByName(String target, int port) {
        // The port is checked before any lookup; an empty lookup result skips the loop and returns
        // with no input queued.
        if (port < 0 || port > 65535) {
            throw new com.spire.pdf.packages.ArgumentOutOfRangeException2(com.spire.pdf.packages.Decoder.text(""));
        }
        com.spire.pdf.packages.IpAddress[] blocks = DnsResolver.resolve(target);
        int index = 0;
        while (index < blocks.length) {
            try {
                // mode changes before setInput runs, so a failed entry still leaves its value; the
                // engine is not rebuilt here, and the field only steers later option calls.
                mode = blocks[index].getValue();
                setInput(new com.spire.pdf.packages.AddressedPayload(blocks[index], port));
                return;
            } catch (RuntimeException ex) {
                if (index == blocks.length - 1) {
                    // Only the last failure closes and drops the engine before rethrowing; earlier
                    // failures move on to the next entry.
                    if (compressorStream != null) {
                        compressorStream.close();
                        compressorStream = null;
                    }
                    throw ex;
                }
                index++;
            }
        }
    }

    public void writeByteParam(
            com.spire.pdf.packages.IpAddress revision, int level) {
        checkNotDisposed();
        if (revision == null) {
            throw new com.spire.pdf.packages.NullArgumentException(com.spire.pdf.packages.Decoder.text(""));
        }
        // level must fit 0..255; e.g. 256 throws before any option is set.
        if (level < 0 || level > 255) {
            throw new com.spire.pdf.packages.ArgumentOutOfRangeException2(Messages.text(""));
        }

        // Sets the name-12 filter first, then the name-10 integer option at the level matching the
        // mode.
        setOutputFilter(revision);

        if (this.mode == 2) {
            compressorStream.setIntOption(0, 10, level);
        } else {
            compressorStream.setIntOption(41, 10, level);
        }
    }

    /**
     * Runs once; disposing false, as from finalize, only marks the object disposed and leaves the
     * engine open.
     */
    public void release(boolean disposing) {
        if (disposed) {
            return;
        }
        disposed = true;

        if (disposing) {
            if (compressorStream != null) {
                compressorStream.close();
            }

            compressorStream = null;
        }
    }

    public int decodeRaw(
            byte[] output, int capacity) {
        checkNotDisposed();
        if (output == null) {
            throw new com.spire.pdf.packages.NullArgumentException(com.spire.pdf.packages.Messages.text(""));
        }

        // Needs raw true, from setInput or setRaw(true); reads here always take the readRaw path.
        if (!raw) {
            throw new com.spire.pdf.packages.StateException(StringHelper.concatAll(com.spire.pdf.packages.Decoder.text(""), com.spire.pdf.packages.Messages.text("")));
        }

        return decodeChunk(output, capacity, null);
    }

    public boolean hasPendingInput() {
        return compressorStream.hasPendingInput();
    }

    public ZlibStream() {
        // Mode 2 with an engine that gets no setOutput call.
        this(2, false);
    }

    public boolean needsDictionary() {
        return compressorStream.needsDictionary();
    }

    public void setAutoFlush(boolean value) {
        compressorStream.setAutoFlush(value);
    }

    public int transformAll(
            byte[] buffer, int length,
            AsyncCallback callback, Object state) {
        // A null payload sends the data through the engine's plain transform.
        return transform(buffer, length, null, callback, state);
    }

    /**
     * A failure on the retry propagates to setInput, which then leaves raw unchanged.
     */
    private void pushInput(com.spire.pdf.packages.AddressedPayload payload) {
        try {
            compressorStream.queueInput(payload);
        } catch (com.spire.pdf.packages.ErrorCodeException ex) {
            // On error 10013, set option (65535, 32) to 1 and retry once.
            if (ex.getCode() == 10013) {
                compressorStream.setIntOption(65535, 32, 1);
                compressorStream.queueInput(payload);
            } else {
                throw ex;
            }
        }
    }

    private com.spire.pdf.packages.StreamResult transformChunk(
            byte[] data, int length,
            com.spire.pdf.packages.AddressedPayload payload,
            com.spire.pdf.packages.AsyncCallback callback, Object state) {
        // Asynchronous twin of decodeChunk: a null payload uses transform, otherwise
        // transformWithPort, with the retry below; the engine's StreamResult is returned, the type
        // countBytes and finishStream accept.
        try {
            if (payload == null) {
                return compressorStream.transform(data, 0, length, 0, callback, state);
            }
            return compressorStream.transformWithPort(data, 0, length, 0, payload, callback, state);
        } catch (com.spire.pdf.packages.ErrorCodeException ex) {
            // On error 10013, set option (65535, 32) to 1 and retry once.
            if (ex.getCode() == 10013) {
                compressorStream.setIntOption(65535, 32, 1);
                if (payload == null) {
                    return compressorStream.transform(data, 0, length, 0, callback, state);
                }
                return compressorStream.transformWithPort(data, 0, length, 0, payload, callback, state);
            }
            throw ex;
        }
    }

    public com.spire.pdf.packages.StreamResult transformWithName(
            byte[] data, int length,
            String streamName, int port,
            com.spire.pdf.packages.AsyncCallback callback, Object state) {
        com.spire.pdf.packages.IpAddress[] blocks = DnsResolver.resolve(streamName);
        // Only the first resolved entry is used, with port as its second value.
        com.spire.pdf.packages.AddressedPayload targets = new com.spire.pdf.packages.AddressedPayload(blocks[0], port);
        return transform(data, length, targets, callback, state);
    }

    public com.spire.pdf.packages.StreamResult transform(
            byte[] buffer, int length,
            com.spire.pdf.packages.AddressedPayload payload,
            com.spire.pdf.packages.AsyncCallback callback, Object state) {
        checkNotDisposed();
        // Only buffer is checked here; length goes to the engine as given.
        if (buffer == null) {
            throw new com.spire.pdf.packages.NullArgumentException(Decoder.text(""));
        }
        return transformChunk(buffer, length, payload, callback, state);
    }

    /**
     * Call after startStream on this instance: the engine fills the placeholder in buffers[0],
     * which goes to output[0], and the first bytesWritten bytes of streamBuffer are copied out,
     * e.g. 300 gives a 300-byte array.
     */
    public byte[] finishStream(
            com.spire.pdf.packages.StreamResult result,
            com.spire.pdf.packages.AddressedPayload[] output) {
        checkNotDisposed();
        if (result == null) {
            throw new com.spire.pdf.packages.NullArgumentException(Messages.text(""));
        }

        com.spire.pdf.packages.PayloadResult payload = mode == 2
                ? new com.spire.pdf.packages.AddressedPayload(com.spire.pdf.packages.IpAddress.IPV4_ANY, 0)
                : new com.spire.pdf.packages.AddressedPayload(com.spire.pdf.packages.IpAddress.IPV6_ANY, 0);
        com.spire.pdf.packages.PayloadResult[] buffers = new com.spire.pdf.packages.PayloadResult[]{payload};

        int bytesWritten = compressorStream.finishStream(result, buffers);
        output[0] = (com.spire.pdf.packages.AddressedPayload) buffers[0];
        byte[] outputBytes = new byte[bytesWritten];
        ArrayUtil.copy(com.spire.pdf.packages.ArrayUtil.wrap(streamBuffer), com.spire.pdf.packages.ArrayUtil.wrap(outputBytes), bytesWritten);
        return outputBytes;
    }

    @Override
    public void dispose() {
        // release(true) closes the engine unless already released, then this object goes to
        // ObjectPool.discard.
        release(true);
        ObjectPool.discard(this);
    }

    private boolean disposed = false;

    /**
     * Reads the mode field, so callers set mode first; any old engine is closed before the new one
     * replaces it, and setOutput runs only for a non-null output.
     */
    private void resetEngine(com.spire.pdf.packages.PayloadResult output) {
        if (compressorStream != null) {
            compressorStream.close();
            compressorStream = null;
        }

        compressorStream = new com.spire.pdf.packages.PdfDocumentRef(mode, 2, 17);

        if (output != null) {
            compressorStream.setOutput(output);
        }
    }

    public void setFlushEnabled(boolean value) {
        compressorStream.setFlushing(value);
    }

    @Override
    public void finalize() throws Throwable {
        release(false);
        super.finalize();
    }

    public static com.spire.pdf.packages.ZlibStream forMode(int mode) {
        return new com.spire.pdf.packages.ZlibStream(mode, false);
    }

    public void close() {
        dispose();
    }

    /**
     * Swaps in value without closing the current engine; the new one is closed later by
     * release(true).
     */
    public void setEngine(com.spire.pdf.packages.PdfDocumentRef value) {
        compressorStream = value;
    }

    public ZlibStream(int flags, boolean raw) {
        this.raw = false;
        this.mode = 2;

        // Only 2 and 23 are accepted; the engine is built without an output.
        if (flags != 2 && flags != 23) {
            throw new com.spire.pdf.packages.ArgumentException2(Messages.text(""), com.spire.pdf.packages.Decoder.text(""));
        }

        this.mode = flags;

        resetEngine(null);
    }

    /**
     * Builds a mode-2 engine, then initByName tries the resolved entries; if all fail the engine
     * is closed and the exception leaves the constructor.
     */
    public ZlibStream(String host, int port) {
        this.raw = false;
        this.mode = 2;

        if (host == null) {
            throw new com.spire.pdf.packages.NullArgumentException(com.spire.pdf.packages.Decoder.text(""));
        }
        if (port < 0 || port > 65535) {
            throw new com.spire.pdf.packages.ArgumentOutOfRangeException2(Messages.text(""));
        }

        resetEngine(null);
        initByName(host, port);
    }

    public ZlibStream(int level, int mode) {
        this.raw = false;
        this.mode = 2;
        // mode is checked before level; the engine receives IPV4_ANY for mode 2 or IPV6_ANY for
        // 23, with level as the second value.
        if (mode != 2 && mode != 23) {
            throw new com.spire.pdf.packages.ArgumentException2(Decoder.text(""),
                    Messages.text(""));
        }
        if (level < 0 || level > 65535) {
            throw new com.spire.pdf.packages.ArgumentOutOfRangeException2(Decoder.text(""));
        }

        this.mode = mode;
        resetEngine(mode == 2
                ? new com.spire.pdf.packages.AddressedPayload(com.spire.pdf.packages.IpAddress.IPV4_ANY, level)
                : new com.spire.pdf.packages.AddressedPayload(com.spire.pdf.packages.IpAddress.IPV6_ANY, level));
    }
}
