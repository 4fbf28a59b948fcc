package com.spire.pdf.packages;

/**
 * Receives what an SVG conversion writes: the SVG document itself, and each embedded resource (an
 * image), which it keeps and names by the reference the markup links to.
 */
public interface SvgSink
{
	/** Keeps the resource's data and gives the reference (a file name or URI) the markup links to. */
	String store(byte[] data, ResourceType type, String name);

	/** Takes the converted document's bytes; extension names its kind ("svg"). */
	void write(byte[] data, String extension);
}
