package com.spire.pdf.packages;

public interface ValueConverter {
   Object convert(ValueSource source);
}
