/*
 * Builds one form body by appending URL-encoded name=value pairs to a shared buffer, joined by '&'
 * in the order writeField is called; toString and toBytes read whatever has been written so far.
 */
package com.aspose.email.internal.forms;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Builds an application/x-www-form-urlencoded body, field by field.
 */
public class FormWriter {
    private final StringBuilder body = new StringBuilder();

    public void writeField(String name, String value) {
        if (body.length() > 0) {
            body.append('&');
        }
        body.append(URLEncoder.encode(name, StandardCharsets.UTF_8));
        body.append('=');
        // A null value is written as an empty value, so writeField("a b", null) adds "a+b="; UTF-8
        // percent-encoding leaves only ASCII, which is why toBytes can use US_ASCII.
        body.append(URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8));
    }

    public String getContentType() {
        return "application/x-www-form-urlencoded";
    }

    public byte[] toBytes() {
        return body.toString().getBytes(StandardCharsets.US_ASCII);
    }

    @Override
    public String toString() {
        return body.toString();
    }
}
