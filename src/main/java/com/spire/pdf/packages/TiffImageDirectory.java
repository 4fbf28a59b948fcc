/*
 * Keeps the tags of one TIFF image file directory in two structures, an insertion-ordered list and
 * a tag-keyed dictionary, and exposes them through typed getters and setters. Every setter goes
 * through one of the put*Tag helpers, which fetch or build an entry of the right field type
 * through getOrCreateEntry and then register it with addEntry. Every getter reads back through
 * getEntry and a typed cast, and falls back to a fixed default when the tag is absent or held in
 * another entry type. Sample counts come from tag 277, which setBitsPerSample also writes, so bits
 * per sample must be set before the per-sample arrays, the color map or the palette. checkValid
 * cross-checks photometric interpretation, bits per sample, color map and compression, and either
 * reports the result or throws.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.exporting.xps.schema.Choice;

/**
 * Represents a TIFF Image File Directory (IFD). Provides typed accessors and
 * mutators for common TIFF tags, together with validation helpers.
 */
public class TiffImageDirectory extends ImageDirectoryBase {

    /**
     * Byte order marker kept as a plain int; only the constructors, getByteOrder and setByteOrder
     * touch it, and no other code in this class reads it.
     */
    private int byteOrder;

    /**
     * Set by setRaster from the palette's alpha flag and passed into the palette that getRaster
     * builds; the color map itself stores no alpha.
     */
    private boolean alphaEnabled;

    /**
     * Entries in the order their tags were first added; getEntries and getEntryCount read this
     * list.
     */
    private final List<TiffEntry> entries;

    /**
     * Tag-to-entry lookup used by hasEntry, getEntry and every typed getter; addEntry and
     * removeEntry keep it in step with the list.
     */
    private final Dictionary<Integer, TiffEntry> entriesByTag = new Dictionary<Integer, TiffEntry>();

    /**
     * Starts an empty directory with no tags, so every getter returns its default until a setter
     * runs.
     */
    @Deprecated
    public TiffImageDirectory() {
        this.entries = new List<TiffEntry>();
        // 18761 = 0x4949 ("II"), little-endian byte order
        this.byteOrder = 18761;
    }

    /**
     * Adds the copy() result of each given entry rather than the entry itself; a null array throws
     * before anything is added.
     */
    public TiffImageDirectory(TiffEntry[] initialEntries) {
        this.entries = new List<TiffEntry>();
        this.byteOrder = 18761;
        if (initialEntries == null) {
            throw new NullArgumentException(Choice.decodeMessage(""));
        }

        this.appendEntries(initialEntries);
    }

    /**
     * Adds the copy() of each source entry in the source's list order; this directory's byte order
     * stays 18761 whatever the source holds, and the alpha flag is not taken over.
     */
    public TiffImageDirectory(TiffImageDirectory source) {
        this.entries = new List<TiffEntry>();
        this.byteOrder = 18761;
        if (source == null) {
            throw new NullArgumentException(Choice.decodeMessage(""));
        }

        if (source.entries != null) {
            this.appendEntries(source.entries.toArray(new TiffEntry[0]));
        }

    }

    /**
     * Applies a preset with the default byte order 18761.
     */
    public TiffImageDirectory(int preset) {
        this(preset, 18761);
    }

    // Presets fill in compression, photometric interpretation, bits per sample and extra samples
    public TiffImageDirectory(int preset, int byteOrder) {
        // The byteOrder argument is stored only after the preset setters have run. A preset not
        // listed in the switch, such as 0 or 11, leaves the directory empty. Because
        // setBitsPerSample also writes tag 277, presets 3 and 13 end with four samples per pixel.
        this.entries = new List<TiffEntry>();
        this.byteOrder = 18761;
        switch (preset) {
            case 1:
                this.setCompression(5);
                break;
            case 2:
                this.setCompression(5);
                this.setPhotometricInterpretation(2);
                this.setBitsPerSample(new int[] { 8, 8, 8 });
                break;
            case 3:
                this.setCompression(5);
                this.setPhotometricInterpretation(2);
                this.setBitsPerSample(new int[] { 8, 8, 8, 8 });
                this.setExtraSamples(2);
                break;
            case 4:
                this.setCompression(3);
                break;
            case 5:
                this.setCompression(4);
                break;
            case 6:
                this.setCompression(8);
                break;
            case 7:
                this.setCompression(8);
                this.setPhotometricInterpretation(2);
                this.setBitsPerSample(new int[] { 8, 8, 8 });
                break;
            case 8:
                this.setCompression(2);
                break;
            case 9:
                this.setCompression(7);
                this.setPhotometricInterpretation(2);
                this.setBitsPerSample(new int[] { 8, 8, 8 });
                break;
            case 10:
                this.setCompression(7);
                this.setPhotometricInterpretation(6);
                this.setBitsPerSample(new int[] { 8, 8, 8 });
                break;
            case 12:
                this.setPhotometricInterpretation(2);
                this.setBitsPerSample(new int[] { 8, 8, 8 });
                break;
            case 13:
                this.setPhotometricInterpretation(2);
                this.setBitsPerSample(new int[] { 8, 8, 8, 8 });
                this.setExtraSamples(2);
                break;
            default:
                break;
        }

        this.byteOrder = byteOrder;
    }

    /**
     * Returns the entries in list order as a new array; its length can exceed getEntryCount, which
     * skips some entries.
     */
    public TiffEntry[] getEntries() {
        return this.entries.toArray(new TiffEntry[0]);
    }

