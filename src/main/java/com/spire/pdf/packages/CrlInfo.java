/*
 * Holds two strings, an array of ContextItem entries and a Date, with plain accessors, plus a
 * static string decoder that is independent of those fields.
 */
package com.spire.pdf.packages;

import java.util.Date;

public class CrlInfo {
    private String subject;
    private String creator;
    private ContextItem[] entries;
    private Date date;

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCreator() {
        return this.creator;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public ContextItem[] getEntries() {
        return this.entries;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getSubject() {
        return this.subject;
    }

    public Date getDate() {
        return this.date;
    }

    public void setEntries(ContextItem[] entries) {
        this.entries = entries;
    }

    /**
     * The first argument is stored as creator and the second as subject; the array and the Date
     * are kept by reference, since plain field assignment copies neither.
     */
    public CrlInfo(String issuerDN, String thisUpdate, ContextItem[] items, Date revocationDate) {
        this.creator = issuerDN;
        this.subject = thisUpdate;
        this.entries = items;
        this.date = revocationDate;
    }

    // Decodes a string by XOR-ing its characters with two alternating keys, starting from the end.
    public static String xorDecode(String input) {
        int KEY_A = 2 << 3 ^ (2 ^ 5);
        int KEY_B = 4 << 3 ^ (3 ^ 5);
        int KEY_C = (3 ^ 5) << 4 ^ 1;
        char[] chars = new char[input.length()];
        // Walks backward in steps of two: the last char and every second one before it are XORed
        // with KEY_C, the ones between with KEY_B; empty input returns an empty string.
        for (int i = chars.length - 1; i >= 0; i--) {
            chars[i] = (char) (input.charAt(i) ^ KEY_C);
            // The pre-decrement moves to the next char, and the break ends odd-length input early;
            // for length 3, indexes 2 and 0 use KEY_C and index 1 uses KEY_B.
            if (--i < 0) break;
            chars[i] = (char) (input.charAt(i) ^ KEY_B);
        }
        return new String(chars);
    }
}
