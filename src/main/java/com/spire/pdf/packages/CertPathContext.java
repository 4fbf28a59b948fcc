package com.spire.pdf.packages;

/**
 * The attribute certificate a PathValidatorBase checks along with its certification paths.
 */
public interface CertPathContext
{
}