    /**
     * Both structures are cleared, then each element goes through addEntry without being copied. A
     * null array leaves the directory empty, and a null element makes addEntry throw after the
     * earlier elements are already stored.
     */
    public void setEntries(TiffEntry[] value) {
        this.entries.clear();
        this.entriesByTag.clear();
        if (value != null) {
            for (int i = 0; i < value.length; i++) {
                this.addEntry(value[i]);
            }

        }

    }

    public boolean hasEntry(int tag) {
        return this.entriesByTag.containsKey(tag);
    }

    /**
     * Returns null when the tag is absent rather than throwing, which every typed getter below
     * relies on.
     */
    public TiffEntry getEntry(int tag) {
        TiffEntry entry = null;
        if (this.entriesByTag.containsKey(tag)) {
            entry = this.entriesByTag.get_Item(tag);
        }

        return entry;
    }

    public int getByteOrder() {
        return this.byteOrder;
    }

    public void setByteOrder(int value) {
        this.byteOrder = value;
    }

    /**
     * Counts over a snapshot of the list, so the result is never more than the number of stored
     * entries.
     */
    public int getEntryCount() {
        return countEntries(this.entries.toArray(new TiffEntry[0]));
    }

    /**
     * Counts entries that are non-null, are not TypedRange instances and report isValid(); a null
     * array gives 0. For example, three entries of which one is invalid give 2.
     */
    public static int countEntries(TiffEntry[] tiffEntries) {
        int count = 0;
        if (tiffEntries != null) {
            for (TiffEntry entry : tiffEntries) {
                if ((entry != null)) {
                    if (!VariantConverter.isInstanceOf(entry, TypedRange.class) && entry.isValid()) {
                        count++;
                    }
                }
            }
        }

        return count;
    }

    /**
     * A tag seen for the first time is appended to the list; for a tag already present the list is
     * left as it is and only the dictionary slot is replaced. The put*Tag helpers pass the same
     * object they got from the dictionary, so a repeated set does not change the list.
     */
    public void addEntry(TiffEntry entry) {
        if (entry == null) {
            throw new NullArgumentException(Choice.decodeMessage(""));
        }

        if (!this.entriesByTag.containsKey(entry.getTag())) {
            this.entries.addItem(entry);
        }

        this.entriesByTag.set_Item(entry.getTag(), entry);
    }

    /**
     * Removes the tag's entry from both the dictionary and the list and reports whether the tag
     * was present; an absent tag is not an error.
     */
    public boolean removeEntry(int tag) {
        boolean result = false;
        if (this.entriesByTag.containsKey(tag)) {
            TiffEntry entry = this.entriesByTag.get_Item(tag);
            this.entriesByTag.removeItemByKey(tag);
            this.entries.removeItem(entry);
            result = true;
        }

        return result;
    }

    /**
     * Adds the copy() of each element through addEntry, so duplicate tags in the input resolve as
     * addEntry describes.
     */
    private void appendEntries(TiffEntry[] entriesToAppend) {
        int length;
        int i;

        for (i = 0, length = entriesToAppend.length; i < length; i++) {
            TiffEntry entry = entriesToAppend[i];
            this.addEntry(entry.copy());
        }

    }

    // Reuses the stored entry for the tag unless its field type differs from the one the factory creates
    private TiffEntry getOrCreateEntry(int tag, EntryFactory factory) {
        // The factory's entry is built on every call, even when it is discarded, because its field
        // type is the reference for the comparison. A stored entry of another type is removed from
        // both structures, so the new entry returned here is appended at the end of the list when
        // the caller adds it.
        TiffEntry expectedEntry = factory.create(tag);
        TiffEntry existingEntry = null;
        if (this.entriesByTag.containsKey(tag)) {
            existingEntry = this.entriesByTag.get_Item(Integer.valueOf(tag));
            if (existingEntry.getFieldType() != expectedEntry.getFieldType()) {
                this.removeEntry(tag);
                existingEntry = null;
            }

        }

        return existingEntry != null ? existingEntry : expectedEntry;
    }

    /**
     * With no tag 258 the directory reports a single 1-bit sample, which also makes
     * getTotalBitsPerPixel return 1.
     */
    public int[] getBitsPerSample() {
        int[] bitsPerSample = this.getIntArrayTag(258);

        if (bitsPerSample == null) {
            return new int[] { 1 };
        }

        // RGB with fewer entries than samples: the trailing extra samples default to 8 bits
        if (bitsPerSample.length < (this.getSamplesPerPixel() & 0xFFFF) && this.getPhotometricInterpretation() == 2) {
            // Example: stored {8,8,8}, samples per pixel 4, and tag 338 holding one value. The
            // copy gives {8,8,8,0} and the loop below sets the last slot, giving {8,8,8,8}.
            // Without an IntArrayValue at tag 338 the padding stays 0.
            int[] normalized = new int[this.getSamplesPerPixel() & 0xFFFF];
            ArrayUtil.copy(ArrayUtil.wrap(bitsPerSample), ArrayUtil.wrap(normalized), bitsPerSample.length);
            TiffEntry extraSamplesTag = this.getEntry(338);
            int extraSamples = 0;
            IntArrayValue extraSamplesValue;
            if (VariantConverter.isInstanceOf(extraSamplesTag, IntArrayValue.class)
                    && (extraSamplesValue = VariantConverter.castTo(extraSamplesTag, IntArrayValue.class)).getValues() != null) {
                extraSamples = extraSamplesValue.getValues().length;
            }

            // Fills from the end: with extraSamples 2 and a length of 5, indices 3 and 4 become 8.
            for (int i = extraSamples; i > 0; i--) {
                normalized[normalized.length - i] = 8;
            }

            bitsPerSample = normalized;
        }

        return bitsPerSample;
    }

