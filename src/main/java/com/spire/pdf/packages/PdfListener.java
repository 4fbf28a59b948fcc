package com.spire.pdf.packages;

/**
 * The cookies that the responses to a client's requests set (.NET CookieContainer), kept by name,
 * domain and path: a cookie without a domain takes the host of the address it came with.
 */
public class PdfListener {
    private final EntryCollection cookies = new EntryCollection();

    /**
     * Whether a host-only cookie of the given domain may be set by a response from the address:
     * the domain is the address's host or a domain above it.
     */
    public static boolean isAllowed(Uri uri, String domain) {
        // A null domain is never allowed.
        if (domain == null) {
            return false;
        }
        String host = uri.getHost().toLowerCase();
        // Case is ignored, and a leading dot is dropped, so ".a.b" and "a.b" are treated alike.
        String name = domain.startsWith(".") ? domain.substring(1).toLowerCase() : domain.toLowerCase();
        // The dot keeps host "xa.b" from matching domain "a.b", while host "w.a.b" matches it.
        return host.equals(name) || host.endsWith("." + name);
    }

    /** Keeps a cookie that a response from the address set, in place of one of its name, domain and path. */
    public void onEntryAdded(Uri uri, Cookie cookie) {
        // A null or empty domain becomes the address's host.
        if (cookie.getDomain() == null || cookie.getDomain().length() == 0) {
            cookie.setDomain(uri.getHost());
        }
        cookies.addOrReplace(cookie);
    }
}
