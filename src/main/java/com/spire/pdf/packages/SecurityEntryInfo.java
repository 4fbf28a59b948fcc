package com.spire.pdf.packages;

/**
 * The status a certificate status response gives a certificate: revoked or unknown (a good
 * certificate has no status object).
 */
public interface SecurityEntryInfo {
}
