package com.spire.pdf.packages;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

/**
 * An absolute URI with the .NET members the callers use, over {@link java.net.URI}. A string without a
 * scheme is taken as a file path. The fragment and query keep their leading '#' and '?'.
 */
public class Uri {
    public static final String DEFAULT_SCHEME = "http";
    public static final String SCHEME_DELIMITER = "://";
    /** For {@link #escapeString}: escape what a path may not hold, keeping '/' and the sub-delimiters. */
    public static final int ESCAPE_MODE = 1;

    private final String uriString;
    private final URI uri;

    public Uri(String uriString) {
        if (uriString == null) {
            throw new NullArgumentException("uriString");
        }
        this.uriString = uriString;
        this.uri = parse(uriString);
    }

    public Uri(Uri baseUri, String relativeUri) {
        // With a null base the relative string is parsed alone, so it must itself be absolute or a
        // file path.
        this(baseUri == null ? relativeUri : baseUri.uri.resolve(parseReference(relativeUri)).toString());
    }

    private Uri(URI uri) {
        // uriString is the text of the parsed URI here, not a caller's string.
        this.uriString = uri.toString();
        this.uri = uri;
    }

    private static URI parse(String s) {
        URI result;
        try {
            // Only this path trims; parseReference and tryCreate use the string as given.
            result = new URI(escapeString(s.trim(), ESCAPE_MODE));
        } catch (URISyntaxException e) {
            result = null;
        }
        // A one-letter scheme followed by a slash or backslash is a drive letter, so
        // "C:/docs/a.pdf" becomes a file URI rather than scheme "C".
        if (result == null || !result.isAbsolute() || (result.getScheme().length() == 1 && s.length() > 2 && (s.charAt(2) == '\\' || s.charAt(2) == '/'))) {
            File file = new File(s);
            // Throws only for unparseable text that is neither an absolute path nor has a
            // separator; anything else resolves against the working directory, e.g. "report.pdf"
            // becomes a file URI there.
            if (result == null && !file.isAbsolute() && s.indexOf('/') < 0 && s.indexOf('\\') < 0) {
                throw new InvalidUriException();
            }
            result = file.getAbsoluteFile().toURI();
        }
        return result;
    }

    private static URI parseReference(String s) {
        try {
            return new URI(escapeString(s, ESCAPE_MODE));
        } catch (URISyntaxException e) {
            throw new InvalidUriException();
        }
    }

