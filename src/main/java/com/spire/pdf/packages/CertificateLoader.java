package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;

public class CertificateLoader extends CertificateStructure {

    private ContentParser parser;
    private CipherStreamFactory streamFactory;
    private Decrypter decrypter;

    public CertificateLoader(ContentParser parser, CipherStreamFactory streamFactory)
    {
        this(parser, streamFactory, null);
    }

    public CertificateLoader(ContentParser parser, CipherStreamFactory streamFactory, Decrypter decrypter)
    {
        this.parser = parser;
        this.streamFactory = streamFactory;
        this.decrypter = decrypter;
    }

    /**
     * Decodes a scrambled string by XOR-ing its characters, from the end, with two alternating keys.
     */
    public static String decodeString(String s)
    {
        int seed = 1 << 3 ^ (3 ^ 5);
        int length = s.length();
        char[] chars = new char[length];
        int oddKey = 4 << 4 ^ 5;
        int evenKey = 5 << 4 ^ (2 ^ 5);
        for (int i = length - 1; i >= 0; )
        {
            chars[i] = (char) (s.charAt(i) ^ evenKey);
            i--;
            if (i < 0)
            {
                break;
            }
            chars[i] = (char) (s.charAt(i) ^ oddKey);
            i--;
        }
        return new String(chars);
    }

    public CertificateInfo2 load(CertificateHolder holder) throws LoadException
    {
        try
        {
            return parseContent(decryptBytes(holder.getEncoded()));
        }
        catch (IOException e)
        {
            throw new LoadException(OffsetReference.unscramble("") + e.getMessage(), e);
        }
    }

    public CertificateInfo2 loadFromChars(char[] info) throws LoadException
    {
        return parseContent(decryptBytes(Utf8Codec.encodeUtf8Chars(info)));
    }

    private byte[] decryptBytes(byte[] bytes)
    {
        if (decrypter != null)
        {
            return decrypter.decrypt(bytes);
        }
        return bytes;
    }

    private CertificateInfo2 parseContent(byte[] content) throws LoadException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        OutputStream output = streamFactory.wrap(bytes);
        try
        {
            output.write(content);
            output.close();
        }
        catch (IOException e)
        {
            throw new LoadException(SrpClient.decodeText("") + e.getMessage(), e);
        }

        AlgorithmId2 keyAlg = null;
        AlgorithmId2 sigAlg = streamFactory.getKeyInfo();
        BitStringValue sigAlgParams;

        try
        {
            parser.parse(streamFactory.getParameters());
            sigAlgParams = new BitStringValue(parser.parse(streamFactory.getParameters()));
        }
        catch (EncryptionException2 e)
        {
            throw new LoadException(OffsetReference.unscramble("") + e.getMessage(), e);
        }
        AlgorithmId2 parsed = parser.getAlgorithm();
        Asn1OctetString keyID = null;
        BitStringValue bitString = new BitStringValue(bytes.toByteArray());

        CertificateInfo2 info = new CertificateInfo2(keyAlg, sigAlg, sigAlgParams, parsed, keyID, bitString);
        return info;
    }


	public CertificateLoader(X509Certificate certificate) throws CertificateParsingException
	{
		super(fromCertificate(certificate));
	}

	public CertificateLoader(ObjectReference reference)
	{
		super((ASN1Array)reference.toObject());
	}

	public CertificateLoader(CertTemplate template)
	{
		super((ASN1Array)template.toObject());
	}

	public CertificateLoader(PublicKey key) throws InvalidKeyException
	{
		super(fromPublicKey(key));
	}

	private static ASN1Array fromCertificate(X509Certificate certificate) throws CertificateParsingException
	{
		try
		{
			if (certificate.getVersion() != 3)
			{
				AlgorithmWrapper extracted = new AlgorithmWrapper(Extensions.extract(certificate));
				DocumentType programData = new DocumentType((ASN1Array)(new ContentStream(certificate.getPublicKey().getEncoded())).parse());
				return (ASN1Array)(new CertificateStructure(programData, new AlgorithmHolder(extracted), certificate.getSerialNumber())).toArray();
			}
			AlgorithmWrapper extracted = new AlgorithmWrapper(Extensions.extract(certificate));
			byte[] extensionData;
			if ((extensionData = certificate.getExtensionValue(OidTable.SUBJECT_KEY_IDENTIFIER.getId())) != null)
			{
				Asn1OctetString id = (Asn1OctetString)ObjectDecoder.decode(extensionData);
				return (ASN1Array)(new CertificateStructure(id.getOctets(), new AlgorithmHolder(extracted), certificate.getSerialNumber())).toArray();
			}
			DocumentType programData = new DocumentType((ASN1Array)(new ContentStream(certificate.getPublicKey().getEncoded())).parse());
			return (ASN1Array)(new CertificateStructure(programData, new AlgorithmHolder(extracted), certificate.getSerialNumber())).toArray();
		}
		catch (Exception e)
		{
			throw new CertificateParsingException(ErrorMessages.getMessage("") + e.toString());
		}
	}

	public CertificateLoader(byte[] data) throws IOException
	{
		super((ASN1Array)ObjectDecoder.decode(data));
	}

	private static ASN1Array fromPublicKey(PublicKey key) throws InvalidKeyException
	{
		try
		{
			DocumentType programData = new DocumentType((ASN1Array)(new ContentStream(key.getEncoded())).parse());
			return (ASN1Array)(new CertificateStructure(programData)).toArray();
		}
		catch (Exception e)
		{
			throw new InvalidKeyException(KeyErrorStrings.getMessage("") + e);
		}
	}
}
