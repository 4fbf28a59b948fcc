package com.spire.pdf.packages;

/** The extensions a TLS peer is given and gives (TlsPeer.setExtensions, getExtensions). */
public interface CipherSpec2 {
}
