/*
 * Wraps an output stream so that data written through it is encrypted or decrypted.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;

public interface OutputStreamFilter {

    OutputStream wrapEncrypting(OutputStream data) ;

    OutputStream wrapDecrypting(OutputStream data) ;

}