    /**
     * Writes the bit widths and also sets the samples-per-pixel tag 277 to their count, so the two
     * tags agree when set through here. A null or empty array throws before either tag changes.
     */
    public void setBitsPerSample(int[] value) {
        if (value == null) {
            throw new NullArgumentException("");
        }

        if (value.length == 0) {
            throw new ArgumentOutOfRangeException2("", Choice.decodeMessage(""));
        }

        this.putIntArrayTag(258, value);
        this.putIntTag(277, null, value.length & 0xFFFF);
    }

    /**
     * Sums the per-sample widths after getBitsPerSample's padding: {8,8,8} gives 24, and an empty
     * directory gives 1.
     */
    public int getTotalBitsPerPixel() {
        int total = 0;
        int[] bits = this.getBitsPerSample();
        if (bits != null) {
            for (int i = 0; i < bits.length; i++) {
                total += VariantConverter.toInt(bits[i], 8);
            }

        }

        return total;
    }

    /**
     * Reads the first value whatever numeric entry type holds it; with no entry the default is
     * 4294967295, the largest unsigned 32-bit value.
     */
    public long getRowsPerStrip() {
        return this.getLongFirstValueOr(278, 4294967295L);
    }

    public void setRowsPerStrip(long value) {
        // allowNarrow is false, so a value up to 65535 is stored as a short entry and larger
        // values as a long entry, never as bytes.
        this.putNumericTag(278, new long[] { value }, false);
    }

    /**
     * With no tag 340, returns one 0 per sample, sized from samples per pixel.
     */
    public long[] getSMaxSampleValueArray() {
        return this.getLongArrayTagOr(340, 0L, VariantConverter.toInt(this.getSamplesPerPixel(), 8));
    }

    public void setSMaxSampleValue(long[] value) {
        // The array length must equal samples per pixel or validateCount throws; the values may
        // then be stored as bytes, shorts or longs depending on their maximum.
        this.validateCount(ArrayUtil.wrap(value), VariantConverter.toInt(this.getSamplesPerPixel(), 8), ResourceStrings.decodeMessage(""));
        this.putNumericTag(340, value, true);
    }

    // Stores the values in the narrowest field type (byte, short or long) that holds the largest one
    private void putNumericTag(int tag, long[] values, boolean allowNarrow) {
        // The maximum is found by unsigned comparison. With allowNarrow true, {7, 200} fits bytes
        // and becomes field type 1, {7, 300} becomes shorts (type 3), and {70000} becomes longs
        // (type 4). With allowNarrow false, {7, 200} is stored as shorts.
        long max = 0L;

        for (int i = 0; i < values.length; i++) {
            if (VariantConverter.toUnsignedLong(values[i], 10) > VariantConverter.toUnsignedLong(max, 10)) {
                max = values[i];
            }
        }

        if (allowNarrow && VariantConverter.toUnsignedLong(max, 10) <= 255L) {
            byte[] bytes = new byte[values.length];

            for (int i = 0; i < values.length; i++) {
                bytes[i] = VariantConverter.toByteChecked(values[i], 10);
            }

            TiffEntry existing;
            // Dropping a stored entry of another field type means the rewritten tag moves to the
            // end of the entry list.
            if ((existing = this.getEntry(tag)) != null && existing.getFieldType() != 1) {
                this.removeEntry(tag);
            }

            this.putByteArrayTag(tag, bytes);
        } else if (VariantConverter.toUnsignedLong(max, 10) <= VariantConverter.toUnsignedShortAsInt(65535, 8)) {
            int[] converted = new int[values.length];

            for (int i = 0; i < values.length; i++) {
                converted[i] = VariantConverter.toUnsignedShortAsInt(values[i], 10);
            }

            TiffEntry existing;
            if ((existing = this.getEntry(tag)) != null && existing.getFieldType() != 3) {
                this.removeEntry(tag);
            }

            this.putIntArrayTag(tag, converted);
        } else {
            TiffEntry existing;
            if ((existing = this.getEntry(tag)) != null && existing.getFieldType() != 4) {
                this.removeEntry(tag);
            }

            this.putLongArrayTag(tag, values);
        }
    }

    /**
     * With no tag 280, returns zeros, one per sample.
     */
    public int[] getMinSampleValues() {
        int[] result = this.getIntArrayTag(280);

        if (result == null) {
            result = new int[this.getSamplesPerPixel()];
        }

        return result;
    }

    public void setMinSampleValues(int[] value) {
        if (value == null) {
            throw new NullArgumentException("");
        }

        // The length must match samples per pixel, so set bits per sample (which writes tag 277)
        // first; null throws before the length check.
        if (value.length != VariantConverter.toUnsignedShortAsInt(this.getSamplesPerPixel(), 8)) {
            throw new ArgumentOutOfRangeException2("", ResourceStrings.decodeMessage(""));
        } else {
            this.putIntArrayTag(280, value);
        }
    }

    /**
     * With no tag 341, returns one 4294967295 per sample.
     */
    public long[] getSMinSampleValue() {
        return this.getLongArrayTagOr(341, 4294967295L, VariantConverter.toInt(this.getSamplesPerPixel(), 8));
    }

    public void setSMinSampleValue(long[] value) {
        this.validateCount(ArrayUtil.wrap(value), VariantConverter.toInt(this.getSamplesPerPixel(), 8), ResourceStrings.decodeMessage(""));
        this.putNumericTag(341, value, true);
    }

    public int[] getMaxSampleValues() {
        int[] bitsPerSample;
        int[] result = this.getIntArrayTag(281);

        // With no tag 281, each maximum is derived as 2^bits - 1 from getBitsPerSample: {8,8,8}
        // gives {255,255,255}, and an empty directory gives {1}.
        if (result == null) {
            result = new int[(bitsPerSample = this.getBitsPerSample()).length];

            for (int i = 0; i < bitsPerSample.length; i++) {
                result[i] = VariantConverter.toUnsignedShortAsInt(VariantConverter.toInt(MathExtensions.pow(2.0, VariantConverter.toDouble(bitsPerSample[i], 8)), 14) - 1, 9);
            }

        }

        return result;
    }

