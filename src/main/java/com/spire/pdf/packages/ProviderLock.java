package com.spire.pdf.packages;

/**
 * The object PdfSecurityProvider holds while a provider setting is changed.
 */
public final class ProviderLock {
}
