/*
 * Declares a fixed set of int token codes as public constants and registers each one, paired with
 * a name, with EnumBase. Every constant comes from the same call,
 * VariantConverter.toUnsignedShortAsInt, given its own number and a second argument of 9 that is
 * the same for all of them. Java runs the field initializers first, in the order written, and then
 * the static block. That block hands the finished values to EnumBase.register inside one
 * EnumRegistration keyed by this class and Integer.
 */
package com.spire.pdf.packages;

/**
 * The class is final and extends EnumBase, so the set of codes cannot be widened by subclassing. A
 * new code needs both a field here and an addEntry call in the static block below, because that
 * block is the only place this class registers codes.
 */
public final class PdfTokenCodes extends EnumBase {
    /**
     * The private constructor stops instances being made from outside, so the class is used only
     * through its static fields.
     */
    private PdfTokenCodes() {
    }

    /**
     * Each constant holds whatever toUnsignedShortAsInt returns for its number and 9, which is not
     * necessarily the number itself. Callers should therefore compare against these fields and not
     * against literal values such as 1 or 2.
     */
    public static final int pdfCode1 = VariantConverter.toUnsignedShortAsInt(1, 9);
    public static final int pdfCode2 = VariantConverter.toUnsignedShortAsInt(2, 9);
    /**
     * Deprecated only makes the compiler warn code that uses the field. The value is still
     * computed and still registered in the static block like any other code. Removing such a field
     * also means removing its addEntry line, or the class will not compile.
     */
    @Deprecated
    public static final int pdfCode3 = VariantConverter.toUnsignedShortAsInt(3, 9);
    @Deprecated
    public static final int pdfCode4 = VariantConverter.toUnsignedShortAsInt(4, 9);
    public static final int pdfCode5 = VariantConverter.toUnsignedShortAsInt(5, 9);
    public static final int pdfCode6 = VariantConverter.toUnsignedShortAsInt(6, 9);
    @Deprecated
    public static final int pdfCode7 = VariantConverter.toUnsignedShortAsInt(7, 9);
    @Deprecated
    public static final int pdfCode8 = VariantConverter.toUnsignedShortAsInt(8, 9);
    @Deprecated
    public static final int pdfCode9 = VariantConverter.toUnsignedShortAsInt(9, 9);
    @Deprecated
    public static final int pdfCode10 = VariantConverter.toUnsignedShortAsInt(10, 9);
    @Deprecated
    public static final int pdfCode11 = VariantConverter.toUnsignedShortAsInt(11, 9);
    public static final int pdfCode12 = VariantConverter.toUnsignedShortAsInt(12, 9);
    @Deprecated
    public static final int pdfCode13 = VariantConverter.toUnsignedShortAsInt(13, 9);
    @Deprecated
    public static final int pdfCode14 = VariantConverter.toUnsignedShortAsInt(14, 9);
    public static final int pdfCode15 = VariantConverter.toUnsignedShortAsInt(15, 9);
    public static final int pdfCode16 = VariantConverter.toUnsignedShortAsInt(16, 9);
    @Deprecated
    public static final int pdfCode17 = VariantConverter.toUnsignedShortAsInt(17, 9);
    public static final int pdfCode18 = VariantConverter.toUnsignedShortAsInt(18, 9);
    @Deprecated
    public static final int pdfCode19 = VariantConverter.toUnsignedShortAsInt(19, 9);
    @Deprecated
    public static final int pdfCode20 = VariantConverter.toUnsignedShortAsInt(20, 9);
    @Deprecated
    public static final int pdfCode21 = VariantConverter.toUnsignedShortAsInt(21, 9);
    @Deprecated
    public static final int pdfCode22 = VariantConverter.toUnsignedShortAsInt(22, 9);
    @Deprecated
    public static final int pdfCode23 = VariantConverter.toUnsignedShortAsInt(23, 9);
    public static final int pdfCode24 = VariantConverter.toUnsignedShortAsInt(24, 9);
    public static final int pdfCode25 = VariantConverter.toUnsignedShortAsInt(25, 9);
    @Deprecated
    public static final int pdfCode26 = VariantConverter.toUnsignedShortAsInt(26, 9);
    @Deprecated
    public static final int pdfCode27 = VariantConverter.toUnsignedShortAsInt(27, 9);
    public static final int pdfCode28 = VariantConverter.toUnsignedShortAsInt(28, 9);
    public static final int pdfCode29 = VariantConverter.toUnsignedShortAsInt(29, 9);
    @Deprecated
    public static final int pdfCode30 = VariantConverter.toUnsignedShortAsInt(30, 9);
    @Deprecated
    public static final int pdfCode31 = VariantConverter.toUnsignedShortAsInt(31, 9);
    @Deprecated
    public static final int pdfCode32 = VariantConverter.toUnsignedShortAsInt(32, 9);
    public static final int pdfCode33 = VariantConverter.toUnsignedShortAsInt(33, 9);
    @Deprecated
    public static final int pdfCode34 = VariantConverter.toUnsignedShortAsInt(34, 9);
    public static final int pdfCode35 = VariantConverter.toUnsignedShortAsInt(35, 9);
    public static final int pdfCode36 = VariantConverter.toUnsignedShortAsInt(36, 9);
    public static final int pdfCode37 = VariantConverter.toUnsignedShortAsInt(37, 9);
    @Deprecated
    public static final int pdfCode38 = VariantConverter.toUnsignedShortAsInt(38, 9);
    public static final int pdfCode39 = VariantConverter.toUnsignedShortAsInt(39, 9);
    @Deprecated
    public static final int pdfCode40 = VariantConverter.toUnsignedShortAsInt(40, 9);
    public static final int pdfCode41 = VariantConverter.toUnsignedShortAsInt(41, 9);
    @Deprecated
    public static final int pdfCode42 = VariantConverter.toUnsignedShortAsInt(42, 9);
    public static final int pdfCode43 = VariantConverter.toUnsignedShortAsInt(43, 9);
    public static final int pdfCode44 = VariantConverter.toUnsignedShortAsInt(44, 9);
    public static final int pdfCode45 = VariantConverter.toUnsignedShortAsInt(45, 9);
    public static final int pdfCode46 = VariantConverter.toUnsignedShortAsInt(46, 9);
    public static final int pdfCode47 = VariantConverter.toUnsignedShortAsInt(47, 9);
    public static final int pdfCode48 = VariantConverter.toUnsignedShortAsInt(48, 9);
    public static final int pdfCode49 = VariantConverter.toUnsignedShortAsInt(49, 9);
    public static final int pdfCode50 = VariantConverter.toUnsignedShortAsInt(50, 9);
    public static final int pdfCode51 = VariantConverter.toUnsignedShortAsInt(51, 9);
    /**
     * The numbers are not contiguous: after 51 the next code is 55, and later ones jump to 99, 249
     * and 32768. A loop counting upward from 1 therefore does not match the set of fields declared
     * here.
     */
    public static final int pdfCode55 = VariantConverter.toUnsignedShortAsInt(55, 9);
    public static final int pdfCode56 = VariantConverter.toUnsignedShortAsInt(56, 9);
    public static final int pdfCode57 = VariantConverter.toUnsignedShortAsInt(57, 9);
    public static final int pdfCode58 = VariantConverter.toUnsignedShortAsInt(58, 9);
    public static final int pdfCode99 = VariantConverter.toUnsignedShortAsInt(99, 9);
    @Deprecated
    public static final int pdfCode100 = VariantConverter.toUnsignedShortAsInt(100, 9);
    @Deprecated
    public static final int pdfCode101 = VariantConverter.toUnsignedShortAsInt(101, 9);
    @Deprecated
    public static final int pdfCode102 = VariantConverter.toUnsignedShortAsInt(102, 9);
    @Deprecated
    public static final int pdfCode103 = VariantConverter.toUnsignedShortAsInt(103, 9);
    public static final int pdfCode249 = VariantConverter.toUnsignedShortAsInt(249, 9);
    public static final int pdfCode250 = VariantConverter.toUnsignedShortAsInt(250, 9);
    public static final int pdfCode251 = VariantConverter.toUnsignedShortAsInt(251, 9);
    public static final int pdfCode252 = VariantConverter.toUnsignedShortAsInt(252, 9);
    @Deprecated
    public static final int pdfCode253 = VariantConverter.toUnsignedShortAsInt(253, 9);
    @Deprecated
    public static final int pdfCode254 = VariantConverter.toUnsignedShortAsInt(254, 9);
    public static final int pdfCode255 = VariantConverter.toUnsignedShortAsInt(255, 9);
    public static final int pdfCode256 = VariantConverter.toUnsignedShortAsInt(256, 9);
    /**
     * 32768 and 32769 are the only first arguments above 32767, the largest value a Java short
     * holds. Narrowing either one to short would turn it negative; for example, 32768 becomes
     * -32768.
     */
    public static final int pdfCode32768 = VariantConverter.toUnsignedShortAsInt(32768, 9);
    public static final int pdfCode32769 = VariantConverter.toUnsignedShortAsInt(32769, 9);

