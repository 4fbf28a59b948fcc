package com.spire.pdf.packages;

/**
 * Thrown when a cookie can not be read or stored, such as a cookie attribute with an empty name
 * (the .NET CookieException, a format error).
 */
public class CookieException extends FormatException2 {
    /**
     * Carries no message; the type alone marks the cookie format failure.
     */
    public CookieException() {
        super();
    }
}
