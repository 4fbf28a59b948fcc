package com.spire.pdf.packages;

/**
 * Represents a text string and a corresponding numeric code.
 */
public class CodedEntry {
    private String text;
    private int code;

    /**
     * Get first code
     *
     * @return int
     */
    public int getFirstCode() {
        return this.getCodes()[0];
    }

    private void setText(String value) {
        this.text = value;
    }

    /**
     * CodedEntry constructor
     *
     * @param entry String
     */
    public CodedEntry(String entry) {
        String[] splitted = StringHelper.splitByChar(entry, ' ');
        if (splitted.length != 2) {
            throw new IllegalArgumentException(StringHelper.formatObjects(SprmParser.decodeName(""), entry));
        }

        this.setText(splitted[0]);
        this.setCode(Integer.parseInt(splitted[1]));
    }

    public String getText() {
        return this.text;
    }

    private void setCode(int value) {
        this.code = value;
    }

    /**
     * Get codes
     *
     * @return int[]
     */
    public int[] getCodes() {
        return NumberListParser.parse(this.getText());
    }

    /**
     * Has multiple codes
     *
     * @return boolean
     */
    public boolean hasMultipleCodes() {
        {
            if (this.getCodes().length > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get code
     *
     * @return int
     */
    public int getCode() {
        return this.code;
    }

    /**
     * CodedEntry constructor
     *
     * @param text String
     * @param code int
     */
    public CodedEntry(String text, int code) {
        this.setText(text);
        if (this.getFirstCode() == 0) {
            throw new IllegalArgumentException(ErrorMessages.getMessage(""));
        }

        this.setCode(code);
    }

}
