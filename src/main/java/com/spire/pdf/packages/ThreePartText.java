/*
 * Splits a byte array into a two-character head, a five-character tail and the body between them,
 * and joins them back into bytes.
 */
package com.spire.pdf.packages;

import java.io.UnsupportedEncodingException;

public class ThreePartText {


    private String body;

    public String getBody(){
        return body;
    }

    private String tail;

    public String getTail(){
        return tail;
    }

    private String head;

    public String getHead(){
        return head;
    }

    public ThreePartText(String head, String body, String tail) {
        super();
        this.head = head;
        this.body = body;
        this.tail = tail;
    }


    private static final String charsetName = "ISO-8859-1";

    public ThreePartText(byte[] bytes) {
        try {
            // ISO-8859-1 maps each byte to exactly one char, so the split below counts bytes. Ten
            // bytes give head 0–1, body 2–4 and tail 5–9.
            String str = new String(bytes, charsetName);

            head = str.substring(0, 2);
            // Input shorter than 7 bytes makes substring throw. Exactly 7 bytes leaves an empty
            // body.
            body = str.substring(2, str.length() - 5);
            tail = str.substring(str.length() - 5);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    public byte[] toBytes() {
        try {
            // Joining in head, body, tail order reverses the split and gives back the original
            // bytes.
            String str2 = head + body + tail;
            return str2.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e.toString());
        }
    }

}
