package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

// Collection selection handlers of a signer; on creation it installs a dispatcher as the signer's collection handler.
public class CollectionEvent extends Event<CertificateCollectionSelector>
{
	public final CertificateSigner signer;

	public static List getHandlers(CollectionEvent e)
	{
		return e.handlers;
	}

	public CollectionEvent(CertificateSigner signer_1)
	{
		super();
		this.signer = signer_1;
		CertificateSigner.setCollectionHandler(this.signer,
				                new CollectionDispatcher(this));
	}
}
