package com.spire.pdf.packages;

/**
 * What {@link StreamHandle2} holds as its resources (and PageLayoutWrapper, of the office area, as
 * its layout); nothing sets or reads one, so it has no members.
 */
public class LayoutInfo {
}
