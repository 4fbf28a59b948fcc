package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;

/**
 * A store of certificates, CRLs or other entries, searched by a matcher (all entries for null).
 */
public interface CertificateList2 {
    ICollection getEntries(ObjectMatcher matcher);
}
