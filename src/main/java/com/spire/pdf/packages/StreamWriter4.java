package com.spire.pdf.packages;

 public interface StreamWriter4 {
    void write(byte[] buffer);
    BitmapImage  getOutput();
    void attach(ImageInfo next);
    void flush();
    void close();
}