    public void setMaxSampleValues(int[] value) {
        if (value == null) {
            throw new NullArgumentException("");
        }

        if (value.length != VariantConverter.toUnsignedShortAsInt(this.getSamplesPerPixel(), 8)) {
            throw new ArgumentOutOfRangeException2("", ResourceStrings.decodeMessage(""));
        } else {
            this.putIntArrayTag(281, value);
        }
    }

    @Override
    public ImageInfo getSourceInfo() {
        return super.getSourceInfo();
    }

    @Override
    public void setSourceInfo(ImageInfo value) {
        // Besides storing the info in the base class, this derives both resolutions as rationals
        // of value/1, so a horizontal resolution of 300 gives 300/1. Null stores a one-element
        // rational entry holding null, which the resolution getters read back as null; the tags
        // are not removed.
        super.setSourceInfo(value);
        if (value != null) {
            this.setXResolution(new PdfNumber2(VariantConverter.toUnsignedLong(value.getHorizontalResolution(), 14), 1L));
            this.setYResolution(new PdfNumber2(VariantConverter.toUnsignedLong(value.getVerticalResolution(), 14), 1L));
        } else {
            this.setXResolution(null);
            this.setYResolution(null);
        }

    }

    /**
     * Defaults to 1 sample when tag 277 is absent; the result is the first value of an int array
     * entry.
     */
    public int getSamplesPerPixel() {
        return this.getIntTagOr(277, 1);
    }

    public void setSampleFormat(int[] value) {
        // The length must match samples per pixel; the values are copied into a new array before
        // storing.
        this.validateCount(ArrayUtil.wrap(value), VariantConverter.toInt(this.getSamplesPerPixel(), 8), ResourceStrings.decodeMessage(""));
        int[] result = new int[value.length];

        for (int i = 0; i < value.length; i++) {
            result[i] = value[i];
        }

        this.putIntArrayTag(339, result);
    }

    public int[] getSampleFormat() {
        // With no tag 339, returns 1 for each sample; otherwise each stored value goes through
        // VariantConverter.toInt.
        int[] sampleFormat = this.getIntArrayTag(339);
        int[] result;
        if (sampleFormat == null) {
            result = new int[this.getSamplesPerPixel()];

            for (int i = 0; i < result.length; i++) {
                result[i] = 1;
            }
        } else {
            result = new int[sampleFormat.length];

            for (int i = 0; i < sampleFormat.length; i++) {
                result[i] = VariantConverter.toInt(sampleFormat[i], 8);
            }
        }

        return result;
    }

    public int[] getHalftoneHints() {
        return this.getIntArrayTag(321);
    }

    public void setHalftoneHints(int[] value) {
        // Exactly two values are required; null throws first.
        if (value == null) {
            throw new NullArgumentException("");
        }

        if (value.length != 2) {
            throw new ArgumentOutOfRangeException2("", ResourceStrings.decodeMessage(""));
        }

        this.putIntArrayTag(321, value);
    }

    public int getThresholding() {
        // Defaults to 1; setThresholding accepts only values defined in TiffThresholding, which
        // putIntTag checks.
        return VariantConverter.toUnsignedShortAsInt(this.getIntTagOr(263, 1), 8);
    }

    public void setThresholding(int value) {
        this.putIntTag(263, VariantConverter.describeType(TiffThresholding.class), value);
    }

    public String getImageDescription() {
        // Like the other string getters, returns null when the tag is absent or not held as a
        // StringValue.
        return this.getStringTag(270);
    }

    public void setImageDescription(String value) {
        this.putStringTag(270, value);
    }

    public String getTargetPrinter() {
        return this.getStringTag(337);
    }

    public void setTargetPrinter(String value) {
        this.putStringTag(337, value);
    }

    public String getMake() {
        return this.getStringTag(271);
    }

    public void setMake(String value) {
        this.putStringTag(271, value);
    }

    public String getModel() {
        return this.getStringTag(272);
    }

    public void setModel(String value) {
        this.putStringTag(272, value);
    }

    public long getNewSubfileType() {
        // Defaults to 0; only a LongArrayValue entry is read, which is what setNewSubfileType
        // stores.
        return VariantConverter.toUnsignedLong(this.getLongTagOr(254, 0L), 10);
    }

    public void setNewSubfileType(long value) {
        this.putLongTag(254, VariantConverter.describeType(TiffNewSubfileType.class), value);
    }

    public String getInkNames() {
        return this.getStringTag(333);
    }

    public void setInkNames(String value) {
        this.putStringTag(333, value);
    }

    public int getResolutionUnit() {
        // Defaults to 2 when tag 296 is absent.
        return VariantConverter.toUnsignedShortAsInt(this.getIntTagOr(296, 2), 8);
    }

    public void setResolutionUnit(int value) {
        this.putIntTag(296, VariantConverter.describeType(TiffResolutionUnit.class), value);
    }

    public String getCopyright() {
        return this.getStringTag(33432);
    }

    public void setCopyright(String value) {
        this.putStringTag(33432, value);
    }

    public String getSoftware() {
        return this.getStringTag(305);
    }

    public void setSoftware(String value) {
        this.putStringTag(305, value);
    }

    public String getDateTime() {
        return this.getStringTag(306);
    }

    public void setDateTime(String value) {
        this.putStringTag(306, value);
    }

