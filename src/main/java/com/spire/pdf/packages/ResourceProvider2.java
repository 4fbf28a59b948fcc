/*
 * Exposes a single RecordSink resource to whoever holds the provider.
 */
package com.spire.pdf.packages;

public interface ResourceProvider2
{
	RecordSink getResource();
}
