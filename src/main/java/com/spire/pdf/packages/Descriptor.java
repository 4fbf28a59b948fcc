package com.spire.pdf.packages;

/** A ProtocolSpec's descriptor (a network interface's properties). */
public interface Descriptor {
}
