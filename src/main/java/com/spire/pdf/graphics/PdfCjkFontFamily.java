package com.spire.pdf.graphics;

/**
 * The CJK fonts a PDF viewer supplies (the Adobe Asian font packs), used without embedding.
 */
public enum PdfCjkFontFamily {
    /** A Japanese sans-serif font. */
    Heisei_Kaku_Gothic_W_5,
    /** A Japanese serif font. */
    Heisei_Mincho_W_3,
    /** A Korean sans-serif font. */
    Hanyang_Systems_Gothic_Medium,
    /** A Korean serif font. */
    Hanyang_Systems_Shin_Myeong_Jo_Medium,
    /** A traditional Chinese sans-serif font. */
    Monotype_Hei_Medium,
    /** A traditional Chinese serif font. */
    Monotype_Sung_Light,
    /** A simplified Chinese serif font. */
    Sino_Type_Song_Light
}