    /** Makes a Uri of the string; kind 1 asks for an absolute one. False where the string is none. */
    public static boolean tryCreate(String s, int kind, Uri[] result) {
        result[0] = null;
        if (s == null) {
            return false;
        }
        try {
            URI parsed = new URI(escapeString(s, ESCAPE_MODE));
            if (kind == 1 && !parsed.isAbsolute()) {
                return false;
            }
            // Absolute strings go through the public constructor so drive letters become file
            // URIs; relative ones keep the URI as parsed.
            result[0] = parsed.isAbsolute() ? new Uri(s) : new Uri(parsed);
            return true;
        } catch (URISyntaxException e) {
            return false;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Percent-escapes spaces, controls, non-ASCII characters and the characters no URI may hold as they are. */
    public static String escapeString(String s, int mode) {
        StringBuilder sb = null;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // '%' stays only when two hex digits follow, so "a%20b" is unchanged but "100%"
            // becomes "100%25".
            boolean escape = c <= 0x20 || c >= 0x7F || "\"<>\\^`{|}".indexOf(c) >= 0
                    || (c == '%' && !(i + 2 < s.length() && isHex(s.charAt(i + 1)) && isHex(s.charAt(i + 2))));
            if (escape && sb == null) {
                sb = new StringBuilder(s.substring(0, i));
            }
            if (escape) {
                // A surrogate pair is encoded as one unit so its four UTF-8 bytes come out
                // together.
                int n = Character.isHighSurrogate(c) && i + 1 < s.length() && Character.isLowSurrogate(s.charAt(i + 1)) ? 2 : 1;
                String unit = s.substring(i, i + n);
                i += n - 1;
                // Each UTF-8 byte becomes %XX in upper case, e.g. 'é' gives %C3%A9 and a space
                // %20.
                for (byte b : unit.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
                    sb.append('%').append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)))
                            .append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
                }
            } else if (sb != null) {
                sb.append(c);
            }
        }
        // Returns the same string when nothing needed escaping.
        return sb == null ? s : sb.toString();
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }

    /** The value of a hexadecimal digit. */
    public static int toHexDigit(char digit) {
        int value = Character.digit(digit, 16);
        if (value < 0) {
            throw new IllegalArgumentException("digit");
        }
        return value;
    }

    /** What stands between the scheme and the rest: "://", or ":" for the schemes without authority. */
    public static String getSchemeDelimiter(String scheme) {
        // A null scheme counts as empty and gets "://".
        String s = scheme == null ? "" : scheme.toLowerCase(Locale.ROOT);
        return s.equals("mailto") || s.equals("news") || s.equals("urn") ? ":" : SCHEME_DELIMITER;
    }

    public static URI toJavaUri(Uri value) {
        return value == null ? null : value.uri;
    }

    public static Uri fromJavaUri(URI value) {
        return value == null ? null : new Uri(value);
    }

    public static URI toURI(Uri value) {
        return toJavaUri(value);
    }

    public static Uri fromURI(URI value) {
        return fromJavaUri(value);
    }

    public String getScheme() {
        return uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(Locale.ROOT);
    }

    public String getHost() {
        return uri.getHost() == null ? "" : uri.getHost();
    }

    /**
     * The kind of the host, as .NET's UriHostNameType numbers it: 0 none, 2 a DNS name, 3 an IPv4
     * address, 4 an IPv6 address (the host then keeps its brackets).
     */
    public int getHostType() {
        String host = getHost();
        if (host.length() == 0) {
            return 0;
        }
        if (host.startsWith("[") && host.endsWith("]")) {
            return 4;
        }
        // Four dot-separated numbers from 0 to 255; 256 in any part makes it a DNS name (2).
        if (host.matches("(25[0-5]|2[0-4]\\d|1?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|1?\\d?\\d)){3}")) {
            return 3;
        }
        return 2;
    }

    /** The port, or the scheme's usual one where none is given (-1 where it has none). */
    public int getPort() {
        // -1 is java.net.URI's value for no port given.
        if (uri.getPort() != -1) {
            return uri.getPort();
        }
        switch (getScheme()) {
            case "http":
                return 80;
            case "https":
                return 443;
            case "ftp":
                return 21;
            default:
                return -1;
        }
    }

    public String getAuthority() {
        String host = getHost();
        return uri.getPort() == -1 ? host : host + ":" + uri.getPort();
    }

    public String getPath() {
        return getAbsolutePath();
    }

    public String getAbsolutePath() {
        String path = uri.getRawPath();
        return path == null || path.length() == 0 ? "/" : path;
    }

    public String getAbsoluteUri() {
        return uri.toString();
    }

    public String getQuery() {
        return uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
    }

    public String getFragment() {
        return uri.getRawFragment() == null ? "" : "#" + uri.getRawFragment();
    }

    public String getUserInfo() {
        return uri.getRawUserInfo() == null ? "" : uri.getRawUserInfo();
    }

    /** The string the Uri was made from. */
    public String getUriString() {
        return uriString;
    }

    /** The local file path of a file URI, else the unescaped path. */
    public String getFilePath() {
        if (isFile()) {
            // File(URI) needs a hierarchical file URI with no authority, query or fragment, else
            // it throws IllegalArgumentException.
            return new File(uri).getPath();
        }
        // Decoded, and null for an opaque URI.
        return uri.getPath();
    }

    public boolean isFile() {
        return "file".equals(getScheme());
    }

    public boolean isOpaque() {
        return uri.isOpaque();
    }

    /** Whether the host is this machine's loopback. */
    public boolean isLocal() {
        String host = getHost().toLowerCase(Locale.ROOT);
        // Every file URI counts as local, whatever its host.
        return isFile() || host.equals("localhost") || host.equals("loopback") || host.startsWith("127.") || host.equals("[::1]");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Uri) {
            // Compares the parsed URIs, not the strings they came from.
            return uri.equals(((Uri) obj).uri);
        }
        if (obj instanceof String) {
            Uri[] other = { null };
            // A string is equal only when it makes an absolute Uri with the same parsed URI.
            return tryCreate((String) obj, 1, other) && equals(other[0]);
        }
        return false;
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
