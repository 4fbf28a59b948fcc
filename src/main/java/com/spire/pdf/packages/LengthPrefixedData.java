package com.spire.pdf.packages;

/** The credentials a TLS peer gives (TlsPeer.getCredentials). */
public interface LengthPrefixedData {
}
