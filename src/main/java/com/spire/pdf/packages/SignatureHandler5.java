package com.spire.pdf.packages;

/**
 * Takes one line of a {@link SignatureField} section, from its start marker to the line break;
 * the section keeps its text as a SCRIPT record. Written from SignatureField's use; its marker,
 * like its sibling line scanners', is a hidden string.
 */
public class SignatureHandler5 extends StreamFilter2 {

    private StringBuilder buffer;
    private String value;

    public SignatureHandler5(FilterContext context, StreamFilter2 parent) {
        super(context, parent);
        startMarkers = new byte[][]{CodePage2.getAsciiEncoding().encode(ErrorText9.decode(""))};
        endMarkers = new byte[][]{CodePage2.getAsciiEncoding().encode("\r\n"), CodePage2.getAsciiEncoding().encode("\r"), CodePage2.getAsciiEncoding().encode("\n")};
    }

    /** The text of the line. */
    public String getValue() {
        return value;
    }

    @Override
    public void processByte(int position) {
        buffer.append(CodePage2.getAsciiEncoding().decodeToString(new byte[]{data[position]}));
        super.processByte(position);
    }

    @Override
    public void finish() {
        value = buffer.toString();
        super.finish();
    }

    @Override
    public void reset() {
        value = null;
        buffer = new StringBuilder();
        super.reset();
    }
}
