/*
 * Turns a PDF function dictionary into an object that can be evaluated. create follows a reference
 * to the dictionary and picks the subclass by FunctionType. It then stores the required Domain and
 * the optional Range, and lets the subclass read its own entries through loadParameters. Callers
 * go through apply or evaluate(float[]). Inputs are clipped to the Domain pairs, the subclass's
 * evaluate computes raw outputs, and those outputs are clipped to the Range pairs when a Range
 * exists.
 */
package com.spire.pdf.packages;

/**
 * A PDF function (ISO 32000-1, 7.10): m inputs clipped to its Domain give n outputs clipped to
 * its Range. create reads a function dictionary; the sampled (type 0), exponential (type 2) and stitching (type 3)
 * kinds are evaluated here.
 */
public abstract class ActivationFunction {

    /**
     * Set from the subclass constructor (0, 2 or 3); domain and range are filled in by create, not
     * by any constructor.
     */
    private final int functionType;
    /**
     * Min and max pairs, one pair per input, so its length halved is the input count: [0 1 0 1]
     * means two inputs.
     */
    private float[] domain;
    private float[] range;

    protected ActivationFunction(int functionType) {
        this.functionType = functionType;
    }

    /** Reads the entries particular to the kind of function. */
    public abstract void loadParameters(PdfObject2 functionDict);

    /** Evaluates the function without clipping: inputs from inOff, outputs written from outOff. */
    public abstract float[] evaluate(float[] input, int inOff, float[] output, int outOff);

    /** Reads the function of a dictionary (or a reference to one). */
    public static ActivationFunction create(Object obj) {
        // The argument must be a PdfObject2, and a reference is followed one level to the
        // dictionary or stream.
        PdfObject2 dict = deref((PdfObject2) obj);
        PdfObject2 typeObj = JsonUtils.lookupEntry(dict, "FunctionType");
        if (typeObj == null) {
            throw new IllegalArgumentException("A function has no FunctionType");
        }
        // FunctionType may itself be a reference, so it is dereferenced before being read as a
        // number.
        int type = VariantConverter.castTo(deref(typeObj), PdfNumber.class).intValue();
        ActivationFunction function;
        switch (type) {
            case 0:
                function = new Sampled();
                break;
            case 2:
                function = new Exponential();
                break;
            case 3:
                function = new StitchingFunction();
                break;
            default:
                throw new IllegalArgumentException("Function type " + type + " is not supported");
        }
        function.domain = readNumbers(dict, "Domain");
        if (function.domain == null) {
            throw new IllegalArgumentException("A function has no Domain");
        }
        // Range is stored before loadParameters because a sampled function counts its outputs from
        // it and falls back on it for Decode.
        function.range = readNumbers(dict, "Range");
        function.loadParameters(dict);
        return function;
    }

    public int getInputCount() {
        return domain.length / 2;
    }

    public int getOutputCount() {
        // Without a Range the base reports no outputs; Exponential overrides this to follow its C0
        // length.
        return range == null ? 0 : range.length / 2;
    }

    public float getDomainValue(int index) {
        return domain[index];
    }

    /** Evaluates the function on inputs clipped to the Domain, clipping outputs to the Range. */
    public float[] apply(float[] input, int inOff, float[] output, int outOff) {
        int m = getInputCount();
        // Inputs are clipped into a fresh array, so the caller's array is left as it was; with
        // Domain [0 1], 1.5 becomes 1.
        float[] clipped = new float[m];
        for (int i = 0; i < m; i++) {
            clipped[i] = clip(input[inOff + i], domain[2 * i], domain[2 * i + 1]);
        }
        // The subclass may return a new, longer array (Exponential does when output is too short),
        // so the returned result is clipped and handed back, not output.
        float[] result = evaluate(clipped, 0, output, outOff);
        if (range != null) {
            // Only as many outputs as Range has pairs, and as fit in the result, are clipped.
            for (int j = 0; j < range.length / 2 && outOff + j < result.length; j++) {
                result[outOff + j] = clip(result[outOff + j], range[2 * j], range[2 * j + 1]);
            }
        }
        return result;
    }

    /** Evaluates the function on the inputs, giving a new array of its outputs. */
    public float[] evaluate(float[] input) {
        // The output array is sized by getOutputCount, which a subclass may override.
        return apply(input, 0, new float[getOutputCount()], 0);
    }

    private static float clip(float x, float min, float max) {
        return x < min ? min : (x > max ? max : x);
    }

    static PdfObject2 deref(PdfObject2 obj) {
        return obj instanceof PdfReference2 ? ((PdfReference2) obj).dereference() : obj;
    }

    /** Reads an array of numbers, or null where the dictionary has no such entry. */
    static float[] readNumbers(PdfObject2 dict, String key) {
        PdfObject2 entry = JsonUtils.lookupEntry(dict, key);
        if (entry == null) {
            return null;
        }
        // The entry must resolve to an array, and each element to a number, possibly through a
        // reference.
        PdfArray array = VariantConverter.castTo(deref(entry), PdfArray.class);
        float[] values = new float[array.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = VariantConverter.castTo(deref(array.get(i)), PdfNumber.class).floatValue();
        }
        return values;
    }

    /** Type 0: a table of samples, read from the function's stream, interpolated multilinearly. */
    private static final class Sampled extends ActivationFunction {
        private int[] size;
        private float[] encode;
        private float[] decode;
        private long[] samples;
        private float maxSample;

        Sampled() {
            super(0);
        }

