package com.spire.pdf.packages;

/** The base of a TLS peer (TlsPeer). */
public interface PeerBase {
}
