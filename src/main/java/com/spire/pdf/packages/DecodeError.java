package com.spire.pdf.packages;

/**
 * The errors the image decoder reports, each with its message.
 */
public enum DecodeError {
    BAD_COMPONENTS("Bad number of components"),
    BAD_OUTPUT_MODE("Unsupported output mode"),
    BAD_QUANT_MODE("Unsupported quantization mode"),
    CODE_OVERFLOW("Code overflow in the entropy-coded data"),
    COLOR_COUNT_TOO_LARGE("Too many colors requested"),
    COLOR_MAP_CHANGE("Color map changed while decoding"),
    COLOR_MAP_GRAY("Gray color map expected"),
    COLOR_MAP_RGB("RGB color map expected"),
    END_OF_DATA("Unexpected end of data"),
    INVALID_PHASE("Decoder called in the wrong phase"),
    INVALID_SAMPLING("Invalid sampling factors"),
    PREMATURE_END("Premature end of the image data"),
    TOO_MANY_COLORS("Too many colors"),
    TOO_MANY_COMPONENTS("Too many color components"),
    UNSUPPORTED_CONVERSION("Unsupported color conversion");

    private final String message;

    DecodeError(String message) {
        this.message = message;
    }

    /** The error's number, as reports that carry a number and a value give it. */
    public int getCode() {
        // The code is the constant's position, so adding or reordering constants renumbers those
        // after it; new errors go at the end.
        return ordinal();
    }

    public String message() {
        return message;
    }
}