    public String getArtist() {
        return this.getStringTag(315);
    }

    public void setArtist(String value) {
        this.putStringTag(315, value);
    }

    /**
     * Non-throwing form of validate, running the same checks.
     */
    public boolean isValid() {
        return this.checkValid(true);
    }

    public void validate() {
        // Throws TiffValidationException on the first failed check and otherwise returns normally.
        this.checkValid(false);
    }

    // Checks the photometric interpretation first, then the compression; either returns false or throws
    private boolean checkValid(boolean returnOnFailure) {
        // A fresh directory passes: no tag 258 gives {1}, no tag 262 gives 0, and no tag 259 gives
        // 1.
        int[] bitsPerSample = this.getBitsPerSample();
        int photometric = this.getPhotometricInterpretation();
        switch (photometric) {
            // Values 0 and 1 need exactly one sample.
            case 0:
            case 1:
                if (bitsPerSample.length != 1) {
                    if (returnOnFailure) {
                        return false;
                    }
                    throw new TiffValidationException(ResourceStrings.decodeMessage(""));
                }
                break;
            // Value 2 needs at least three samples, so samples beyond three are allowed.
            case 2:
                if (bitsPerSample.length < 3) {
                    if (returnOnFailure) {
                        return false;
                    }
                    throw new TiffValidationException(Choice.decodeMessage(""));
                }
                break;
            case 3: {
                if (bitsPerSample.length != 1) {
                    if (returnOnFailure) {
                        return false;
                    }
                    throw new TiffValidationException(Choice.decodeMessage(""));
                }
                int[] colorMap = this.getColorMap();
                if (colorMap == null) {
                    if (returnOnFailure) {
                        return false;
                    }
                    throw new TiffValidationException(ResourceStrings.decodeMessage(""));
                }

                // The map holds three planes of 2^bits entries: 4 bits gives 3 * 16 = 48 values,
                // and 8 bits gives 768.
                int mapSize = VariantConverter.toInt(3.0 * MathExtensions.pow(2.0, VariantConverter.toDouble(bitsPerSample[0], 8)), 14);

                if (colorMap.length != mapSize) {
                    if (returnOnFailure) {
                        return false;
                    }
                    throw new TiffValidationException(Choice.decodeMessage(""));
                }

                break;
            }
            // Value 6 needs exactly three samples and compression 7 or 6.
            case 6:
                if (bitsPerSample.length != 3) {
                    if (returnOnFailure) {
                        return false;
                    }
                    throw new TiffValidationException(ResourceStrings.decodeMessage(""));
                }
                if (this.getCompression() != 7 && this.getCompression() != 6) {
                    if (returnOnFailure) {
                        return false;
                    }
                    throw new TiffValidationException(StringHelper.concatAll(Choice.decodeMessage(""),
                            EnumBase.getName(ImageFormatType.class, photometric),
                            ResourceStrings.decodeMessage("")));
                }
                break;
            // Any other photometric value fails.
            default:
                if (returnOnFailure) {
                    return false;
                }
                throw new TiffValidationException(StringHelper.formatObjects(Choice.decodeMessage(""),
                        EnumBase.getName(ImageFormatType.class, photometric)));
        }
        // Compression is checked only after the photometric checks pass.
        int compression = this.getCompression();
        switch (compression) {
            // These compression values impose no further constraint.
            case 1:
            case 5:
            case 8:
            case 32773:
            case 32946:
                break;
            // These need a single 1-bit sample with photometric 0 or 1; for example, one 8-bit
            // sample fails the third check.
            case 2:
            case 3:
            case 4:
            case 32771:
                if (bitsPerSample.length != 1) {
                    if (returnOnFailure) {
                        return false;
                    }
                    throw new TiffValidationException(StringHelper.concatAll(ResourceStrings.decodeMessage(""),
                            EnumBase.getName(TiffCompression.class, compression), Choice.decodeMessage("")));
                }
                if (photometric != 1 && photometric != 0) {
                    if (returnOnFailure) {
                        return false;
                    }
                    throw new TiffValidationException(StringHelper.concatAll(ResourceStrings.decodeMessage(""),
                            EnumBase.getName(TiffCompression.class, compression), Choice.decodeMessage("")));
                }
                if (VariantConverter.toUnsignedShortAsInt(bitsPerSample[0], 8) != 1) {
                    if (returnOnFailure) {
                        return false;
                    }
                    throw new TiffValidationException(StringHelper.concatAll(ResourceStrings.decodeMessage(""),
                            EnumBase.getName(TiffCompression.class, compression), Choice.decodeMessage("")));
                }
                break;
            case 7:
                // Compression 7 accepts photometric 1, 2 or 6 only.
                if (photometric != 1 && photometric != 2 && photometric != 6) {
                    if (returnOnFailure) {
                        return false;
                    }
                    throw new TiffValidationException(StringHelper.concatAll(ResourceStrings.decodeMessage(""),
                            EnumBase.getName(TiffCompression.class, compression), Choice.decodeMessage("")));
                }
                break;
            default:
                if (returnOnFailure) {
                    return false;
                }
                throw new TiffValidationException(StringHelper.formatObjects(ResourceStrings.decodeMessage(""),
                        VariantConverter.cloneIfCopyable(compression)));
        }
        return true;
    }

