/*
 * Static helpers that connect JCA certificates and algorithm parameters with this package's ASN.1
 * types. The certificate methods read the full DER encoding, the TBS part or one extension. The
 * two factory methods wrap a named provider, a Provider object or, when given null, the default
 * algorithm set in a JceHelper. The parameter methods delegate to AlgorithmParametersHelper and
 * rethrow IOException as ParamCodecException with the cause kept. No state is shared between
 * calls.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.Provider;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

public class CertificateUtil
{
  /**
   * Parses the whole encoded certificate and pairs the parsed header with the serial number.
   * getEncoded throws CertificateEncodingException when the certificate cannot be encoded.
   */
  public static NumericValue2 toMacCertificate(X509Certificate paramX509Certificate) throws CertificateEncodingException {
    TriadValue parser = TriadValue.from(paramX509Certificate
        .getEncoded());
    return new NumericValue2(parser.getHeader(), paramX509Certificate
        .getSerialNumber());
  }
  
  public static Header getTbsInfo(X509Certificate paramX509Certificate) throws CertificateEncodingException {
    return Header.getInstance(paramX509Certificate
        .getTBSCertificate());
  }
  
  public static JceHelper createFactory(String paramString) {
    JceHelper helper = null;
    
    if (paramString != null) {
      helper = new JceHelper(new SignatureHandler(paramString));
      
      return helper;
    } 

    helper = new JceHelper(new JceAlgorithms());

    return helper;
  }
  
  public static JceHelper createFactory(Provider paramProvider) {
    if (paramProvider != null)
    {
      return new JceHelper(new ProviderCipherProvider(paramProvider));
    }
    
    return new JceHelper(new JceAlgorithms());
  }
  
  public static byte[] getExtensionBytes(X509Certificate paramX509Certificate) {
    // getExtensionValue wraps the extension in an outer DER OCTET STRING, and a subject key
    // identifier is itself an OCTET STRING, so two layers are unwrapped to reach the raw
    // identifier bytes.
    byte[] arrayOfByte = paramX509Certificate.getExtensionValue(org.bouncycastle.asn1.x509.Extension.subjectKeyIdentifier.getId());
    if (arrayOfByte != null)
    {
      return Asn1OctetString.getInstance(
          Asn1OctetString.getInstance(arrayOfByte).getOctets())
        .getOctets();
    }
    
    return null;
  }
  
  public static PropertyHolder2 decodeParameters(AlgorithmParameters paramAlgorithmParameters) throws ParamCodecException {
    try {
      return AlgorithmParametersHelper.extractParameters(paramAlgorithmParameters);
    }
    catch (IOException ioException) {
      
      // Appends the IOException message to the prefix and keeps the exception as the cause.
      throw new ParamCodecException(FormatPattern.decodeText("") + ioException
          .getMessage(), ioException);
    } 
  }
  
  public static void encodeParameters(AlgorithmParameters paramAlgorithmParameters, PropertyHolder2 paramASN1Encodable) throws ParamCodecException {
    try {
      AlgorithmParametersHelper.loadParameters(paramAlgorithmParameters, paramASN1Encodable);
    }
    catch (IOException ioException) {
      
      throw new ParamCodecException(FormatPattern.decodeText(""), ioException);
    } 
  }
}
