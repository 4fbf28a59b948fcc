/*
 * Wraps a parsed TimeStampResponse and, when that response carries parameters, a SignedPackage
 * built from them. The byte-array constructor feeds a stream, the stream constructor parses one
 * object through readContentInfo, and both end in the TimeStampResponse constructor. Accessors
 * read fields of the response identifier. validate compares a RequestInfo against the signed
 * content and throws ValidationException at the first mismatch.
 */
package com.spire.pdf.packages;

import com.spire.ms.charsets.euc_kr.CharsetProvider;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TimeStampToken {
    public TimeStampResponse contentInfo;

    public SignedPackage signedPackage;
    
    
    /**
     * Taken from the identifier's serial number. validate accepts only 0 and 1 when a signed
     * package exists.
     */
    public int getVersion() 
    {
        return this.contentInfo.getIdentifier().getSerialNumber().intValue();
    }

    public AsnTagInfo getContent() 
    {
        if (this.contentInfo .getIdentifier() .getTime() != null) {
            
            return new AsnTagInfo(this.contentInfo .getIdentifier() .getTime());
        }

        
        return null;
    }
    

    public String getText() 
    {
        if (this.contentInfo.getIdentifier() .getIssuer() !=null) {
           
            StringBuffer sb = new StringBuffer();
            
            PdfNameArray da = this.contentInfo.getIdentifier().getIssuer();
            
            int i=0;
            // Appends the text of every issuer item in order with no separator. An issuer with
            // zero items yields an empty string, not null.
            while(i!=da.size())
            {
                sb.append(da.getItem(i++).getText());
            }

            return sb.toString();
        }

        return null;
    }

    public byte[] getEncoded() throws  IOException
     {   
       return this.contentInfo.getEncoded();
    	
    }
    
    public SignedPackage getSignedPackage() {
        return signedPackage;
    }

    public void validate(RequestInfo request) throws ChainedException {
        SignedPackage spkg = this.getSignedPackage();

        // The checks run in a fixed order, so the exception thrown comes from the first failing
        // check: nonce, version, digest, policy, signing-certificate attribute, then algorithm.
        if (spkg != null) 
        {
            SignatureInfo tstInfo =spkg.getSignedContent();

            
            // A request without a nonce skips this check. Otherwise the nonce must equal the raw
            // serial of the signed content.
            if (request.getNonce() != null && !request.getNonce() .equals(tstInfo.getRawSerial())) 
            {
                throw new ValidationException(CharsetProvider.unscramble(""));
            }

            if (this.getVersion() != 0 && this.getVersion() != 1) 
            {
                throw new ValidationException(ResourceStrings.decode(""));
            }

            if (!ByteArrays.regionEquals(request.getDigest(),tstInfo.getSignatureBytes())) 
            {
                throw new ValidationException(CharsetProvider.unscramble(""));
            }

            if (!tstInfo.getSerialNumber().equals(request.getPolicy())) 
            {
                throw new ValidationException(ResourceStrings.decode(""));
            }

            AlgorithmAndParams aa = spkg.getSignerInfos() .getFirst(AlgorithmIds.ID_AA_SIGNING_CERTIFICATE);
            AlgorithmAndParams bb = spkg.getSignerInfos() .getFirst(AlgorithmIds.ID_AA_SIGNING_CERTIFICATE_V2);

            // Finding either of the two signing-certificate attribute ids is enough to pass.
            if (aa == null && bb == null) 
            {
                throw new ValidationException(CharsetProvider.unscramble(""));
            }

            if (request.getAlgorithm() != null && !request.getAlgorithm() .equals(tstInfo.getContentDigest())) 
            {
                throw new ValidationException(ResourceStrings.decode(""));
            }


        } 
        else if (this.getVersion() == 0 || this.getVersion() == 1) 
        {
            // Without a signed package, versions 0 and 1 fail here, while any other version
            // returns without a check.
            throw new ValidationException(CharsetProvider.unscramble(""));
        }
    }
    
    public TimeStampToken(InputStream signatureStream )   throws ChainedException, IOException 
    {
        this( readContentInfo(signatureStream) );
    }
    
    public TimeStampToken(byte[] signatureBytes) throws ChainedException,IOException 
    {
        this(new ByteArrayInputStream(signatureBytes));
    }

    
    
    private static TimeStampResponse readContentInfo(InputStream input) throws IOException ,ChainedException
    {
        try 
        {
            // A single readObject call supplies the object that becomes the response.
            return TimeStampResponse.getInstance(new ContentStream(input) .readObject());
        } 
        catch (IllegalArgumentException ex) 
        {
            // Both handlers keep the original exception as the cause and append its toString to
            // the message.
            throw new ChainedException(ResourceStrings.decode("")  + ex.toString(), ex);
        } 
        catch (ClassCastException cex)
        {
            throw new ChainedException(CharsetProvider.unscramble("") + cex.toString(), cex);
        }
    }
    
    public TimeStampToken(TimeStampResponse contentInfo) throws ChainedException, IOException
    {
        this.contentInfo = contentInfo;

        // Without parameters, signedPackage stays null. getSignedPackage then returns null, and
        // validate takes its else branch.
        if (contentInfo.getParameters() != null) 
        {
            this.signedPackage = new SignedPackage(contentInfo.getParameters());
        }
    }
}
