package com.spire.pdf.packages;

/** A ProtocolSpec's resolver (a network interface's properties). */
public interface Resolver3 {
}
