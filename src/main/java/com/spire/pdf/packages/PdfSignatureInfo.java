package com.spire.pdf.packages;

public interface PdfSignatureInfo {
    /**
     * Gets the settings.
     */
	SignatureSettings getSettings();
	
	/**
     * Gets the name.
     */
	String getName() ;
	/**
	* Gets a value indicating whether this is enabled.
	*/
	boolean isEnabled();
}
