/*
 * Copyable contract for writing content to an output context using a certificate holder.
 */
package com.spire.pdf.packages;

public interface ContentWriter2 extends Copyable
{
    void writeTo(final OutputTargetContext p0, final CertificateHolder p1) throws Exception;
}
