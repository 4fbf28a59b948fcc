package com.aspose.email.internal.numerics;

/// <summary>
/// A URI: Uri under the name its users call.
/// </summary>
public class UriWrapper extends Uri {
    public UriWrapper(String uriString) {
        // Kind 0 accepts relative strings, unlike the one-argument Uri constructor.
        super(uriString, 0);
    }

    public static UriWrapper fromJava(java.net.URI uri) {
        return uri == null ? null : new UriWrapper(uri.toString());
    }

    public static java.net.URI toJava(UriWrapper uri) {
        return toUri(uri);
    }

    /// <summary>Whether the link is absolute (a resource linked by a full URI rather than a relative path).</summary>
    public boolean isEmbedded() {
        return isAbsoluteUri();
    }

    /// <summary>The link as it is written in the body: the absolute URI, else the original string.</summary>
    public String getLinkValue() {
        // getAbsoluteUri throws for a relative URI, hence the check first.
        return isAbsoluteUri() ? getAbsoluteUri() : getOriginalString();
    }
}
