package com.spire.pdf.packages;

/** The server credentials a TLS peer gives (TlsPeer.getServerCredentials). */
public interface ServerCredentials {
}
