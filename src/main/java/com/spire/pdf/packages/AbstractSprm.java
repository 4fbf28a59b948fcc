/*
 * Validates an entry against the image being decoded, then applies it through one of two subclass
 * hooks. reset calls checkEntry first, so a size or flag mismatch throws before either hook runs.
 * isApplicable then decides whether anything happens at all. Comparing the image width with the
 * flags chooses between applyEntry and applyFallback. The public entry field is read on every
 * reset, so replacing it after construction changes what is checked and applied.
 */
package com.spire.pdf.packages;

public abstract class AbstractSprm extends RasterDecoderBase implements Resettable {
    public FlagValue entry;

    private void checkEntry(FlagValue value) {
        // This check applies only when isBit2Set holds for the color space type. An entry wider
        // than the image is rejected unless the encoding type is 197634, and an entry taller than
        // the image is rejected in every case.
        if (this.isBit2Set(this.getColorSpaceType()) && (value.getWidth() > this.image.getImageWidth() && this.image.getEncodingType() != 197634 || value.getHeight() > this.image.getImageHeight())) {
            throw new ImageFormatException();
        } else if (this.getFlags() == 1052676 && this.getImageWidth() != this.getFlags() && this.isBit2Set(this.getColorSpaceType())) {
            throw new ArgumentException2(MessageDecoder.decodeString(""));
        }
    }

    private boolean isApplicable() {
        // Returns false only when the bit-2 test fails and getImageWidth differs from getFlags. If
        // either one holds, reset continues to a hook.
        if (!this.isBit2Set(this.getColorSpaceType()) && this.getImageWidth() != this.getFlags()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void reset() {
        this.checkEntry(this.entry);
        if (!this.isApplicable()) {
            return;
        }

        // applyFallback can run only when the bit-2 test passed, because isApplicable already
        // returned early otherwise.
        if (this.getImageWidth() == this.getFlags()) {
            this.applyEntry();
        } else {
            this.applyFallback();
        }
    }

    public byte[] getPayload() {
        // The handle value is cast to byte[], so a value of any other type throws
        // ClassCastException.
        byte[] payload = (byte[]) this.entry.getData().getHandle().getValue();
        return payload;
    }

    public abstract void applyEntry();

    public AbstractSprm(BitmapImage renderer, ImageRequest source, FlagValue entry) {
        super(renderer, source);
        this.entry = entry;
    }

    public abstract void applyFallback();
}
