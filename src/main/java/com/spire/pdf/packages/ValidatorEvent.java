package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

// Validation handlers of a signer; on creation it installs a dispatcher as the signer's validator.
public class ValidatorEvent extends Event<CertificateValidator3>
{
	public final CertificateSigner signer;

	/** 
	 <summary> 
	 Gets the handlers attached to the event. 
	 </summary> 
	*/
	public static List getHandlers(ValidatorEvent e)
	{
		return e.handlers;
	}

	public ValidatorEvent(CertificateSigner signer_1)
	{
		super();
		this.signer = signer_1;
		CertificateSigner.setValidator(this.signer, new ValidatorDispatcher(this));
	}
}
