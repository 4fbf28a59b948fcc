package com.spire.pdf.packages;

/**
 * The arguments of a state event: the event carries no data beyond its sender.
 */
public class StateEventArgs extends EventArgs {
}
