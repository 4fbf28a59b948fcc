/*
 * Builds a sampled color function with one input and three outputs from a gradient brush, then
 * writes its samples as bytes. fromBrush turns the brush's stops into rows of [position, red,
 * green, blue], with each channel scaled to 0..1. buildFunction takes each column's minimum and
 * maximum to form the domain and range. resample swaps unevenly spaced rows for 256 evenly spaced
 * interpolated rows. writeSamples maps each column onto 0..255 against its domain or range and
 * writes only the color bytes.
 */
package com.spire.pdf.packages;

public class SampledFunction2 {
   
    private static final int DEFAULT_BITS_PER_SAMPLE = 8;
    private int inputCount;
    private int outputCount;
    /**
     * Nothing shown here reassigns this, and writeSamples accepts only 8.
     */
    private int bitsPerSample = DEFAULT_BITS_PER_SAMPLE;
    private int sampleCount;
    /**
     * These defaults stand in for missing brush X or Y values: a two-point ramp at 0 and 1 whose
     * opacities go from 0 to 1.
     */
    private static float[] defaultPositions = { 0.0f, 1.0f };
    private static float[] defaultOpacities = { 0.0f, 1.0f };
    private static final int TABLE_SIZE = 256;
    /**
     * Each row holds inputCount input values, then outputCount output values. domain and range
     * hold a min/max pair for each of those columns, in the same order.
     */
    private float[][] samples;
    private float[] domain;
    private float[] range;
    
    /**
     * Instances come only from buildFunction, which supplies the derived domain, range and final
     * row count.
     */
    private SampledFunction2(int inputCount, int outputCount, int sampleCount, float[][] samples, float[] domain, float[] range){
        this.samples = samples;
        this.sampleCount = sampleCount;
        this.inputCount = inputCount;
        this.outputCount = outputCount;
        this.domain = domain;
        this.range = range;
    }
    public int getInputCount() {
        return inputCount;
    }

    public int getOutputCount() {
        return outputCount;
    }

    public int getBitsPerSample() {
        return bitsPerSample;
    }

    public int getSampleCount() {
        return sampleCount;
    }
    
    public float[] getDomain(){
        return domain;
    }
    
    public float[] getRange() {
        return range;
    }
    
    public static SampledFunction2 fromBrush(Brush8 brush) {
        SampledFunction2 result;
        float[][] samples;
        int inputCount = 1;
        int outputCount = 3;
        int sc;
        if (brush.getStops() == null) {
            float[] stopPositions = brush.getXValues();
            if (stopPositions == null) {
                stopPositions = defaultPositions;
            }
            float[] stopOpacities = brush.getYValues();
            if (stopOpacities == null) {
                stopOpacities = defaultOpacities;
            }
            int stopCount = stopPositions.length;
            // One row more than the stop count holds the plain end color at position 1. With the
            // default arrays, sc is 3, and the rows at positions 1 and 2 both carry the end color
            // at input 1.
            sc = stopCount + 1;
            samples = new float[sc][];
            for (int i = 0; i < sc; i++) {
                samples[i] = new float[inputCount + outputCount];
            }
            // last sample is the full brush color at position 1
            samples[sc - 1][0] = 1.0f;
            for (int i = 0; i < 3; i++) {
                samples[sc - 1][i + 1] = componentValue(brush.getEndColor(), i);
            }
            // remaining samples blend the brush color with the base color by the stop opacity
            for (int k = 0; k < sc - 1; k++) {
                float input;
                // A position above 1 leaves this row's input at the 0 the new array was filled
                // with.
                if ((input = stopPositions[k]) <= 1.0F) {
                    samples[k][0] = input;
                }
                for (int i = 0; i < 3; i++) {
                    // The stop opacity weights the end color against the start color. With opacity
                    // 0.25, end red 255 and start red 0, the value is 0.25*1 + 0.75*0 = 0.25.
                    samples[k][i + 1] = stopOpacities[k]
                            * componentValue(brush.getEndColor(), i) + (1.0f - stopOpacities[k])
                            * componentValue(brush.getStartColor(), i);
                }
            }
        } else {
            // Explicit stops are used as given, each with its own position and color.
            sc = brush.getStops().length;
            samples = new float[sc][];
            for (int i = 0; i < sc; i++) {
                samples[i] = new float[inputCount + outputCount];
            }
            for (int k = 0; k < sc; k++) {
                samples[k][0] = brush.getStops()[k].getPosition();
                for (int i = 0; i < 3; i++) {
                    samples[k][i + 1] = componentValue(brush.getStops()[k].getColor(), i);
                }
            }
        }
        result = buildFunction(samples, sc, inputCount, outputCount);
        return result;
    }
    
   /**
    * Divides the chosen channel by 255, so 255 gives 1.0 and 51 gives 0.2. Any component outside
    * 0..2 throws.
    */
   private static float componentValue(Color3 color, int component) {
        switch (component) {
            case 0:
                return (float) (color.getRed() / 255.0D);
            case 1:
                return (float) (color.getGreen() / 255.0D);
            case 2:
                return (float) (color.getBlue() / 255.0D);

            default:
                throw new IllegalArgumentException();
        }
    }
   
