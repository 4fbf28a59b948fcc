package com.spire.pdf.packages;

/**
 * The base of the color-space mappers of the JPEG 2000 decoder: a filter over the component
 * source that keeps the image's color specification and, per component, the level shift, the
 * largest sample value and the fixed-point bits of the source, with the blocks a mapper reads
 * source data into and writes its results to. It passes every request on to the source; a mapper
 * overrides the ones it converts.
 */
public abstract class ColorFilter3 extends ImageDataAdapter implements PointMapping {
    protected static final String NewLine = System.getProperty("line.separator");

    /** The component source. */
    protected final PointMapping source;
    /** The color specification. */
    protected final ColorSpaceMap charMap;
    /**
     * Taken from the source once; every per-component array below has this length.
     */
    protected int componentCount;
    /** Per component: the level shift (half the sample range), the largest value and the fixed-point bits. */
    protected int[] inputChannels;
    protected int[] outputChannels;
    protected int[] channelModes;
    /** Per component: the integer and float blocks source data is read into, and the ones results go to. */
    protected DefaultColorOutput[] blocks;
    protected FloatCodeBlock[] floatBlocks;
    protected DefaultColorOutput[] intOutBlocks;
    protected FloatCodeBlock[] floatOutBlocks;

    protected ColorFilter3(PointMapping source, ColorSpaceMap colorSpace) {
        super(source);
        this.source = source;
        this.charMap = colorSpace;
        // Runs after source is set, since it reads the source's component count and bits.
        initialize();
    }

    private void initialize() {
        this.componentCount = this.source.getIvLength();
        this.inputChannels = new int[this.componentCount];
        this.outputChannels = new int[this.componentCount];
        this.channelModes = new int[this.componentCount];
        this.blocks = new DefaultColorOutput[this.componentCount];
        this.floatBlocks = new FloatCodeBlock[this.componentCount];
        this.intOutBlocks = new DefaultColorOutput[this.componentCount];
        this.floatOutBlocks = new FloatCodeBlock[this.componentCount];
        for (int i = 0; i < this.componentCount; i++) {
            // The source's bits per sample. Example: 8 bits give a level shift of 128 and a
            // largest value of 255.
            int rangeBits = this.source.getIndex(i);
            // Assumes at least one bit per sample.
            this.inputChannels[i] = 1 << (rangeBits - 1);
            this.outputChannels[i] = (1 << rangeBits) - 1;
            this.channelModes[i] = this.source.mapIndex(i);
            this.blocks[i] = new DefaultColorOutput();
            this.floatBlocks[i] = new FloatCodeBlock();
            this.intOutBlocks[i] = new DefaultColorOutput();
            this.floatOutBlocks[i] = new FloatCodeBlock();
        }
    }

    /**
     * Gives target the place and size of source, a zero offset, a stride of its width and a
     * buffer of the target's sample type large enough for it.
     */
    public static void copyBlockInfo(ColorOutput target, ColorOutput source) {
        // The target gets its own compact buffer, hence offset 0 and a stride equal to the width.
        target.offset = 0;
        target.height = source.height;
        target.width = source.width;
        target.x = source.x;
        target.y = source.y;
        target.stride = source.width;
        // Example: a 64x32 block needs 2048 samples.
        int size = target.width * target.height;
        Object data = target.getData();
        // For other sample kinds the buffer is left as it is.
        if (target.getKind() == ColorOutput.TYPE_INT) {
            // An existing buffer of at least this size is reused with its contents kept; only a
            // missing or short one is replaced.
            if (data == null || ((int[]) data).length < size) {
                target.setData(new int[size]);
            }
        }
        else if (target.getKind() == ColorOutput.TYPE_FLOAT) {
            if (data == null || ((float[]) data).length < size) {
                target.setData(new float[size]);
            }
        }
    }

    /** The converted samples of component c in out; by default the source's. */
    public ColorOutput convertBlock(ColorOutput out, int c) {
        // By default the block passes through unchanged; mappers override this to convert.
        return this.source.applyInverseTo(out, c);
    }

    @Override
    public ColorOutput applyInverseTo(ColorOutput out, int c) {
        // Every inverse request goes through convertBlock.
        return convertBlock(out, c);
    }

    @Override
    public ColorOutput applyTo(ColorOutput out, int c) {
        // Forward requests skip convertBlock and go straight to the source.
        return this.source.applyTo(out, c);
    }

    @Override
    public int mapIndex(int c) {
        return this.source.mapIndex(c);
    }
}