    // Builds a palette from the color map; 16-bit entries are scaled down to their high byte
    private Palette buildRaster() {
        IntColors palette = null;
        int[] map = this.getColorMap();
        // No color map means getRaster returns null.
        if (map != null) {
            // Scaling is all or nothing: one value above 255 makes every value keep only its high
            // byte, so 65535 becomes 255 and 0x1234 becomes 0x12. A map whose values all fit in a
            // byte is used unchanged.
            boolean needsScaling = false;

            for (int i = 0; i < map.length; i++) {
                if (VariantConverter.toUnsignedShortAsInt(map[i], 8) > 255) {
                    needsScaling = true;
                    break;
                }
            }

            int[] components;
            if (needsScaling) {
                components = new int[map.length];

                for (int i = 0; i < components.length; i++) {
                    components[i] = VariantConverter.toUnsignedShortAsInt(VariantConverter.toUnsignedShortAsInt(map[i], 8) >> 8 & 0xff, 9);
                }
            } else {
                components = map;
            }

            int colorCount;
            // Each color index i takes red from the first third, green from the second third and
            // blue from the last: a 6-value map {r0,r1,g0,g1,b0,b1} gives two colors. A map
            // shorter than 3 values leaves the palette null.
            if ((colorCount = components.length / 3) > 0) {
                int[] colorArray = new int[colorCount];

                for (int i = 0; i < colorArray.length; i++) {
                    colorArray[i] = ColorHelper.fromRgb(VariantConverter.toInt(components[i], 8),
                            VariantConverter.toInt(components[i + colorCount], 8),
                            VariantConverter.toInt(components[i + colorCount * 2], 8));
                }

                palette = new IntColors(colorArray, this.alphaEnabled);
            }
        }

        return palette;
    }

    @Override
    public Palette getRaster() {
        return buildRaster();
    }

    @Override
    public void setRaster(Palette value) {
        // A null or empty palette removes tag 320 instead of storing an empty map, and leaves the
        // alpha flag as it was.
        if (value == null || value.getSize() == 0) {
            this.removeEntry(320);
            return;
        }

        int[] colorComponents = value.getColors();
        int colorCount = value.getSize();
        int totalBits;
        if ((totalBits = this.getTotalBitsPerPixel()) == 0) {
            throw new InvalidStateException(Choice.decodeMessage(""));
        }

        // Table size comes from the total bits per pixel: 8 bits gives 256 slots per plane and a
        // 768-value map. Palette colors beyond that size are dropped, and slots with no palette
        // color stay 0.
        int planeSize = (int) MathExtensions.pow(2.0, totalBits);

        int[] map = new int[3 * planeSize];
        int minSize = MathExtensions.min(colorCount, planeSize);

        // The color map stores all red values, then all green values, then all blue values
        for (int i = 0; i < minSize; i++) {
            // Each color is read as packed RGB with red in bits 16-23, green in bits 8-15 and blue
            // in bits 0-7; bits above 23 are ignored.
            int color = colorComponents[i];
            int red = color >> 16 & 0xff;
            int green = color >> 8 & 0xff;
            int blue = color & 0xff;

            map[i] = (byte) red & 0xff;
            map[i + planeSize] = (byte) green & 0xff;
            map[i + planeSize * 2] = (byte) blue & 0xff;
        }

        // setColorMap throws unless samples per pixel is 1, and its length check passes because
        // the map was sized the same way. The alpha flag is updated only if the map was stored.
        this.setColorMap(map);
        this.alphaEnabled = value.hasAlpha();
    }

    public long[] getStripOffsets() {
        // Returns each stored value through toUInt32, whatever numeric entry type holds it, or
        // null when absent.
        return this.getLongArrayTag(273);
    }

    public void setStripOffsets(long[] value) {
        // Never narrowed to bytes; values up to 65535 become a short entry.
        this.putNumericTag(273, value, false);
    }

    public long[] getStripByteCounts() {
        return this.getLongArrayTag(279);
    }

    public void setStripByteCounts(long[] value) {
        this.putNumericTag(279, value, false);
    }

    public int getCompression() {
        // Defaults to 1; masked to the low 16 bits.
        return getIntTagOr(259, 1) & 0xffff;
    }

    public void setCompression(int value) {
        // Only values defined in TiffCompression are accepted.
        putIntTag(259, VariantConverter.describeType(TiffCompression.class), value);
    }

    public long getT4Options() {
        return VariantConverter.toUnsignedLong(getLongTagOr(292, 0L), 10);
    }

    public void setT4Options(long value) {
        putLongTag(292, VariantConverter.describeType(TiffT4Options.class), value);
    }

    public int getFillOrder() {
        return getIntTagOr(266, 1) & 0xffff;
    }

    public void setFillOrder(int value) {
        this.putIntTag(266, VariantConverter.describeType(TiffFillOrder.class), value);
    }

    public int getOrientation() {
        return VariantConverter.toUnsignedShortAsInt(this.getIntTagOr(274, 1), 8);
    }

    public void setOrientation(int value) {
        this.putIntTag(274, VariantConverter.describeType(TiffOrientation.class), value);
    }

    public int getPredictor() {
        return VariantConverter.toUnsignedShortAsInt(this.getIntTagOr(317, 1), 8);
    }

    public void setPredictor(int value) {
        putIntTag(317, VariantConverter.describeType(TiffPredictor.class), value);
    }

    public int getPlanarConfigurationValue() {
        return VariantConverter.toUnsignedShortAsInt(this.getIntTagOr(284, 1), 8);
    }

    public void setPlanarConfiguration(int value) {
        this.putIntTag(284, VariantConverter.describeType(PlanarConfiguration.class), value);
    }

    public int getPhotometricInterpretation() {
        // Defaults to 0 when tag 262 is absent, which checkValid treats as a one-sample format.
        return VariantConverter.toUnsignedShortAsInt(this.getIntTagOr(262, 0), 8);
    }

    public void setPhotometricInterpretation(int value) {
        // Only values defined in ImageFormatType are accepted; checkValid applies further rules
        // across tags.
        this.putIntTag(262, VariantConverter.describeType(ImageFormatType.class), value);
    }