        @Override
        public void loadParameters(PdfObject2 functionDict) {
            // Size is required, with one count per input; its values are truncated to ints.
            float[] sizes = readNumbers(functionDict, "Size");
            size = new int[sizes.length];
            for (int i = 0; i < sizes.length; i++) {
                size[i] = (int) sizes[i];
            }
            int bits = VariantConverter.castTo(deref(JsonUtils.lookupEntry(functionDict, "BitsPerSample")), PdfNumber.class).intValue();
            // Without Encode, each input maps onto [0, Size-1]; Size 5 gives the pair 0 4.
            encode = readNumbers(functionDict, "Encode");
            if (encode == null) {
                encode = new float[size.length * 2];
                for (int i = 0; i < size.length; i++) {
                    encode[2 * i + 1] = size[i] - 1;
                }
            }
            decode = readNumbers(functionDict, "Decode");
            if (decode == null) {
                decode = ((ActivationFunction) this).range;
            }
            // The total number of samples is the output count times the product of Size: 3 outputs
            // on a 2 by 4 grid give 24.
            int count = getOutputCount();
            for (int s : size) {
                count *= s;
            }
            byte[] data = VariantConverter.castTo(functionDict, PdfStream.class).getDecodedBytes();
            samples = new long[count];
            long bitPos = 0;
            // Samples are packed most significant bit first with no padding between them, and any
            // bit past the end of the data reads as 0.
            for (int i = 0; i < count; i++, bitPos += bits) {
                long value = 0;
                for (int b = 0; b < bits; b++) {
                    long p = bitPos + b;
                    int index = (int) (p >>> 3);
                    int bit = index < data.length ? (data[index] >> (7 - (int) (p & 7))) & 1 : 0;
                    value = (value << 1) | bit;
                }
                samples[i] = value;
            }
            // The largest raw sample value, used to scale onto Decode: 255 for 8 bits.
            maxSample = (float) ((1L << bits) - 1);
        }

        @Override
        public float[] evaluate(float[] input, int inOff, float[] output, int outOff) {
            int m = size.length;
            int n = getOutputCount();
            int[] low = new int[m];
            float[] frac = new float[m];
            for (int i = 0; i < m; i++) {
                float d0 = getDomainValue(2 * i);
                float span = getDomainValue(2 * i + 1) - d0;
                // Maps the input from its Domain pair onto its Encode pair, and a zero-width
                // Domain gives the Encode start. With Domain 0 1, Encode 0 4 and input 0.5, the
                // result is 2.
                float e = span == 0 ? encode[2 * i]
                        : encode[2 * i] + (input[inOff + i] - d0) * (encode[2 * i + 1] - encode[2 * i]) / span;
                e = clip(e, 0, size[i] - 1);
                // low is capped at Size-2 so that low+1 stays a valid index. With Size 5 and e =
                // 4, low is 3 and frac is 1, so sample 4 is used alone. A dimension with one
                // sample keeps low 0 and frac 0.
                low[i] = Math.min((int) Math.floor(e), Math.max(size[i] - 2, 0));
                frac[i] = size[i] == 1 ? 0 : e - low[i];
            }
            for (int j = 0; j < n; j++) {
                float value = 0;
                // Multilinear interpolation over the 2^m corners of the cell. Each corner's weight
                // is the product of frac or 1-frac for each input, and in the sample index the
                // first input varies fastest.
                for (int corner = 0; corner < (1 << m); corner++) {
                    float weight = 1;
                    int offset = 0;
                    int stride = 1;
                    for (int i = 0; i < m; i++) {
                        boolean high = ((corner >> i) & 1) != 0;
                        weight *= high ? frac[i] : 1 - frac[i];
                        offset += Math.min(low[i] + (high ? 1 : 0), size[i] - 1) * stride;
                        stride *= size[i];
                    }
                    if (weight != 0) {
                        // All n outputs of one grid point sit next to each other, hence the index
                        // offset*n+j.
                        value += weight * samples[offset * n + j];
                    }
                }
                // Scales the interpolated raw value from [0, maxSample] onto the Decode pair of
                // output j.
                output[outOff + j] = decode[2 * j] + value * (decode[2 * j + 1] - decode[2 * j]) / maxSample;
            }
            return output;
        }
    }

    /** Type 2: C0 + x^N * (C1 - C0) for a single input x. */
    private static final class Exponential extends ActivationFunction {
        /**
         * When C0 or C1 is absent, the defaults give one output that goes from 0 to 1.
         */
        private float[] c0 = { 0f };
        private float[] c1 = { 1f };
        private float exponent;

        Exponential() {
            super(2);
        }

        @Override
        public void loadParameters(PdfObject2 functionDict) {
            float[] v0 = readNumbers(functionDict, "C0");
            float[] v1 = readNumbers(functionDict, "C1");
            if (v0 != null) {
                c0 = v0;
            }
            if (v1 != null) {
                c1 = v1;
            }
            PdfObject2 n = JsonUtils.lookupEntry(functionDict, "N");
            if (n == null) {
                throw new IllegalArgumentException("An exponential function has no N");
            }
            exponent = VariantConverter.castTo(deref(n), PdfNumber.class).floatValue();
        }

        @Override
        public int getOutputCount() {
            // The count follows C0 when Range is absent or shorter, so evaluate(float[]) makes
            // room for every coefficient.
            return Math.max(super.getOutputCount(), c0.length);
        }

        @Override
        public float[] evaluate(float[] input, int inOff, float[] output, int outOff) {
            // Grows the array instead of writing past its end; the caller must use the returned
            // array.
            if (output.length < outOff + c0.length) {
                output = new float[outOff + c0.length];
            }
            // Only the first input is read. With N 2, input 0.5, C0 0 and C1 1, the output is
            // 0.25.
            double xn = Math.pow(input[inOff], exponent);
            for (int j = 0; j < c0.length; j++) {
                output[outOff + j] = (float) (c0[j] + xn * (c1[j] - c0[j]));
            }
            return output;
        }
    }
}
