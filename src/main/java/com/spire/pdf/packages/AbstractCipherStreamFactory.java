/*
 * Assembles a TbsCertificate from three values given to the constructor plus two subclass hooks.
 * resolve derives parameters from the stored sequence pair. It nests the secondary identifier,
 * with null parameters, inside an identifier built on the primary one. It then calls
 * createEncryptor and createDecryptor, in that order, and wraps the result in a PdfValueWrapper.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class AbstractCipherStreamFactory  implements Resolver2{
	
	 /**
	  * Keeps only the algorithm OID of the pair's identifier, replaces its parameters with
	  * NullObject.INSTANCE, and pairs it with the raw octets of the bit string.
	  */
	 public ObjectPair2 buildParams(DerSequencePair encInfo) {
	        return new ObjectPair2(new AlgorithmId2(encInfo.getAlgorithm().getAlgorithm(), NullObject.INSTANCE),
	            encInfo.getBitString().getOctets());
	 }

	    public abstract PropertyHolder2 createDecryptor(AlgorithmId2 algId) throws ResolverException;

	    public abstract PdfArray7 createEncryptor(AlgorithmId2 encInfo, AlgorithmId2 signAlgName, BaseCipher certs) throws ResolverException;

	    @Override
	    public PdfValueWrapper resolve(BaseCipher certs) throws ResolverException {
	        AlgorithmElement signParams = new AlgorithmElement(buildParams(stream));

	        ElementList items = new ElementList();
	        items.add(secondaryContext);
	        items.add(NullObject.INSTANCE);

	        AlgorithmId2 signAlgId = new AlgorithmId2(secondaryContext, NullObject.INSTANCE);
	        AlgorithmId2 encInfo = new AlgorithmId2(primaryContext, signAlgId);

	        PdfArray7 certificates = createEncryptor(encInfo, signAlgId, certs);
	        
	        PropertyHolder2 contentInfo = createDecryptor(encInfo);
	        // A null holder gives a TbsCertificate with no octet-string element. Otherwise the
	        // holder is wrapped, and an IOException from that becomes a ResolverException carrying
	        // the original message and cause.
	        if (contentInfo != null) {
	            try {
	                OctetStringValue encInfoBasicType = new OctetStringValue(contentInfo);
	                return new PdfValueWrapper(new TbsCertificate(signParams, encInfoBasicType, encInfo, certificates));
	            } catch (IOException e) {
	                throw new ResolverException(TextCodec.decodeString("")+ e.getMessage(), e);
	            }
	        } else {
	            return new PdfValueWrapper(new TbsCertificate(signParams, null, encInfo, certificates));
	        }
	    }

	    public AbstractCipherStreamFactory(AlgorithmId atrributeCtx, DerSequencePair dataCms, AlgorithmId algCtx) {
	        stream = dataCms;
	        primaryContext = atrributeCtx;
	        secondaryContext = algCtx;
	    }

	    private DerSequencePair stream;
	    private AlgorithmId primaryContext;
	    private AlgorithmId secondaryContext;
}
