package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.DateTime;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.security.cert.X509CRLEntry;
import java.util.Iterator;

public class CmsEnvelopeBuilder
{
  private final OrderedEntryMap entries;
  private AlgorithmId certificate;
  private String certificateName;
  private AlgorithmId2 algorithm;
  private ContentStreamWriter3 builder;

  public CmsEnvelopeBuilder()
  {
     this.entries = new OrderedEntryMap();
     this.builder = new ContentStreamWriter3();
  }

  public IEnumerable getRecipients()
  {
    return CipherRegistry2.keys();
  }

  public void addKeyRecipient(BigInteger serial, DateTime dateTime, int i)
  {
    builder.writeOperator(new Asn1Integer(serial),
      new DateValue(DateTime.toJava(dateTime.Clone())),
      i);
  }

  /**
   * Pass a date to the builder.
   * 
   * @param dateTime DateTime object.
   */
  public void setSigningTime(DateTime dateTime)
  {
    builder.setContents(new DateValue(DateTime.toJava(dateTime)));
  }

  /**
   * Add algorithm entry.
   * 
   * @param oid algorithm object id.
   * @param b boolean value.
   * @param bytes byte array.
   */
  public void addEntry(String oid, boolean b, byte[] bytes)
  {
    entries.addEntry(new AlgorithmId(oid), b, new OctetStringValue(bytes));
  }

  /**
   * Set date info.
   * 
   * @param dateTime DateTime object.
   */
  public void setDate(DateTime dateTime)
  {
    builder.setResources(new DateValue(DateTime.toJava(dateTime)));
  }

  /**
   * Add recipients.
   * 
   * @param message PdfObject object.
   */
  public void addRecipients(CrlObject message)
  {
    if (message == null)
    {
      throw new NullArgumentException(ArgumentMessages.getMessage(""));
    }
    Iterable values;
    if ((values = message.getRevokedCertificates()) != null)
    {
      Iterator enumerator = values.iterator();
      while (enumerator.hasNext())
      {
        X509CRLEntry tagReference = (X509CRLEntry)enumerator.next();
        try
        {
          builder.writeObject(PdfArray7.cast(AsnPrimitive.fromBytes(
            tagReference.getEncoded())));
        }
        catch (Exception ex)
        {
          throw new PdfParseException(ErrorText2.getMessage(""), ex);
        }
      }
    }
  }

  /**
   * Write PdfHash property.
   * 
   * @param enableFlags PdfHash object.
   */
  public void addAttribute(PdfHash enableFlags)
  {
    builder.setFontFrom(enableFlags);
  }

  /**
   * Add recipient with two dates.
   * 
   * @param bigInteger BigInteger value.
   * @param beginDate first DateTime object.
   * @param intval Int value.
   * @param endDate second DateTime object.
   */
  public void addRecipientWithDate(BigInteger bigInteger,
                                   DateTime beginDate,
                                   int intval,
                                   DateTime endDate)
  {
    builder.writeTextOperator(new Asn1Integer(bigInteger),
      new DateValue(DateTime.toJava(beginDate.Clone())),
      intval,
      new Timestamp2(DateTime.toJava(endDate.Clone())));
  }

  /**
   * Add entry.
   * 
   * @param algorithmId AlgorithmId object.
   * @param b Boolean property.
   * @param pdfObject PropertyHolder2 object.
   */
  public void addEncryptedEntry(AlgorithmId algorithmId, boolean b, PropertyHolder2 pdfObject)
  {
    entries.addEntry(algorithmId, b, pdfObject);
  }

  /**
   * Add named entry.
   * 
   * @param paraName Parameter name.
   * @param b Boolean Property.
   * @param pdfObject PropertyHolder2 object.
   */
  public void addNamedEntry(String paraName,
                            boolean b,
                            PropertyHolder2 pdfObject)
  {
    entries.addEntry(new AlgorithmId(paraName), b, pdfObject);
  }

  public void reset()
  {
    builder = new ContentStreamWriter3();
    entries.clear();
  }

  private PropertyHolder2 buildContentKey()
  {
    if (!entries.isEmpty())
    {
      builder.setFilter(entries.toArray());
    }
    return builder.build();
  }

  /**
   * Encrypt with the given context.
   * 
   * @param data context passed to the encryption.
   * @return wrapped result.
   */
  public CrlObject encrypt(ContextBase data)
  {
    return encrypt(data, null);
  }

  /**
   * Add raw entry.
   * 
   * @param oid algorithm object id.
   * @param b boolean value.
   * @param bytes byte array.
   */
  public void addRawEntry(AlgorithmId oid, boolean b, byte[] bytes)
  {
    entries.addEntry(oid, b, new OctetStringValue(bytes));
  }

  /**
   * Encrypt with the given context.
   * 
   * @param data context passed to the encryption.
   * @param random Secure random, may be null.
   * @return wrapped result.
   */
  public CrlObject encrypt(ContextBase data, SecureRandom random)
  {
    byte[] encryptedKey;
    PropertyHolder2 contentKey = buildContentKey();
    try
    {
      encryptedKey = CipherRegistry2.encrypt(certificate, certificateName, data, random, contentKey);
    }
    catch (FileOperationException ex)
    {
      throw new PdfParseException(ArgumentMessages.getMessage(""), ex);
    }
    return wrap(contentKey, encryptedKey);
  }

  private CrlObject wrap(PropertyHolder2 contentKey, byte[] data)
  {
    return CrlObject.of(TripleSequence.getInstance(new EncodedArray(new PropertyHolder2[]{
      contentKey,
      algorithm,
      new BitStringValue(data)
    })));
  }

  /**
   * Resolve the identifiers for the given name.
   * 
   * @param certificate String name.
   */
  public void setCertificate(String certificate)
  {
    this.certificateName = certificate;

    try
    {
      this.certificate = CipherRegistry2.of(certificate);
    }
    catch (RuntimeException ex)
    {
      throw new ArgumentException2(ErrorText2.getMessage(""), ex);
    }

    algorithm = CipherRegistry2.getParams(this.certificate, certificate);
    builder.setFont(algorithm);
  }
}
