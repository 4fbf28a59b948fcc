/*
 * Builds a chain of PathSegment transforms from profiles read from streams, files or readers, then
 * runs color values through the chain. Each profile must carry one of three accepted device
 * classes. expectStart decides whether the header's color space or its connection space is the
 * segment input, and it flips after every parsed segment, so segments alternate direction.
 * applyFloat copies input into workBuffer and calls LabColorConverter before each segment's
 * transform and once after the last. applyDouble narrows its values into startValues and routes
 * them through applyFloat. bitDepth and expectStart can change only while no segment has been
 * parsed.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

public class SegmentPath {
    private ArrayList segments;
    /**
     * workBuffer holds values in flight; it is grown, never shrunk, to the larger of the start and
     * end channel counts.
     */
    private float[] workBuffer;
    /**
     * startValues is sized from the first segment's input only, while endValues is resized on
     * every parse to the newest segment's output.
     */
    private float[] startValues;
    private float[] endValues;
    private boolean expectStart;
    private int bitDepth;

    public SegmentPath() {
        // The constructors without a depth pass 1061109567, which parseSegments treats as unset
        // and replaces on the first parse.
        this(true, 1061109567);
    }

    public SegmentPath(final boolean expectStart) {
        this(expectStart, 1061109567);
    }

    public SegmentPath(final StreamBase startPath, final StreamBase endPath) {
        // Because expectStart flips after the first parse, the second stream is read in the
        // opposite direction.
        this(true, 1061109567);
        this.addSource(startPath);
        this.addSource(endPath);
    }

    public SegmentPath(final String startFile, final String endFile) {
        this(true, 1061109567);
        this.addFile(startFile);
        this.addFile(endFile);
    }

    public SegmentPath(final boolean expectStart, final int bitDepth) {
        this.expectStart = expectStart;
        this.bitDepth = bitDepth;
        this.segments = new ArrayList();
        this.workBuffer = new float[3];
        this.startValues = new float[3];
        this.endValues = new float[3];
    }

    public int getBitDepth() {
        return this.bitDepth;
    }

    // XORs the characters with two alternating keys, starting from the last one.
    public static String decode(final String s) {
        final int spareKey = (3 ^ 5) << 3 ^ 3;
        final int length = s.length();
        final char[] chars = new char[length];
        final int oddKey = (3 ^ 5) << 4 ^ 1;
        final int evenKey = 2 ^ 5;
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (s.charAt(index) ^ evenKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (s.charAt(index) ^ oddKey);
            index--;
        }
        return new String(chars);
    }

    public void setBitDepth(final int bitDepth) {
        // Allowed only before any segment is parsed, because each segment is built with the value
        // in force when it was parsed.
        if (this.segments.size() != 0) {
            throw new InvalidStateException(MessageText.unscramble(""));
        }
        this.bitDepth = bitDepth;
    }

    public boolean isExpectStart() {
        return this.expectStart;
    }

    public void setExpectStart(final boolean expectStart) {
        if (this.segments.size() != 0) {
            throw new InvalidStateException(ErrorText.unscramble(""));
        }
        this.expectStart = expectStart;
    }

    public void clear() {
        this.segments.clear();
    }

    public void addSource(final StreamBase stream) {
        if (stream == null) {
            throw new NullArgumentException("");
        }
        final ByteReader reader = new ByteReader();
        reader.load(stream);
        this.parseSegments(reader);
        reader.close();
    }

    public void addFile(final String fileName) {
        final FileStream2 stream = FileHelper.openRead(fileName);
        try {
            final ByteReader reader = new ByteReader();
            reader.load(stream);
            this.parseSegments(reader);
            reader.close();
        }
        catch (Throwable e) {
            // The stream is disposed on both the failing and the normal path, and the exception is
            // rethrown after disposal.
            if (stream != null) {
                stream.dispose();
            }
            throw e;
        }
        if (stream != null) {
            stream.dispose();
        }
    }

    public void parseSegments(final ByteReader reader) {
        if (reader == null) {
            throw new NullArgumentException(MessageText.unscramble(""));
        }
        final int sig = reader.getHeader().deviceClass;
        // Only three device-class signatures are accepted; any other throws
        // UnsupportedFeatureException naming the signature.
        switch (sig) {
            case 1835955314:
            case 1886549106:
            case 1935896178: {
                int x;
                int z;
                // In the start direction the input is colorSpace and the output connectionSpace;
                // otherwise the two swap.
                if (this.expectStart) {
                    x = reader.getHeader().colorSpace;
                    z = reader.getHeader().connectionSpace;
                }
                else {
                    x = reader.getHeader().connectionSpace;
                    z = reader.getHeader().colorSpace;
                }
                // An unset depth takes the header's rendering intent only in the start direction,
                // otherwise 0. Once set, every later segment reuses it.
                if (this.bitDepth == 1061109567) {
                    if (this.expectStart) {
                        this.bitDepth = reader.getHeader().renderingIntent;
                    }
                    if (this.bitDepth == 1061109567) {
                        this.bitDepth = 0;
                    }
                }
                // Each new segment's input space must be compatible with the previous segment's
                // output, or ColorSpaceMismatchException is thrown.
                if (this.segments.size() > 0 && !ColorSpaceUtil.isCompatible(((PathSegment) this.segments.get_Item(this.segments.size() - 1)).getOutputColorSpace(), x)) {
                    throw new ColorSpaceMismatchException();
                }
                // Only the first segment sizes startValues, so it always matches the width of the
                // chain's input; a four-channel first input gives a length of 4.
                if (this.segments.size() == 0 && this.startValues.length != (ColorSpaceUtil.getChannelCount(x) & 0xFF)) {
                    this.startValues = new float[ColorSpaceUtil.getChannelCount(x) & 0xFF];
                }
                if (this.endValues.length != (ColorSpaceUtil.getChannelCount(z) & 0xFF)) {
                    this.endValues = new float[ColorSpaceUtil.getChannelCount(z) & 0xFF];
                }
                if (this.workBuffer.length < MathExtensions.max(this.startValues.length, this.endValues.length)) {
                    this.workBuffer = new float[MathExtensions.max(this.startValues.length, this.endValues.length)];
                }
                // The segment is built with the direction and depth in force now, and only then is
                // the direction flipped for the next profile.
                final PathSegment segment = PathSegment.create(reader, this.expectStart, this.bitDepth);
                segment.initialize();
                this.segments.addItem(segment);
                this.expectStart = !this.expectStart;
                break;
            }
            default: {
                throw new UnsupportedFeatureException(StringHelper.concat(ErrorText.unscramble(""), ColorSpaceUtil.toSignatureString(sig)));
            }
        }
    }

    public void applyFloat(final float[] source, final float[] target) {
        if (source == null) {
            throw new NullArgumentException(MessageText.unscramble(""));
        }
        if (target == null) {
            throw new NullArgumentException(ErrorText.unscramble(""));
        }
        if (this.segments.size() == 0) {
            // With no segments the values are copied straight across, so target must be at least
            // as long as source.
            for (int i = 0; i < source.length;) {
                target[i] = source[i++];
            }
        }
        else {
            // With segments present, source must match the first input width and target the last
            // output width exactly.
            if (source.length != this.startValues.length) {
                throw new LengthMismatchException();
            }
            if (target.length != this.endValues.length) {
                throw new LengthMismatchException();
            }
            for (int i = 0; i < source.length;) {
                this.workBuffer[i] = source[i++];
            }
            PathSegment lastSegment = null;
            final Iterator iterator = this.segments.iterator();
            while (iterator.hasNext()) {
                final PathSegment segment = (PathSegment) iterator.next();
                // The converter sees the previous segment, null for the first, and the current one
                // before each transform; applyRgbScaling then gets the last segment.
                LabColorConverter.convertColor(this.workBuffer, lastSegment, segment);
                segment.transform(this.workBuffer);
                lastSegment = segment;
            }
            LabColorConverter.applyRgbScaling(this.workBuffer, lastSegment);
            // Only the first target.length values leave workBuffer, for example three channels
            // from a buffer four wide.
            for (int i = 0; i < target.length;) {
                target[i] = this.workBuffer[i++];
            }
        }
    }

    public void applyDouble(final double[] source, final double[] target) {
        if (source == null) {
            throw new NullArgumentException(MessageText.unscramble(""));
        }
        if (target == null) {
            throw new NullArgumentException(ErrorText.unscramble(""));
        }
        if (this.segments.size() == 0) {
            for (int i = 0; i < source.length;) {
                target[i] = source[i++];
            }
        }
        else {
            if (source.length != this.startValues.length) {
                throw new LengthMismatchException();
            }
            if (target.length != this.endValues.length) {
                throw new LengthMismatchException();
            }
            for (int i = 0; i < source.length;) {
                // Doubles are narrowed to float in startValues, and applyFloat writes its result
                // into endValues, which is then widened into target.
                this.startValues[i] = (float) source[i++];
            }
            this.applyFloat(this.startValues, this.endValues);
            for (int i = 0; i < target.length;) {
                target[i] = this.endValues[i++];
            }
        }
    }
}
