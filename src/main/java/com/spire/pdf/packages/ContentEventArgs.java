package com.spire.pdf.packages;

/**
 * The arguments of a content event: the event carries no data beyond its sender.
 */
public class ContentEventArgs extends EventArgs {
}