    // Registers every code with its name once all codes are initialized.
    static {
        // The anonymous EnumRegistration subclass adds its entries in an instance initializer, so
        // all seventy addEntry calls have run before register receives the object. This block
        // follows every field in the source, so each pdfCode value read here is already assigned.
        // If the block were moved above the fields, addEntry could read them before assignment and
        // get Java's default of zero.
        EnumBase.register(new EnumRegistration(PdfTokenCodes.class, Integer.class) {
            {
                // Each entry pairs a name with one code, in the same order the fields are
                // declared, so each of the seventy constants appears exactly once. Names are
                // passed either as literals or as the result of StringDecoder3.decodeString or
                // ElementScanner.xorDecode. Whatever those calls return is the name that gets
                // registered.
                addEntry("", pdfCode1);
                addEntry(StringDecoder3.decodeString(""), pdfCode2);
                addEntry(ElementScanner.xorDecode(""), pdfCode3);
                addEntry(StringDecoder3.decodeString(""), pdfCode4);
                addEntry(ElementScanner.xorDecode(""), pdfCode5);
                addEntry(StringDecoder3.decodeString(""), pdfCode6);
                addEntry(ElementScanner.xorDecode(""), pdfCode7);
                addEntry(StringDecoder3.decodeString(""), pdfCode8);
                addEntry("", pdfCode9);
                addEntry(ElementScanner.xorDecode(""), pdfCode10);
                addEntry(StringDecoder3.decodeString(""), pdfCode11);
                addEntry(ElementScanner.xorDecode(""), pdfCode12);
                addEntry(StringDecoder3.decodeString(""), pdfCode13);
                addEntry(ElementScanner.xorDecode(""), pdfCode14);
                addEntry(StringDecoder3.decodeString(""), pdfCode15);
                addEntry(ElementScanner.xorDecode(""), pdfCode16);
                addEntry(StringDecoder3.decodeString(""), pdfCode17);
                addEntry(ElementScanner.xorDecode(""), pdfCode18);
                addEntry(StringDecoder3.decodeString(""), pdfCode19);
                addEntry(ElementScanner.xorDecode(""), pdfCode20);
                addEntry("", pdfCode21);
                addEntry(StringDecoder3.decodeString(""), pdfCode22);
                addEntry(ElementScanner.xorDecode(""), pdfCode23);
                addEntry(StringDecoder3.decodeString(""), pdfCode24);
                addEntry(ElementScanner.xorDecode(""), pdfCode25);
                addEntry(StringDecoder3.decodeString(""), pdfCode26);
                addEntry(ElementScanner.xorDecode(""), pdfCode27);
                addEntry(StringDecoder3.decodeString(""), pdfCode28);
                addEntry(ElementScanner.xorDecode(""), pdfCode29);
                addEntry(StringDecoder3.decodeString(""), pdfCode30);
                addEntry(ElementScanner.xorDecode(""), pdfCode31);
                addEntry(StringDecoder3.decodeString(""), pdfCode32);
                addEntry(ElementScanner.xorDecode(""), pdfCode33);
                addEntry(StringDecoder3.decodeString(""), pdfCode34);
                addEntry(ElementScanner.xorDecode(""), pdfCode35);
                addEntry(StringDecoder3.decodeString(""), pdfCode36);
                addEntry(ElementScanner.xorDecode(""), pdfCode37);
                addEntry(StringDecoder3.decodeString(""), pdfCode38);
                addEntry(ElementScanner.xorDecode(""), pdfCode39);
                addEntry(StringDecoder3.decodeString(""), pdfCode40);
                addEntry(ElementScanner.xorDecode(""), pdfCode41);
                addEntry(StringDecoder3.decodeString(""), pdfCode42);
                addEntry("", pdfCode43);
                addEntry(ElementScanner.xorDecode(""), pdfCode44);
                addEntry(StringDecoder3.decodeString(""), pdfCode45);
                addEntry(ElementScanner.xorDecode(""), pdfCode46);
                addEntry(StringDecoder3.decodeString(""), pdfCode47);
                addEntry(ElementScanner.xorDecode(""), pdfCode48);
                addEntry(StringDecoder3.decodeString(""), pdfCode49);
                addEntry(ElementScanner.xorDecode(""), pdfCode50);
                addEntry(StringDecoder3.decodeString(""), pdfCode51);
                // After pdfCode51 the list resumes at pdfCode55, matching the gap in the fields,
                // so there is no addEntry for 52 to 54.
                addEntry(ElementScanner.xorDecode(""), pdfCode55);
                addEntry(StringDecoder3.decodeString(""), pdfCode56);
                addEntry(ElementScanner.xorDecode(""), pdfCode57);
                addEntry(StringDecoder3.decodeString(""), pdfCode58);
                addEntry(ElementScanner.xorDecode(""), pdfCode99);
                // The deprecated codes 100 to 103 are registered here next to 99, so they stay in
                // the registration even though callers are warned away from them.
                addEntry(StringDecoder3.decodeString(""), pdfCode100);
                addEntry(ElementScanner.xorDecode(""), pdfCode101);
                addEntry(StringDecoder3.decodeString(""), pdfCode102);
                addEntry(ElementScanner.xorDecode(""), pdfCode103);
                // This run covers 249 to 256 without a gap, and both deprecated codes 253 and 254
                // are still included.
                addEntry(StringDecoder3.decodeString(""), pdfCode249);
                addEntry(ElementScanner.xorDecode(""), pdfCode250);
                addEntry(StringDecoder3.decodeString(""), pdfCode251);
                addEntry(ElementScanner.xorDecode(""), pdfCode252);
                addEntry(StringDecoder3.decodeString(""), pdfCode253);
                addEntry(ElementScanner.xorDecode(""), pdfCode254);
                addEntry(StringDecoder3.decodeString(""), pdfCode255);
                // pdfCode256 is the only entry whose name is written out as readable text, "URI".
                // It can be found in the source by that text, while the decoded names appear only
                // once the decoder calls run.
                addEntry("URI", pdfCode256);
                // The two highest codes close the list. As with every other entry, a new code
                // needs its own addEntry line in this block, which must stay after the field
                // declarations it reads.
                addEntry(ElementScanner.xorDecode(""), pdfCode32768);
                addEntry(StringDecoder3.decodeString(""), pdfCode32769);
            }
        });
    }
}
