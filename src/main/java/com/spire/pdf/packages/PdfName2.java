package com.spire.pdf.packages;

/**
 * A PDF name object (ISO 32000-1, 7.3.5): an atomic symbol written as a solidus followed by its
 * characters, where characters outside the regular printable range, delimiters and the number sign
 * are written as "#" and two hexadecimal digits. Holds the name without the solidus and unescaped.
 * (PdfName is the ASN.1 object identifier; the PDF object model names this class.)
 */
public class PdfName2 implements PdfObject2 {
    /**
     * These bytes are always escaped; "#" is among them because it starts an escape.
     */
    private static final String DELIMITERS = "()<>[]{}/%#";

    private String name;
    private boolean visible;
    private int level;
    private DocumentState owner = DocumentState.UNSET;

    public PdfName2() {
        // The empty name is written as "/" alone.
        this("");
    }

    public PdfName2(String name) {
        // The name is never null, since equals, hashCode and toPdfToken read it without checking.
        if (name == null) {
            throw new NullPointerException("name");
        }
        this.name = name;
    }

    public static PdfName2 of(String name) {
        return new PdfName2(name);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        this.name = value;
    }

    public String getValue() {
        return name;
    }

    public String getText() {
        return name;
    }

    public void setText(String value) {
        setName(value);
    }

    public String getNameText() {
        return name;
    }

    public String getNameString() {
        return name;
    }

    public String getStringValue() {
        return name;
    }

    /** Whether two names are equal; two nulls are equal. */
    public static boolean isSameName(PdfName2 first, PdfName2 second) {
        if (first == null || second == null) {
            return first == second;
        }
        // Compares the unescaped text, with case significant.
        return first.name.equals(second.name);
    }

    public static boolean isSameName(PdfObject2 first, PdfName2 second) {
        // A first object that is not a name never matches, and a null first matches only a null
        // second.
        return (first == null || first instanceof PdfName2) && isSameName((PdfName2) first, second);
    }

    public static boolean sameName(PdfName2 first, PdfName2 second) {
        return isSameName(first, second);
    }

    public static boolean equalsName(PdfName2 name, String value) {
        // A null name matches only a null string.
        return name == null ? value == null : name.name.equals(value);
    }

    /** The name as written in a file: the solidus, then the characters, escaped where 7.3.5 asks for it. */
    public String toPdfToken() {
        StringBuilder sb = new StringBuilder(name.length() + 1);
        sb.append('/');
        // Escaping works on UTF-8 bytes, not chars: "é" is bytes C3 A9 and is written "/#C3#A9".
        byte[] bytes = name.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        for (byte b : bytes) {
            int c = b & 0xFF;
            // Space, control bytes and every byte from 0x80 up fall outside 0x21 to 0x7E; a space
            // becomes "#20".
            if (c < 0x21 || c > 0x7E || DELIMITERS.indexOf(c) >= 0) {
                sb.append('#');
                // forDigit yields lowercase letters, so they are uppercased: "/" becomes "#2F".
                sb.append(Character.toUpperCase(Character.forDigit(c >> 4, 16)));
                sb.append(Character.toUpperCase(Character.forDigit(c & 0x0F, 16)));
            } else {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }

    public void writeTo(PdfWriter writer) {
        if (writer == null) {
            throw new NullPointerException("writer");
        }
        writer.setTitle(toPdfToken());
    }

    public void write(PdfWriter writer) {
        writeTo(writer);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashing use the text only; visibility, level and owner do not count.
        return obj instanceof PdfName2 && ((PdfName2) obj).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return toPdfToken();
    }

    @Override
    public void setVisible(boolean value) {
        this.visible = value;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int value) {
        this.level = value;
    }

    @Override
    public void setOwner(DocumentState value) {
        this.owner = value;
    }

    @Override
    public DocumentState getOwner() {
        return owner;
    }
}
