package com.spire.pdf.packages;

/**
 * The EUC-KR character set, coded by the JDK's EUC-KR.
 */
public class EucKrCharset extends DelegatingCharset {
    public EucKrCharset() {
        // EUC-KR is both the charset's own name and the JDK charset it codes through.
        super("EUC-KR", new String[] { "ks_c_5601-1987", "euckr", "cseuckr" }, "EUC-KR");
    }
}
