package com.spire.pdf.packages;

public interface Result2 {
}
