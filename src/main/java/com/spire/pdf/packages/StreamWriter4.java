package com.spire.pdf.packages;

 public interface StreamWriter4 {
    void write(byte[] buffer);
    BitmapImage  getOutput();
    void attach(ImageInfo next);
    void flush();
    void close();

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    static String decodeName(String s) {
        return "";
    }
}
