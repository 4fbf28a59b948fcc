package com.spire.pdf.packages;

public abstract class ImageFilter implements LayoutOptions {
    public int roundCount = 0;
    public final PaletteColorMapper bufferedBlock;
    public final LayoutOptions keyProvider;
    public final Palette cipherMode;
    public boolean isEncrypting = false;
    public int lastInput = 0, replacementValue = 0;
    public int extraBits;
    public final Rect workingState = new Rect();
    private final int blockSize;
    private final int offset;

    public int getOffset() {
        return offset;
    }

    /// Returns the replacement value when encrypting and the input equals lastInput, otherwise the input.
    public int substituteInput(int input) {
        return isEncrypting && input == lastInput ? replacementValue : input;
    }

    public ImageFilter(int length, int blockSize, int cipherMode, Rect state, LayoutOptions keyProvider, Palette cipherMode1) {
        this.keyProvider = keyProvider;
        this.offset = length;
        this.blockSize = blockSize;

        state.CloneTo(workingState);

        // Without a given palette, one is created from the mode (1, 4 or 8).
        if (cipherMode1 == null) {
            switch (cipherMode) {
                case 1:
                    cipherMode1 = IntColors.create();
                    break;
                case 4:
                    cipherMode1 = GrayscalePalettes.fourBit(false);
                    break;
                case 8:
                    cipherMode1 = GrayscalePalettes.eightBit(false);
                    break;
                default:
                    throw new ArgumentOutOfRangeException2(LayoutPosition.decodeString(""));
            }
        }

        this.cipherMode = cipherMode1;
        bufferedBlock = new PaletteColorMapper(this.cipherMode);
    }

    public int getBlockSize() {
        return blockSize;
    }

    /// Sets up the filter like the base constructor, then stores the encrypting flag
    /// and the replacement position and value used by substituteInput.
    public ImageFilter(int offset, int blockSize, int cipherMode, Rect state, LayoutOptions keyProvider, boolean isEncrypting, int replacementPosition, int replacementValue, Palette cipherMode1) {
        this(offset, blockSize, cipherMode, state.Clone(), keyProvider, cipherMode1);
        this.isEncrypting = isEncrypting;
        this.roundCount = replacementPosition;
        this.lastInput = replacementPosition;
        this.extraBits = replacementValue;
        this.replacementValue = replacementValue;
    }

    /// Creates a filter for the given method without encryption or replacement.
    public static ImageFilter createDefault(int method, int cipherMode, Palette cipherMode1, int offset, int blockSize, Rect state, LayoutOptions keyProvider) {
        return createEngine(method, cipherMode, cipherMode1, offset, blockSize, state.Clone(), keyProvider, false, 0, 0);
    }

    /// Creates the filter for the given method; methods 0 and 1 are supported, any other throws.
    public static ImageFilter createEngine(int method, int blockSize, Palette cipherMode, int offset, int cipherMode1, Rect state, LayoutOptions keyProvider, boolean isEncrypting, int replacementPosition, int replacementValue) {
        switch (method) {
            case 0:
                return new CachedTransform(offset, cipherMode1, state.Clone(), blockSize, keyProvider, isEncrypting, replacementPosition, replacementValue);
            case 1:
                return new ImageResampler(offset, cipherMode1, state.Clone(), blockSize, cipherMode, keyProvider, isEncrypting, replacementPosition, replacementValue);
        }
        throw new ArgumentOutOfRangeException2(AttributeNameLookup.lookup(""));
    }

    @Override
    public abstract void accept(Rect encryptingState, int[] data, BlockOptions startGroup, BlockOptions endGroup);

}