   /**
    * Scans every row for each column's minimum and maximum. The input column's pair becomes the
    * domain and the color columns' pairs become the range; resampling then may change the row
    * count.
    */
   private static SampledFunction2 buildFunction(float[][] samples, int sc, int inputCount, int outputCount) {
       float[] min = new float[inputCount + outputCount];
       float[] max = new float[inputCount + outputCount];
       for (int j = 0; j < inputCount + outputCount; j++) {
           min[j] = Float.POSITIVE_INFINITY;
           max[j] = Float.NEGATIVE_INFINITY;
       }
       for (int i = 0; i < sc; i++) {
           for (int j = 0; j < inputCount + outputCount; j++) {
               if (min[j] > samples[i][j])
                   min[j] = samples[i][j];
               if (max[j] < samples[i][j])
                   max[j] = samples[i][j];
            }
        }
        float[] domain = new float[2 * inputCount];
        float[] range = new float[2 * outputCount];
        for (int j = 0; j < inputCount + outputCount; j++) {
            if (j < inputCount) {
                domain[2 * j] = min[j];
                domain[2 * j + 1] = max[j];
            } else {
                range[2 * (j - inputCount)] = min[j];
                range[2 * (j - inputCount) + 1] = max[j];
            }
        }
        // resample returns the new rows, so the possibly changed row count comes back through this
        // one-element array.
        int[] outSc = new int[1];
        outSc[0] = sc;
        samples = resample(samples, domain, range, outSc, inputCount, outputCount);
        sc = outSc[0];
        SampledFunction2 func = new SampledFunction2(inputCount, outputCount, sc, samples, domain, range);
        return func;
   }
   // Non-uniformly spaced samples are interpolated into a table of 256 evenly spaced entries.
   private static float[][] resample(float[][] samples, float[] domain, float[] range, int[] outSc, int inputCount, int outputCount){
       if (inputCount != 1) {
           throw new UnsupportedOperationException(StreamFactory.message(""));
       }
       float[][] nsamples = samples;
       float[] step = new float[inputCount];
       if (hasVaryingStep(samples, outSc[0], inputCount, step)) {
            // The domain width is split into 256 steps, but the x values start at 0 and not at
            // domain[0]. For a domain of 0..1, entry 128 sits at x = 0.5.
            step[0] = (domain[1] - domain[0]) / 256.0F;
            nsamples = new float[256][];
            for (int i = 0; i < 256; i++) {
                nsamples[i] = new float[inputCount + outputCount];
            }
            int last = -1, k = 0;
            for (int i = 0; i < 256; i++) {
                nsamples[i][0] = (float) i * step[0];
                float smpx = samples[k][0];
                // Until the first row has been passed, last is -1, so interpolation runs from the
                // point (0, 0) up to row k.
                float lastx = (last >= 0) ? samples[last][0] : 0.0f;
                for (int j = inputCount; j < inputCount + outputCount; j++) {
                    float smpy = samples[k][j];
                    float lasty = (last >= 0) ? samples[last][j] : 0.0f;
                    // Linear interpolation between rows last and k, clamped into that channel's
                    // range. When both rows share one x, the value of row k is copied instead.
                    if (smpx - lastx != 0.0f) {
                        nsamples[i][j] = (smpy - lasty) / (smpx - lastx) * (nsamples[i][0] - lastx) + lasty;
                        if (nsamples[i][j] < range[2 * (j - inputCount)])
                            nsamples[i][j] = range[2 * (j - inputCount)];
                        if (nsamples[i][j] > range[2 * (j - inputCount) + 1])
                            nsamples[i][j] = range[2 * (j - inputCount) + 1];
                    } else {
                        nsamples[i][j] = smpy;
                    }
                }
                // Once x reaches row k's position, the segment moves forward by one row. This
                // happens at most once per table entry.
                if (nsamples[i][0] >= samples[k][0]) {
                    last++;
                    k++;
                }
            }
            outSc[0] = 256;
       }
       return nsamples;
   }
   
   // Stores the smallest input step per dimension; returns true if the steps are not all equal.
   private static boolean hasVaryingStep(float[][] samples, int sc, int inputCount, float[] step) {
       boolean vstep = false;
       int i, k;
       for (k = 0; k < inputCount; k++)
           step[k] = Float.POSITIVE_INFINITY;
       for (i = 1; i < sc; i++) {
           for (k = 0; k < inputCount; k++) {
               float d;
               if ((d = samples[i][k] - samples[i - 1][k]) != step[k] && step[k] != Float.POSITIVE_INFINITY)
                   vstep = true;
               if (d < step[k])
                   step[k] = d;
            }
        }
        return vstep;
    }
   
   public void writeSamples(PdfStreamWriter4 stream) {
        if (bitsPerSample != 8) {
            throw new UnsupportedOperationException(KeyStrings.decode(""));
        }
        byte[][] bsamples = new byte[sampleCount][];
        for (int i = 0; i < sampleCount; i++)
            bsamples[i] = new byte[inputCount + outputCount];
        for (int k = 0; k < inputCount + outputCount; k++) {
            double min, max;
            if (k < inputCount) {
                min = this.domain[2 * k];
                max = this.domain[2 * k + 1];
            } else {
                min = this.range[2 * (k - inputCount)];
                max = this.range[2 * (k - inputCount) + 1];
            }
            // A column whose min equals its max gets scale 1, so all its values map to 0. For a
            // range of 0.2..0.6 the scale is 637.5, and 0.4 maps to 127.5 before rounding.
            double scale = (max - min != 0.0D) ? (255.0D / (max - min)) : 1.0D;
            for (int i = 0; i < sampleCount; i++) {
                double sample = this.samples[i][k];
                // The cast keeps the low eight bits, so rounded values from 128 to 255 are stored
                // as negative bytes with the same bit pattern.
                bsamples[i][k] = (byte) MathExtensions.roundValue((sample - min) * scale);
            }
        }
        // only the output values are written
        for (int i = 0; i < sampleCount; i++) {
            for (int j = inputCount; j < inputCount + outputCount; j++){
                try {
                    stream.writeByte(bsamples[i][j]);
                } catch (Exception ex) {
                   ex.printStackTrace();
                }
            }        
        }    
    }
}
