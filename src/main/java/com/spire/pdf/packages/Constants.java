package com.spire.pdf.packages;

/**
 * The message codes of the JPEG codec: errors that stop it, warnings it goes on after, and
 * trace notes. Each has a number (its position) and a text, which may take one argument.
 */
public enum Constants
{
    /**
     * A message's number is its ordinal: inserting or reordering constants renumbers every message
     * after it.
     */
    CONVERSION_NOT_SUPPORTED("Unsupported color conversion request"),
    BAD_INPUT_COLOR_SPACE("Bogus input colorspace"),
    BAD_JPEG_COLOR_SPACE("Bogus JPEG colorspace"),
    ERR_BAD_CODE("Corrupt JPEG data: bad Huffman code"),
    ERR_FILL("Corrupt JPEG data: premature end of data segment"),
    /**
     * With the byte 10 the %02x gives two hex digits, so this text reads 0x0a.
     */
    ERR_BAD_TABLE("Huffman table 0x%02x was not defined"),
    ERR_BAD_HUFFMAN("Bogus Huffman table definition"),
    SEGMENT_TOO_LARGE("Bogus marker length"),
    FRAME_TOO_LARGE("Maximum supported image dimension is %d pixels"),
    OUTPUT_FAILED("Output file write error --- out of disk space?"),
    MIXED_SCAN_WARNING("Caution: quantization tables are too coarse for baseline JPEG"),
    QUANT_TABLE_NAME("Quantization table 0x%02x was not defined"),
    HUFFMAN_TABLE_NAME("Huffman table 0x%02x was not defined"),
    STATE_START_PASS("Bogus buffer control mode"),
    ERROR_17("Requested feature was omitted at compile time"),
    ERROR_26("Image too big to buffer in memory"),
    ERROR_49("Bogus buffer control mode"),
    /**
     * This text and the next take two arguments each: the marker byte, then a number.
     */
    BASE_CODE("Corrupt JPEG data: found marker 0x%02x instead of RST%d"),
    ESCAPE_CODE("At marker 0x%02x, recovery action %d");

    private final String text;

    Constants(String text)
    {
        this.text = text;
    }

    /** The message's number. */
    public int getValue()
    {
        // getValue and getCode both give the ordinal.
        return ordinal();
    }

    /** The message's number. */
    public int getCode()
    {
        return ordinal();
    }

    /** The message's text, a format string where the message takes arguments. */
    public String getText()
    {
        return text;
    }
}
