package com.aspose.email;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Encodes values for application/x-www-form-urlencoded request bodies.
 */
final class UrlEncoding
{
    private UrlEncoding()
    {
    }

    /**
     * Encodes a value (UTF-8, spaces as '+'); null gives the empty string.
     */
    static String encode(String value)
    {
        // A space becomes '+', not %20, and letters, digits and . - * _ stay as they are: "a b&c"
        // gives "a+b%26c".
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /**
     * Decodes a form-encoded value ('+' as a space); null gives the empty string.
     */
    static String decode(String value)
    {
        // A malformed % sequence makes the decoder throw IllegalArgumentException.
        return value == null ? "" : java.net.URLDecoder.decode(value, StandardCharsets.UTF_8);
    }
}
