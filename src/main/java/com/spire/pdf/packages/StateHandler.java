package com.spire.pdf.packages;

/**
 * The handler a {@link StateHolder} records; nothing calls it, so it has no members.
 */
public class StateHandler {
}
