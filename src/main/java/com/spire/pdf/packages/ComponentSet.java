package com.spire.pdf.packages;

/**
 * Builds and holds, as public fields, a fixed set of filters and codecs for a given tile count and
 * component count. Every part except rleCodec is tied to the same pipeline. The constructor first
 * calls validateKeysWithPrefix on the pipeline, then creates the parts in an order that matters:
 * mainFilter takes colorConverter, jpegCodec takes mainFilter, and imageEncoder takes
 * thresholdFilter and the source image. Each of these dependencies is therefore created before the
 * part that uses it. Most parts get the byte argument 2, while jpegCodec, auxiliaryFilter and
 * lowFilter get 1.
 */
public class ComponentSet {
    public ConvolutionFilter mainFilter;
    public int componentCount;
    public ColorConverter2 colorConverter;
    public ColorFilter2 auxiliaryFilter;
    public ColorFilter2 altFilter;
    public ColorFilter2 lowFilter;
    public ColorFilter2 gammaFilter;
    public int tileCount;
    public ColorFilter2 invertFilter;
    public GuardBits deflateCodec;
    public ImageFilterBase jpegCodec;
    public Metadata rleCodec;
    public EncoderFilter imageEncoder;
    public CodeBlockSize dctEncoder;
    public ColorFilter2 predictor;
    public ColorFilter2 filterB;
    public Resampler thresholdFilter;
    public ColorFilter2 filterC;
    public ScaleFilter scaleFilter;
    public ColorFilter2 filterD;
    public TransformFilter filterE;

    // XORs the characters from the end backwards, alternating between two keys.
    public static String xorString(String string) {
        int seed = (3 ^ 5) << 4 ^ 4 << 1;
        int length = string.length();
        char[] c = new char[length];
        int secondKey = 4 << 4;
        int r = length - 1;
        int firstKey = 5 << 4 ^ 1 << 1;

        while (r >= 0) {
            c[r] = (char) (string.charAt(r) ^ firstKey);
            r--;
            if (r < 0) {
                break;
            }
            c[r] = (char) (string.charAt(r) ^ secondKey);
            r--;
        }

        return new String(c);
    }

    public ComponentSet(int tileCount, int componentCount, PointMapping sourceImage, Pipeline pipeline) {
        this.tileCount = tileCount;
        this.componentCount = componentCount;
        this.rleCodec = new Metadata(tileCount, componentCount, (byte) 2);
        pipeline.validateKeysWithPrefix('Q', Pipeline.firstColumn(FilteredSource.GetTable()));
        this.colorConverter = new ColorConverter2(tileCount, componentCount, (byte) 2, pipeline);
        this.scaleFilter = new ScaleFilter(tileCount, componentCount, (byte) 2, pipeline);
        this.deflateCodec = new GuardBits(tileCount, componentCount, (byte) 2, pipeline);
        this.mainFilter = new ConvolutionFilter(tileCount, componentCount, (byte) 2, this.colorConverter, pipeline);
        this.thresholdFilter = new Resampler(tileCount, componentCount, (byte) 2, pipeline, EncodedStrings.xorString(""));
        this.jpegCodec = new ForwardComponentTransform(tileCount, componentCount, (byte) 1, this.mainFilter, pipeline);
        // Each ColorFilter2 gets a name and an array of component names; this three-entry array
        // goes to filterC only.
        String[] componentNames = new String[]{NameTable3.xorString(""), EncodedStrings.xorString(""), NameTable3.xorString("")};
        this.filterC = new ColorFilter2(tileCount, componentCount, (byte) 2, EncodedStrings.xorString(""), componentNames, pipeline);
        // This four-entry array is used by altFilter alone.
        componentNames = new String[]{NameTable3.xorString(""), EncodedStrings.xorString(""), NameTable3.xorString(""), EncodedStrings.xorString("")};
        this.altFilter = new ColorFilter2(tileCount, componentCount, (byte) 2, NameTable3.xorString(""), componentNames, pipeline);
        // The same two-entry array object is passed to filterD, predictor, filterB, gammaFilter,
        // invertFilter, auxiliaryFilter and lowFilter.
        componentNames = new String[]{EncodedStrings.xorString(""), NameTable3.xorString("")};
        this.filterD = new ColorFilter2(tileCount, componentCount, (byte) 2, EncodedStrings.xorString(""), componentNames, pipeline);
        this.predictor = new ColorFilter2(tileCount, componentCount, (byte) 2, NameTable3.xorString(""), componentNames, pipeline);
        this.filterB = new ColorFilter2(tileCount, componentCount, (byte) 2, EncodedStrings.xorString(""), componentNames, pipeline);
        this.gammaFilter = new ColorFilter2(tileCount, componentCount, (byte) 2, NameTable3.xorString(""), componentNames, pipeline);
        this.invertFilter = new ColorFilter2(tileCount, componentCount, (byte) 2, EncodedStrings.xorString(""), componentNames, pipeline);
        this.dctEncoder = new CodeBlockSize(tileCount, componentCount, (byte) 2, pipeline);
        this.imageEncoder = new EncoderFilter(tileCount, componentCount, (byte) 2, sourceImage, this.thresholdFilter, pipeline);
        this.auxiliaryFilter = new ColorFilter2(tileCount, componentCount, (byte) 1, NameTable3.xorString(""), componentNames, pipeline);
        this.lowFilter = new ColorFilter2(tileCount, componentCount, (byte) 1, EncodedStrings.xorString(""), componentNames, pipeline);
    }
}
