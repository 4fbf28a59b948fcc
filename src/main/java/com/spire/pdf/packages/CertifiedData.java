package com.spire.pdf.packages;

/**
 * Data whose possession a data validation and certification server is asked to certify (RFC 3029,
 * cpd): the caller hands it in, and its bytes are the request's data.
 */
public interface CertifiedData {
    /** The bytes to certify. */
    byte[] getData();
}
