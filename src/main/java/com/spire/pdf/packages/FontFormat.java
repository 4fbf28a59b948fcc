package com.spire.pdf.packages;

import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

/**
 * The format settings of a PdfFont, which the font makes for itself and hands out whole
 * (getFormat/setFormat): what a writer asks of the font's style (bold, italic, embedded) and the
 * family whose data it embeds, read from the font when asked.
 */
public class FontFormat {
    private final Supplier<byte[]> data;
    private final IntSupplier style;
    private final BooleanSupplier embedded;

    /** The font's data, its style flags (1 bold, 2 italic) and whether it is embedded, as the font gives them. */
    public FontFormat(Supplier<byte[]> data, IntSupplier style, BooleanSupplier embedded) {
        this.data = data;
        this.style = style;
        this.embedded = embedded;
    }

    /** The font family, whose data an embedding writer subsets. */
    public Family getFamily() {
        // A new Family is made on every call, reading the font's data afresh.
        return new Family(data.get());
    }

    public boolean isEmbedded() {
        return embedded.getAsBoolean();
    }

    /** Whether the font is bold (style flag 1). */
    public boolean isBold() {
        return (style.getAsInt() & 1) != 0;
    }

    /** Whether the font is drawn at the bold weight: the bold style flag, the only weight a PdfFont keeps. */
    public boolean isBoldWeight() {
        // This reads the same bit as isBold.
        return (style.getAsInt() & 1) != 0;
    }

    public boolean isItalic() {
        return (style.getAsInt() & 2) != 0;
    }

    /** A font family's data: the bytes of its font program (none where the font has no data). */
    public static class Family {
        private final byte[] data;

        public Family(byte[] data) {
            // Null data becomes an empty array, so getData never gives null.
            this.data = data == null ? new byte[0] : data;
        }

        public byte[] getData() {
            return data;
        }
    }
}
