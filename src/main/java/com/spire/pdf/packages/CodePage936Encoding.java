package com.spire.pdf.packages;

/**
 * Code page 936, Chinese Simplified (GB2312): the JDK's GBK charset.
 */
public class CodePage936Encoding extends NioCodePage {
    public CodePage936Encoding() {
        // CodePageInfo gives 936 the Java name GBK; keep both in step.
        super(936);
    }
}
