/*
 * Describes a sample layout as a list of component bit sizes, a total bit width and a kind code,
 * and is built only through the static factories. Each instance gets a name made from its
 * description and its sizes. That name alone drives equals, hashCode and toString.
 */
package com.spire.pdf.packages;

public class DataType {

    public static DataType ofByte() {
        return new DataType(new int[]{8}, 8, 0, EncodedStrings.decode(""));
    }

    public static DataType ofNibble() {
        return new DataType(new int[]{4}, 4, 1, EncodedStrings.decode(""));
    }

    public static DataType ofThreeBytes() {
        return new DataType(new int[]{8, 8, 8}, 24, 3, EncodedStrings.decode(""));
    }

    /**
     * Returns a newly allocated array of the same length rather than the internal sizes array, so
     * callers cannot change this type's components through the returned reference.
     */
    public int[] getSizes() {
        int[] sizes2 = this.sizes;
        int[] newSizes = new int[sizes2.length];
        ArrayUtil.copyArray(ArrayUtil.toObject(sizes2), ArrayUtil.toObject(newSizes), sizes2.length);
        return newSizes;
    }

    public static boolean notEqual(DataType dt1, DataType dt2) {
        if (equalTypes(dt1, dt2)) {
            return false;
        }
        return true;
    }

    public static DataType ofRgbTriple() {
        return new DataType(new int[]{8, 8, 8}, 24, 1, EncodedStrings.decode(""));
    }

    public static DataType ofWord() {
        // Word has an empty size list, so the constructor loop appends no sizes to its name.
        return new DataType(new int[0], 16, 1, EncodedStrings.decode(""));
    }

    public static DataType ofQuad() {
        return new DataType(new int[]{8, 8, 8, 8}, 32, 1, EncodedStrings.decode(""));
    }

    public static DataType ofQuadAlt() {
        return new DataType(new int[]{8, 8, 8, 8}, 32, 2, EncodedStrings.decode(""));
    }

    public int getSizeCount() {
        return sizes.length;
    }

    @Override
    public int hashCode() {
        // Hashes the same name that equals compares, so types that are equal produce the same hash
        // code.
        return name.hashCode();
    }

    public static DataType ofPair() {
        return new DataType(new int[]{2}, 2, 1, EncodedStrings.decode(""));
    }

    public int getBitWidth() {
        return bitWidth;
    }

    public static DataType ofThreeBytesAlt() {
        return new DataType(new int[]{8, 8, 8}, 24, 2, EncodedStrings.decode(""));
    }

    public static DataType ofBit() {
        return new DataType(new int[]{1}, 1, 1, EncodedStrings.decode(""));
    }

    /**
     * Null-safe comparison: two nulls are equal, and exactly one null is unequal. Otherwise the
     * names decide. Because kind and bitWidth are not part of the name, two types with the same
     * description and sizes compare equal even when those values differ.
     */
    public static boolean equalTypes(DataType dt1, DataType dt2) {
        if (ObjectUtils.areEqual(dt1, null) || ObjectUtils.areEqual(dt2, null)) {
            if (ObjectUtils.areEqual(dt1, null) && ObjectUtils.areEqual(dt2, null)) {
                return true;
            }
            return false;
        }
        return StringHelper.sameOrEqual(dt1.name, dt2.name);
    }

    public static DataType ofCmyk() {
        return new DataType(new int[]{8, 8, 8, 8}, 32, 4, "");
    }

    private DataType(int[] sizes, int bitWidth, int kind, String desc) {
        this.kind = kind;
        this.sizes = sizes;
        this.bitWidth = bitWidth;
        // the name is the description followed by the comma-separated component sizes
        String description = StringHelper.concatStrings(name, StringHelper.concatAll(desc, EncodedStrings.decode("")));
        int k = 0;
        while (true) {
            if (k < this.sizes.length) {
                // For sizes {8, 8, 8}, this loop appends 8, a comma, 8, a comma and 8, giving
                // "8,8,8" after the prefix.
                description = StringHelper.concat2(description, VariantConverter.box(this.sizes[k]));
                // The comma is skipped after the last size, so the name has no trailing separator;
                // an empty sizes array appends nothing at all.
                if (k < this.sizes.length - 1) {
                    description = StringHelper.concat2(description, VariantConverter.box(','));
                }
                k++;
            } else {
                this.name = description;
                return;
            }
        }
    }

    @Override
    public String toString() {
        return name;
    }

    public static DataType ofQuadCustom() {
        return new DataType(new int[]{8, 8, 8, 8}, 32, 5, EncodedStrings.decode(""));
    }

    public static DataType getDefault() {
        return new DataType(new int[0], 0, 0, EncodedStrings.decode(""));
    }

    public static DataType ofByteSigned() {
        return new DataType(new int[]{8}, 8, 1, EncodedStrings.decode(""));
    }

    public int getKind() {
        return kind;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        // Any argument that is not a DataType yields false, without comparing names.
        if (VariantConverter.isInstanceOf(obj, DataType.class)) {
            result = StringHelper.sameOrEqual(((DataType) obj).name, name);
        }
        return result;
    }

    public static DataType ofDoubleByte() {
        return new DataType(new int[]{8, 8}, 16, 0, EncodedStrings.decode(""));
    }

    private final int kind;
    private final int bitWidth;
    private final int[] sizes;
    private String name;
}
