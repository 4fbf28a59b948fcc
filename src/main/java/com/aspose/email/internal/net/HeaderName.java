/*
 * Numbers the HTTP response headers so code can refer to a header by a small integer and still
 * reach its name through the base Enum registry. The int fields give the values, and the static
 * block hands the same names and values to that registry when the class is first loaded. The class
 * holds no state of its own and is never instantiated.
 */
package com.aspose.email.internal.net;

/**
 * The HTTP response headers, by number; a name is the header's name without dashes.
 */
public final class HeaderName extends com.aspose.email.system.Enum {
    /**
     * No instances: the class only carries constants and registers them.
     */
    private HeaderName() {
    }

    /**
     * Values run without gaps from 0 to 29, so they can index an array of 30. The first ten
     * (CacheControl to Warning) are headers about the message as a whole, the next ten (Allow to
     * LastModified) describe the body, and the last ten are response-only headers such as Location
     * and SetCookie.
     */
    public static final int CacheControl = 0;
    public static final int Connection = 1;
    public static final int Date = 2;
    public static final int KeepAlive = 3;
    public static final int Pragma = 4;
    public static final int Trailer = 5;
    public static final int TransferEncoding = 6;
    public static final int Upgrade = 7;
    public static final int Via = 8;
    public static final int Warning = 9;
    public static final int Allow = 10;
    public static final int ContentLength = 11;
    public static final int ContentType = 12;
    public static final int ContentEncoding = 13;
    public static final int ContentLanguage = 14;
    public static final int ContentLocation = 15;
    public static final int ContentMd5 = 16;
    public static final int ContentRange = 17;
    public static final int Expires = 18;
    public static final int LastModified = 19;
    public static final int AcceptRanges = 20;
    public static final int Age = 21;
    public static final int ETag = 22;
    public static final int Location = 23;
    public static final int ProxyAuthenticate = 24;
    public static final int RetryAfter = 25;
    public static final int Server = 26;
    public static final int SetCookie = 27;
    public static final int Vary = 28;
    public static final int WwwAuthenticate = 29;

    static {
        // Runs once, on class load. Each addConstant pairs a field's name with its value as a
        // long. The pairs must stay in step with the fields above, because the registry has only
        // what is added here, so a renamed or new constant needs its line changed too.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(HeaderName.class, Integer.class) {
            {
                addConstant("CacheControl", 0L);
                addConstant("Connection", 1L);
                addConstant("Date", 2L);
                addConstant("KeepAlive", 3L);
                addConstant("Pragma", 4L);
                addConstant("Trailer", 5L);
                addConstant("TransferEncoding", 6L);
                addConstant("Upgrade", 7L);
                addConstant("Via", 8L);
                addConstant("Warning", 9L);
                addConstant("Allow", 10L);
                addConstant("ContentLength", 11L);
                addConstant("ContentType", 12L);
                addConstant("ContentEncoding", 13L);
                addConstant("ContentLanguage", 14L);
                addConstant("ContentLocation", 15L);
                addConstant("ContentMd5", 16L);
                addConstant("ContentRange", 17L);
                addConstant("Expires", 18L);
                addConstant("LastModified", 19L);
                addConstant("AcceptRanges", 20L);
                addConstant("Age", 21L);
                addConstant("ETag", 22L);
                addConstant("Location", 23L);
                addConstant("ProxyAuthenticate", 24L);
                addConstant("RetryAfter", 25L);
                addConstant("Server", 26L);
                addConstant("SetCookie", 27L);
                addConstant("Vary", 28L);
                addConstant("WwwAuthenticate", 29L);
            }
        });
    }
}