    public int getExtraSampleCount() {
        // Returns the first value of tag 338, not the number of values, and 0 when absent;
        // getBitsPerSample instead uses the number of values.
        return this.getIntTagOr(338, 0) & 0xffff;
    }

    public void setExtraSamples(int value) {
        this.putIntTag(338, VariantConverter.describeType(TiffExtraSamples.class), value);
    }

    public long getImageWidth() {
        // Defaults to 0 when absent; reads short and long entries alike.
        return getLongFirstValueOr(256, 0L);
    }

    public void setImageWidth(long value) {
        this.putNumericTag(256, new long[] { value }, false);
    }

    public long getImageLength() {
        return this.getLongFirstValueOr(257, 0L);
    }

    public void setImageLength(long value) {
        this.putNumericTag(257, new long[] { value }, false);
    }

    public PdfNumber2 getXResolution() {
        // Null when the tag is absent or holds no rational.
        return this.getRationalTag(282);
    }

    public void setXResolution(PdfNumber2 value) {
        this.putRationalTag(282, null, value);
    }

    public PdfNumber2 getYResolution() {
        return this.getRationalTag(283);
    }

    public void setYResolution(PdfNumber2 value) {
        this.putRationalTag(283, null, value);
    }

    public int getPageTotal() {
        int[] values;
        // Returns the second value of tag 297; an absent tag or a one-value array gives 0.
        if ((values = this.getIntArrayTag(297)) == null) {
            return 0;
        } else {
            return values.length > 1 ? values[1] : 0;
        }
    }

    public void addEntries(TiffEntry[] newEntries) {
        // Adds the given entries as they are, without copying, in array order; null throws before
        // any is added.
        if (newEntries == null) {
            throw new NullArgumentException(Choice.decodeMessage(""));
        }

        int i;
        for (i = 0; i < newEntries.length; i++) {
            this.addEntry(newEntries[i]);
        }

    }

    public String getPageName() {
        return this.getStringTag(285);
    }

    public void setPageName(String value) {
        this.putStringTag(285, value);
    }

    public String getDocumentName() {
        return this.getStringTag(269);
    }

    public void setDocumentName(String value) {
        this.putStringTag(269, value);
    }

    public byte[] getIccProfile() {
        TiffEntry entry;
        // Only a ByteTable entry yields bytes; any other entry type at tag 34675 gives null.
        if ((entry = this.getEntry(34675)) != null && entry instanceof ByteTable) {
            return ((ByteTable) entry).getBuffer();
        }

        return null;
    }

    public void setXPosition(PdfNumber2 value) {
        this.putRationalTag(286, null, value);
    }

    public PdfNumber2 getXPosition() {
        return this.getRationalTag(286);
    }

    public void setYPosition(PdfNumber2 value) {
        this.putRationalTag(287, null, value);
    }

    public PdfNumber2 getYPosition() {
        return this.getRationalTag(287);
    }

    public int[] getColorMap() {
        return this.getIntArrayTag(320);
    }

    public void setColorMap(int[] value) {
        // Requires one sample per pixel and a length of 3 * 2^totalBits, so 4-bit samples need 48
        // values. Set bits per sample first: with no tag 258 the directory counts as 1 bit and
        // needs 6 values.
        if (value == null) {
            throw new NullArgumentException("");
        }

        if ((getSamplesPerPixel() & 0xFFFF) != 1) {
            throw new InvalidStateException(Choice.decodeMessage(""));
        }

        int totalBits;
        if ((totalBits = getTotalBitsPerPixel()) == 0) {
            throw new InvalidStateException(ResourceStrings.decodeMessage(""));
        }

        int length = (int) (3.0 * MathExtensions.pow(2.0, totalBits));
        if (value.length != length) {
            throw new ArgumentOutOfRangeException2("", Choice.decodeMessage(""));
        } else {
            this.putIntArrayTag(320, value);
        }
    }

    private long getLongTagOr(int tag, long defaultValue) {
        // Reads only LongArrayValue entries; a tag held as a short or byte entry falls back to the
        // default here.
        long value = defaultValue;
        LongArrayValue sv1;
        TiffEntry sv = getEntry(tag);
        if ((sv1 = VariantConverter.castTo(sv, LongArrayValue.class)) != null && sv1.getValues() != null && sv1.getValues().length > 0) {
            value = sv1.getValues()[0];
        }

        return value;
    }

    private long getLongFirstValueOr(int tag, long defaultValue) {
        // Works on the generic array value of any entry, so tags written by putNumericTag in short
        // or long form read back the same; an empty array gives the default.
        long value = defaultValue;
        TiffEntry entry;
        if ((entry = getEntry(tag)) != null && entry.getValue() != null
                && VariantConverter.isInstanceOf(entry.getValue(), ArrayUtil.class)
                && VariantConverter.castTo(entry.getValue(), ArrayUtil.class).getLength() > 0) {
            value = Base64Encoder3.toInt64(VariantConverter.castTo(entry.getValue(), ArrayUtil.class).get(0));
        }

        return value;
    }

    private int getIntTagOr(int tag, int defaultValue) {
        // Reads only IntArrayValue entries and takes the first value; an empty array or another
        // entry type gives the default.
        int value = defaultValue;
        IntArrayValue sv;
        if ((sv = VariantConverter.castTo(getEntry(tag), IntArrayValue.class)) != null && sv.getValues() != null && sv.getValues().length > 0) {
            value = sv.getValues()[0];
        }

        return value;
    }

    private String getStringTag(int tag) {
        String result = null;
        StringValue stringValue;
        if ((stringValue = VariantConverter.castTo(this.getEntry(tag), StringValue.class)) != null) {
            result = stringValue.getText();
        }

        return result;
    }

