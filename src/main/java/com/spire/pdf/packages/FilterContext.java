package com.spire.pdf.packages;

/**
 * The buffer of a Type 1 font program and the settings that the scanners reading it share.
 */
public class FilterContext {

    private static final byte[] EEXEC = {'e', 'e', 'x', 'e', 'c'};

    private byte[] data = new byte[0];
    private boolean flag;
    private Boolean hexMode;
    private int lenIV = 4;
    private Object checked;

    public FilterContext() {
    }

    /** Takes a new buffer to scan. */
    public void load(byte[] bytes) {
        // A null buffer is taken as empty.
        this.data = bytes == null ? new byte[0] : bytes;
        // Clears the cached answer so isHexMode scans the new buffer.
        this.hexMode = null;
    }

    public byte[] getData() {
        return this.data;
    }

    public boolean getFlag() {
        return this.flag;
    }

    public void setFlag(boolean value) {
        this.flag = value;
    }

    /** The value the font's table records last set as checked. */
    public Object getChecked() {
        return this.checked;
    }

    public void setChecked(Object value) {
        this.checked = value;
    }

    /** The count of random bytes that open each decrypted charstring (/lenIV, 4 unless the font says otherwise). */
    public int getLenIV() {
        return this.lenIV;
    }

    public void setLenIV(int value) {
        this.lenIV = value;
    }

    /**
     * Whether the encrypted part is written in hexadecimal: the first four bytes after
     * "eexec" and its white space are all hex digits (Type 1 font format, 7.2).
     */
    public boolean isHexMode() {
        // Computed once per buffer and cached until the next load.
        if (this.hexMode == null) {
            this.hexMode = Boolean.valueOf(findHexMode());
        }
        return this.hexMode.booleanValue();
    }

    private boolean findHexMode() {
        // A first byte of 0x80 marks a PFB segment header, and such a file carries its encrypted
        // part in binary.
        if (this.data.length > 0 && (this.data[0] & 0xFF) == 0x80) {
            return false;
        }
        int start = indexOf(EEXEC);
        if (start < 0) {
            return false;
        }
        int p = start + EEXEC.length;
        // NUL counts as white space here along with the usual blank characters.
        while (p < this.data.length && isWhiteSpace(this.data[p])) {
            p++;
        }
        // Fewer than four bytes after the white space cannot be judged hex, so binary is assumed.
        if (p + 4 > this.data.length) {
            return false;
        }
        // Only the first "eexec" is checked. For example, "eexec\r\nd9d6" is hex, but a byte above
        // 0x7F among the four is not.
        for (int i = p; i < p + 4; i++) {
            if (Character.digit((char) (this.data[i] & 0xFF), 16) < 0) {
                return false;
            }
        }
        return true;
    }

    private int indexOf(byte[] what) {
        for (int i = 0; i + what.length <= this.data.length; i++) {
            int j = 0;
            while (j < what.length && this.data[i + j] == what[j]) {
                j++;
            }
            if (j == what.length) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isWhiteSpace(byte b) {
        return b == ' ' || b == '\t' || b == '\r' || b == '\n' || b == '\f' || b == 0;
    }
}
