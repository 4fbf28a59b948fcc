package com.spire.pdf.packages;

/** A ProtocolSpec's handler (a network interface's properties). */
public interface ProtocolHandler {
}
