package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

// Private key handlers of a signer; on creation it installs a dispatcher as the signer's key provider.
public class KeyProviderEvent extends Event<KeyProvider>
{
	public final CertificateSigner signer;

	/** 
	 <summary> 
	 Gets the handlers attached to the event. 
	 </summary> 
	*/
	public static List getHandlers(KeyProviderEvent e)
	{
		return e.handlers;
	}

	public KeyProviderEvent(CertificateSigner signer_1)
	{
		super();
		this.signer = signer_1;
		CertificateSigner.setKeyProvider(this.signer,
				               new KeyProviderDispatcher(this));
	}
}
