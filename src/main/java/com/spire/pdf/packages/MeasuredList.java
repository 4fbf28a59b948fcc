package com.spire.pdf.packages;

import java.util.ArrayList;

// The entries (Measured) of a named descriptor block, in the order they were parsed.
public class MeasuredList extends ArrayList<Measured> {
}
