package com.spire.pdf.packages;

/**
 * The style a StyleSelector record names, one constant per byte code the record may hold (CODE_n
 * for code n). StyleType is a different thing: the int kinds of a style sheet entry.
 */
public enum StyleType2 {
    /**
     * The codes are not contiguous: 5, 8 and others have no constant.
     */
    CODE_0, CODE_1, CODE_2, CODE_3, CODE_4, CODE_6, CODE_7, CODE_9, CODE_10, CODE_11, CODE_20,
    CODE_23, CODE_25, CODE_26, CODE_27, CODE_39, CODE_43, CODE_55
}
