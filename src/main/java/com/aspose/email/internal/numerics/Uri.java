/*
 * Parses a URI string with java.net.URI and exposes its parts, defaulting missing ones to "" or
 * "/". The int kind given at construction checks whether the result must be absolute or relative.
 * tryCreate and isWellFormedUriString turn the constructor's IllegalArgumentException into a
 * boolean. escapeDataString and toHexDigit percent-encode text without needing an instance.
 */
package com.aspose.email.internal.numerics;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;

/// <summary>
/// A URI (.NET System.Uri) over java.net.URI. Kind: 0 RelativeOrAbsolute, 1 Absolute, 2 Relative.
/// </summary>
public class Uri {
    public static final String SCHEME_HTTP = "http";
    public static final String SCHEME_HTTPS = "https";
    public static final String DEFAULT_SCHEME = SCHEME_HTTP;

    /**
     * Keeps the caller's exact text, including surrounding blanks that the parse below trims off.
     */
    private final String originalString;
    private final URI uri;

    public Uri(String uriString) {
        this(uriString, 1);
    }

    public Uri(String uriString, int kind) {
        if (uriString == null) {
            // Checked before trim(), so a null fails here with a named exception rather than
            // inside the parse.
            throw new NullPointerException("uriString");
        }
        this.originalString = uriString;
        try {
            this.uri = new URI(uriString.trim());
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Invalid URI: " + e.getMessage(), e);
        }
        if (kind == 1 && !uri.isAbsolute()) {
            throw new IllegalArgumentException("Invalid URI: The format of the URI could not be determined.");
        }
        if (kind == 2 && uri.isAbsolute()) {
            throw new IllegalArgumentException("Invalid URI: A relative URI cannot be created because the 'uriString' parameter represents an absolute URI.");
        }
    }

    /**
     * Shares the parsed URI, which java.net.URI makes immutable, so the copy needs no reparse.
     */
    protected Uri(Uri other) {
        this.originalString = other.originalString;
        this.uri = other.uri;
    }

    public static Uri fromUri(URI uri) {
        // Kind 0, so relative URIs round-trip without throwing.
        return uri == null ? null : new Uri(uri.toString(), 0);
    }

    public static URI toUri(Uri uri) {
        return uri == null ? null : uri.uri;
    }

    public static boolean tryCreate(String uriString, int kind, Uri[] result) {
        // Cleared first so a caller sees null on every false return. The array needs at least one
        // slot.
        result[0] = null;
        if (uriString == null) {
            return false;
        }
        try {
            result[0] = new Uri(uriString, kind);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static boolean isWellFormedUriString(String uriString, int kind) {
        Uri[] result = new Uri[1];
        return uriString != null && uriString.indexOf(' ') < 0 && tryCreate(uriString, kind, result);
    }

    public static boolean isWellFormed(String uriString, int kind) {
        return isWellFormedUriString(uriString, kind);
    }

    /// <summary>Percent-encodes all but the RFC 3986 unreserved characters, as UTF-8.</summary>
    public static String escapeDataString(String s) {
        StringBuilder sb = new StringBuilder();
        // Encodes UTF-8 bytes, so a non-ASCII character becomes several escapes, for example "é"
        // gives "%C3%A9" and "a b" gives "a%20b". A null s throws.
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xFF;
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '-' || c == '_' || c == '.' || c == '~') {
                sb.append((char) c);
            } else {
                sb.append('%').append(toHexDigit(c >> 4)).append(toHexDigit(c & 0xF));
            }
        }
        return sb.toString();
    }

    public static char toHexDigit(int value) {
        // Only the low 4 bits count. For byte 0x2F, 0x2F>>4 gives '2' and 0x2F&0xF gives 'F', so
        // the escape is "%2F".
        return "0123456789ABCDEF".charAt(value & 0xF);
    }

    public boolean isAbsoluteUri() {
        return uri.isAbsolute();
    }

    public boolean isAbsolute() {
        return uri.isAbsolute();
    }

    public String getScheme() {
        return uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(java.util.Locale.ROOT);
    }

    public String getHost() {
        return uri.getHost() == null ? "" : uri.getHost();
    }

    /// <summary>The port, or the default port of the scheme.</summary>
    public int getPort() {
        if (uri.getPort() >= 0) {
            return uri.getPort();
        }
        String scheme = getScheme();
        if (SCHEME_HTTP.equals(scheme)) {
            return 80;
        }
        if (SCHEME_HTTPS.equals(scheme)) {
            return 443;
        }
        return "ftp".equals(scheme) ? 21 : -1;
    }

    public boolean isDefaultPort() {
        return uri.getPort() < 0;
    }

    public boolean isFile() {
        return "file".equals(getScheme());
    }

    public String getAbsolutePath() {
        return uri.getRawPath() == null || uri.getRawPath().length() == 0 ? "/" : uri.getRawPath();
    }

    /// <summary>The query with its leading '?', or the empty string.</summary>
    public String getQuery() {
        return uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
    }

    public String getPathAndQuery() {
        return getAbsolutePath() + getQuery();
    }

    /// <summary>The path's segments, each with its trailing '/' (.NET Uri.Segments: "/a/b.png" gives "/", "a/", "b.png").</summary>
    public String[] getSegments() {
        String path = getAbsolutePath();
        java.util.ArrayList<String> segments = new java.util.ArrayList<String>();
        int start = 0;
        while (start < path.length()) {
            int slash = path.indexOf('/', start);
            // Each slash ends a segment and is kept with it. "/a/b.png" cuts at 1 and 3, giving
            // "/", "a/", "b.png". A path ending in '/' yields no empty last segment.
            int end = slash < 0 ? path.length() : slash + 1;
            segments.add(path.substring(start, end));
            start = end;
        }
        return segments.toArray(new String[0]);
    }

    public String getAbsoluteUri() {
        if (!uri.isAbsolute()) {
            throw new IllegalStateException("This operation is not supported for a relative URI.");
        }
        return uri.toString();
    }

    public java.net.URL getUrl() {
        try {
            return uri.toURL();
        } catch (java.net.MalformedURLException e) {
            // Only the malformed case is converted here. java.net.URI.toURL throws
            // IllegalArgumentException for a relative URI.
            throw new IllegalStateException("Invalid URI: " + e.getMessage(), e);
        }
    }

    public String getOriginalString() {
        return originalString;
    }

    public String getUriString() {
        return uri.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashing follow the parsed URI, so two instances whose original strings
        // differ only by trimmed blanks are equal.
        return obj instanceof Uri && ((Uri) obj).uri.equals(uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
