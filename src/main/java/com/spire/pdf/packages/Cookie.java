package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * An HTTP cookie as a Set-Cookie header gives it: a name and value, the domain and path it
 * applies to, when it expires, and its flags.
 */
public class Cookie {
    private String name;
    private String value;
    private String domain;
    /**
     * Path starts as the empty string, not null.
     */
    private String path = "";
    private String comment;
    private String maxAge;
    /**
     * -1 until a Max-Age in seconds is set.
     */
    private int maxAgeSeconds = -1;
    private int version;
    private boolean secure;
    private boolean httpOnly;
    private boolean partitioned;
    /**
     * A clone of MinValue, which getExpires reports for a session cookie.
     */
    private DateTime expires = DateTime.MinValue.Clone();
    // when the cookie was made: a Max-Age counts from here
    private final DateTime now = DateTime.getNow();

    /**
     * Name and value are kept as given, with no check on either.
     */
    public Cookie(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String value) {
        domain = value;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String value) {
        path = value;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String value) {
        comment = value;
    }

    public void setMaxAge(String value) {
        maxAge = value;
    }

    public void setMaxAgeSeconds(int value) {
        maxAgeSeconds = value;
    }

    public int getVersion() {
        return version;
    }

    public boolean isSecure() {
        return secure;
    }

    public void setSecure(boolean value) {
        secure = value;
    }

    public void setHttpOnly(boolean value) {
        httpOnly = value;
    }

    public void setPartitioned(boolean value) {
        partitioned = value;
    }

    /**
     * When the cookie expires; DateTime.MinValue when it lasts for the session.
     */
    public DateTime getExpires() {
        return expires;
    }

    public void setExpires(DateTime value) {
        expires = value;
    }

    /**
     * When the cookie was made.
     */
    public DateTime getNow() {
        return now;
    }
}
