/*
 * Declares a provider that also gives cipher dimensions through getContext.
 */
package com.spire.pdf.packages;

public interface ContextProvider extends ProviderBase {
    CipherDimensions getContext();
}
