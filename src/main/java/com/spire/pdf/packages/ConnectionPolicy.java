package com.spire.pdf.packages;

/**
 * The proxy a connection goes through when the caller names none (a .NET GlobalProxySelection):
 * no proxy is configured, so the default one passes every address by, as it is, and starts
 * without credentials.
 */
public final class ConnectionPolicy {
    private ConnectionPolicy() {
    }

    public static UriMapper getDefault() {
        // A new instance on each call, so a root set on one is not seen by the next.
        return new UriMapper() {
            private UriRoot root;

            public UriRoot getRoot() {
                return root;
            }

            public void setRoot(UriRoot value) {
                root = value;
            }

            public Uri transform(Uri uri) {
                // Every address passes through unchanged and every address is accepted.
                return uri;
            }

            public boolean accepts(Uri uri) {
                return true;
            }
        };
    }
}
