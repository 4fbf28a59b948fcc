package com.spire.pdf.security;

import java.util.EnumSet;

/**
 * What a user may do with an encrypted document: the user access permission bits of the
 * standard security handler (ISO 32000-1, table 22). Default grants none of them.
 */
public enum PdfPermissionsFlags {
    /**
     * Its value 0 sets no bit, so it never changes what toValue returns.
     */
    Default(0),
    /** Bit 3: print (at low quality unless FullQualityPrint is also set). */
    Print(1 << 2),
    /** Bit 4: change the contents other than by the operations below. */
    EditContent(1 << 3),
    /** Bit 5: copy or extract text and graphics. */
    CopyContent(1 << 4),
    /** Bit 6: add or change annotations and fill in form fields. */
    EditAnnotations(1 << 5),
    /** Bit 9: fill in existing form fields, even without EditAnnotations. */
    FillFields(1 << 8),
    /** Bit 10: extract text and graphics for accessibility. */
    AccessibilityCopyContent(1 << 9),
    /** Bit 11: insert, rotate or delete pages, make bookmarks and thumbnails. */
    AssembleDocument(1 << 10),
    /** Bit 12: print at full quality. */
    FullQualityPrint(1 << 11);

    private final int value;

    PdfPermissionsFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /** The permission bits of the flags together. */
    public static int toValue(EnumSet<PdfPermissionsFlags> flags) {
        // Default adds 0; e.g. Print and CopyContent give 4 | 16 = 20, and an empty set gives 0.
        int result = 0;
        for (PdfPermissionsFlags flag : flags) {
            result |= flag.value;
        }
        return result;
    }

    /** The flags whose bits are set in value; Default alone when none is. */
    public static EnumSet<PdfPermissionsFlags> getPermisionsFromValue(int value) {
        EnumSet<PdfPermissionsFlags> result = EnumSet.noneOf(PdfPermissionsFlags.class);
        for (PdfPermissionsFlags flag : values()) {
            // Skips Default, whose zero value would match any input; bits that belong to no flag
            // are dropped.
            if (flag.value != 0 && (value & flag.value) == flag.value) {
                result.add(flag);
            }
        }
        // Keeps the result non-empty, so that a value with no known bit reads back as Default
        // alone.
        if (result.isEmpty()) {
            result.add(Default);
        }
        return result;
    }

    public static EnumSet<PdfPermissionsFlags> getDefaultPermissions() {
        return EnumSet.of(Default);
    }

    /** Whether the flags grant nothing beyond Default. */
    public static boolean isDefaultPermissions(EnumSet<PdfPermissionsFlags> flags) {
        // True for an empty set and for a set holding only Default.
        return toValue(flags) == 0;
    }
}
