package com.spire.pdf.packages;

/** 
 * Interface that opens resources by their path.
 */
public interface ResourceOpener 
{
     /**
     * Opens an external resource.
     *
     * @param resourcePath the path of the resource
     * @return the stream of the resource
     */
	public ResourceStream openResource(String resourcePath) throws CertificateDecodeException;
}
