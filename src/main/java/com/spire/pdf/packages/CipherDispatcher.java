/*
 * Decodes a payload by choosing a decoder from the header's bit-depth value. One CipherEngine is
 * built from the stream and the header height, and every decoder created in decrypt shares it. A
 * value of 0 uses a PredictorFilter, wrapped in an InterlacedPredictor when the filter-method
 * value is below 8. A value of 1 uses a PaletteCipher, and any other value throws. Encryption,
 * isEnabled and getStream are not supported and throw.
 */
package com.spire.pdf.packages;

@SuppressWarnings("ALL")
public class CipherDispatcher implements CipherHandler {
    /**
     * Created once in the constructor and handed to each decoder that decrypt builds, so all calls
     * share its state until reset is called.
     */
    private final CipherEngine engine;
    private final PngImageHeader parameters;

    public CipherDispatcher(BinaryStream stream, PngImageHeader parameters) {
        this.parameters = parameters;
        this.engine = new CipherEngine(stream, parameters.getHeight());
    }

    @Override
    public void decrypt(Rect colors, byte[] payload, BlockOptions firstCoeff, BlockOptions copyCount) {
        switch (parameters.getBitDepth()) {
            case 0:
                // The filter is rebuilt on every call from the current header values, so changes
                // to the header between calls take effect on the next decrypt.
                PredictorFilter filter = new PredictorFilter(engine, parameters.computeRowBytes(VariantConverter.toInt(parameters.getStreamPosition(), 10)), VariantConverter.toInt(parameters.getDataLength(),10), parameters.getBytesPerPixel(), parameters.getRowWidth());
                if (VariantConverter.toInt(parameters.getFilterMethod(),6) < 8) {
                    // The interlaced path wraps the same filter rather than replacing it, and
                    // clones of the rect and option arguments are passed on.
                    new InterlacedPredictor(parameters, filter).decrypt(colors.Clone(), payload, firstCoeff.Clone(), copyCount.Clone());
                } else {
                    filter.decrypt(colors.Clone(), payload, firstCoeff.Clone(), copyCount.Clone());
                }
                break;
            case 1:
                PaletteCipher paletteCipher = new PaletteCipher(engine, parameters);
                paletteCipher.decrypt(colors.Clone(), payload, firstCoeff.Clone(), copyCount.Clone());
                break;
            default:
                // Any bit-depth value other than 0 or 1 is rejected here, before the engine is
                // used.
                throw new ImageException(MessageCatalog.get(""), new InvalidOperationError());
        }
    }

    public boolean isEnabled() {
        throw new NotSupportedException2();
    }

    public TextState getStream() {
        throw new NotSupportedException2();
    }

    /**
     * Only the shared engine is reset; the header object is kept as it is.
     */
    public void reset() {
        engine.reset();
    }

    @Override
    public void encrypt(Rect t, byte[] data, BlockOptions startIndex, BlockOptions count, CodecContext wkind) {
        throw new NotSupportedException2();
    }

    public PngImageHeader getParameters() {
        return parameters;
    }
}
