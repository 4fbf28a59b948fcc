package com.spire.pdf.packages;

/**
 * The owner a {@link StateHolder} records; nothing reads it, so it has no members.
 */
public class StateOwner {
}
