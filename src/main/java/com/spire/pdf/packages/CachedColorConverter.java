/*
 * Converts interleaved 8-bit colour samples from one colour profile to another and memoizes the
 * result for each distinct input colour. The constructor builds a SegmentPath whose first source
 * is the input profile and whose second is the output profile. If either profile stream fails with
 * InvalidFormatException, a default profile from ColorSpaces is used instead. convert walks the
 * pixels, scales each sample into 0..1 and passes the sample set to convertCached. convertCached
 * answers from the dictionary, or calls applyDouble once per new colour and stores a copy of the
 * result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

public class CachedColorConverter extends BaseColorConverter {
	
    /**
     * Maps each exact input colour to its converted components; entries are only added, never
     * removed here, so its size grows with the number of distinct colours seen.
     */
    private com.spire.ms.System.Collections.Generic.Dictionary<CacheKey, double[]> cache = new Dictionary<CacheKey, double[]>();
    
	public SegmentPath converter;
	
	public CachedColorConverter(int srcSpan, int height, int bpp, DataType xBpp, Rect colorSpace, DataType indexedBpp, int suggestedBpp, OffsetStream iccProfileArray, OffsetStream iccProfileStream) {
		
        super(srcSpan, height, bpp, xBpp, colorSpace.Clone(), indexedBpp, suggestedBpp);
        
		// Sources are added in order, input profile first and output profile second, so both try
		// blocks must keep this sequence.
		converter = new SegmentPath();
		try {
			converter.addSource(iccProfileArray.getStream());
		} catch (InvalidFormatException e) {
			converter.addSource(ColorSpaces.getDefaultInput().getStream());
		}
		
		try {
			converter.addSource(iccProfileStream.getStream());
		} catch (InvalidFormatException e) {
			converter.addSource(ColorSpaces.getDefaultOutput().getStream());
		}
	}

    /**
     * On a hit the stored components are copied into dst, so applyDouble runs at most once per
     * distinct src within this instance.
     */
    private void convertCached(double[] src, double[] dst) {
        final CacheKey key = new CacheKey(src);
        final double[][] cached = {null};
        boolean tryGetValue = this.cache.tryGetValue(key, cached);
        final double[] value = cached[0];
        if (tryGetValue) {
            System.arraycopy(value, 0, dst, 0, value.length);
            return;
        }
        this.converter.applyDouble(src, dst);
        // A copy is stored because dst is the caller's scratch array and is overwritten for the
        // next pixel.
        this.cache.set_Item(key, ArrayUtils.copyDoubleArray(dst));
    }

	@Override
	public void convert(byte[] s, int i, int b, int w, int h, byte[] d, int di, int wd) {
        int sIndex;
        int dIndex;
        final int sComps = sourceType.getSizeCount();
        final int dComps = targetType.getSizeCount();
        final double[] source = new double[sComps];
        final double[] dest = new double[dComps];
        for (int y2 = 0; y2 < h; ++y2) {
            // Rows in the source are rowStride bytes apart, while destination rows advance by wd,
            // so padding can differ between the two buffers.
            sIndex = i + rowStride * y2;
            dIndex = di + y2 * wd;
            for (int x2 = 0; x2 < w; ++x2) {
                for (int k = 0; k < sComps; ++k) {
                    // A byte of 255 becomes 1.0 and 128 becomes about 0.502; masking with 0xff
                    // keeps the bytes unsigned.
                    source[k] = (s[sIndex++] & 0xff) / 255.0;
                }
                this.convertCached(source, dest);
                for (int k = 0; k < dComps; ++k) {
                    // The cast truncates rather than rounds, so 0.999 * 255 = 254.745 gives 254.
                    d[dIndex++] = (byte)(dest[k] * 255.0);
                }
            }
        }
	}

    /**
     * Keys copy their values because convert reuses one source array for every pixel.
     */
    private static final class CacheKey {
        private final double[] values;

        CacheKey(final double[] values) {
            this.values = ArrayUtils.copyDoubleArray(values);
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (other == null || VariantConverter.getType(this) != VariantConverter.getType(other)) {
                return false;
            } else {
                final CacheKey o = (CacheKey)other;
                return arraysEqual(this.values, o.values);
            }
        }

        @Override
        public int hashCode() {
            return hashValues(this.values);
        }

        static boolean arraysEqual(final double[] a, final double[] b) {
            if (a == b) {
                return true;
            } else if (a == null || b == null || a.length != b.length) {
                return false;
            } else {
                for (int i = 0; i < a.length; ++i) {
                    // Comparing raw bits makes NaN equal to NaN but treats 0.0 and -0.0 as
                    // different keys.
                    if (ByteConverter2.doubleToInt64Bits(a[i]) != ByteConverter2.doubleToInt64Bits(b[i])) {
                        return false;
                    }
                }
                return true;
            }
        }

        static int hashValues(final double[] values) {
            if (values == null) {
                return 0;
            }
            int result = 1;
            for (int i = 0; i < values.length; ++i) {
                final long v = ByteConverter2.doubleToInt64Bits(values[i]);
                // Each double's 64 bits are folded into an int and combined with factor 31, so
                // keys that are equal under arraysEqual get the same hash.
                result = 31 * result + (int)(v ^ v >> 32);
            }
            return result;
        }
    }
}