    private long[] getLongArrayTag(int tag) {
        // Returns null when the entry's value is not an ArrayUtil; an empty array gives a
        // zero-length result.
        TiffEntry entry;
        ArrayUtil arr;
        long values[] = null;
        if ((entry = this.getEntry(tag)) != null && VariantConverter.isInstanceOf(entry.getValue(), ArrayUtil.class)) {
            values = new long[(arr = VariantConverter.castTo(entry.getValue(), ArrayUtil.class)).getLength()];

            for (int i = 0; i < arr.getLength(); i++) {
                values[i] = Base64Encoder3.toUInt32(arr.get(i));
            }

        }

        return values;
    }

    private long[] getLongArrayTagOr(int tag, long defaultValue, int count) {
        long[] values;
        // Fills a count-length array with the default only when the tag is absent; a stored array
        // is returned even if its length differs from count.
        if ((values = this.getLongArrayTag(tag)) == null) {
            values = new long[count];

            for (int i = 0; i < values.length; i++) {
                values[i] = defaultValue;
            }
        }

        return values;
    }

    private int[] getIntArrayTag(int tag) {
        // Returns what getValues gives, or null when the tag is absent or held in another entry
        // type.
        int[] values = null;
        IntArrayValue sv;
        if ((sv = VariantConverter.castTo(this.getEntry(tag), IntArrayValue.class)) != null) {
            values = sv.getValues();
        }

        return values;
    }

    public int[] getPageNumber() {
        return this.getIntArrayTag(297);
    }

    public void setPageNumber(int[] value) {
        // Exactly two values are required; getPageTotal reads the second one.
        if (value == null) {
            throw new NullArgumentException("");
        }

        if (value.length != 2) {
            throw new ArgumentOutOfRangeException2("", ResourceStrings.decodeMessage(""));
        }

        this.putIntArrayTag(297, value);
    }

    private PdfNumber2 getRationalTag(int tag) {
        // Returns only the first rational of an ObjectsValue entry, and null otherwise.
        PdfNumber2 value = null;
        ObjectsValue ra;
        if ((ra = VariantConverter.castTo(getEntry(tag), ObjectsValue.class)) != null && ra.getObjects() != null && ra.getObjects().length > 0) {
            value = ra.getObjects()[0];
        }

        return value;
    }

    private void putByteArrayTag(int tag, byte[] values) {
        ByteArrayEntry entry;
        // Each put*Array helper follows the same path: getOrCreateEntry returns the stored entry
        // of matching type or a new one, its values are replaced in place, and addEntry registers
        // it, appending only if the tag was not already stored.
        entry = (ByteArrayEntry) this.getOrCreateEntry(tag, new ByteEntryFactory());
        entry.setValues(values);
        this.addEntry(entry);

    }

    private void putIntArrayTag(int tag, int[] values) {
        IntArrayValue entry;
        entry = (IntArrayValue) this.getOrCreateEntry(tag, new TokenFactory());
        entry.setValues(values);
        this.addEntry(entry);

    }

    private void putLongArrayTag(int tag, long[] values) {
        LongArrayValue entry;
        entry = (LongArrayValue) this.getOrCreateEntry(tag, new LongEntryFactory());
        entry.setValues(values);
        this.addEntry(entry);

    }

    private void putRationalArrayTag(int tag, PdfNumber2[] values) {
        ObjectsValue entry;
        entry = (ObjectsValue) this.getOrCreateEntry(tag, new RationalEntryFactory());
        entry.setObjects(values);
        this.addEntry(entry);

    }

    private void putStringTag(int tag, String value) {
        StringValue entry;
        entry = (StringValue) this.getOrCreateEntry(tag, new AsciiEntryFactory());
        entry.setText(value);
        this.addEntry(entry);

    }

    private void putIntTag(int tag, RuntimeType2 enumType, int value) {
        // A null enumType skips the defined-value check; otherwise an undefined value throws
        // before anything is written. The value is stored as a one-element int array.
        if (enumType != null && !EnumBase.isDefined(enumType, VariantConverter.cloneIfCopyable(value))) {
            throw new ArgumentOutOfRangeException2("", Choice.decodeMessage(""));
        } else {
            this.putIntArrayTag(tag, new int[] { value });
        }
    }

    private void putLongTag(int tag, RuntimeType2 enumType, long value) {
        // Same check as putIntTag, but the value is stored as a one-element long array entry.
        if (enumType != null && !EnumBase.isDefined(enumType, VariantConverter.cloneIfCopyable(value))) {
            throw new ArgumentOutOfRangeException2("", ResourceStrings.decodeMessage(""));
        } else {
            this.putLongArrayTag(tag, new long[] { value });
        }
    }

    private void putRationalTag(int tag, RuntimeType2 enumType, PdfNumber2 value) {
        // Checks the rational against the enum type only when one is given; every caller in this
        // class passes null.
        if (enumType != null && !EnumBase.isDefined(enumType, value)) {
            throw new ArgumentOutOfRangeException2("", Choice.decodeMessage(""));
        } else {
            this.putRationalArrayTag(tag, new PdfNumber2[] { value });
        }
    }

    private void validateCount(ArrayUtil range, int expectedCount, String label) {
        // Rejects a null range and any length other than expectedCount; the setters whose arrays
        // hold one value per sample call it.
        if (range == null) {
            throw new NullArgumentException(ResourceStrings.decodeMessage(""));
        }

        if (range.getLength() != expectedCount) {
            throw new ArgumentOutOfRangeException2(Choice.decodeMessage(""), StringHelper.concatAll(ResourceStrings.decodeMessage(""), label));
        }
    }

}
