/*
 * Reads CRLs one at a time from a stream holding either single encoded CRLs or a signed-data
 * structure that carries a set of them. setInputStream must be called first; it resets the state
 * and adds buffering when mark is unsupported, because readNext peeks the first byte with mark and
 * reset. crlSequence and index track the position inside a set, so later readNext calls return its
 * remaining CRLs before the stream is read again.
 */
package com.spire.pdf.packages;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CRL;
import java.security.cert.CRLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CrlCollectionReader extends CrlStreamParser
{
    //
    // Fields
    //
    private static final Asn1ObjectReader factory;
    private InputStream inputStream;
    private ArrayDecoder crlSequence = null;
    private int index;
     
     //
     // Constructor
     //
     
     public CrlCollectionReader()
     {
         this.index = 0;
         this.inputStream = null;
     }
     
     //
     // Methods
     //
     @Override
     public void setInputStream(InputStream inStr)
     {
         this.inputStream = inStr;
         this.crlSequence = null;
         this.index = 0;
         if (!this.inputStream.markSupported())
         {
             this.inputStream = new BufferedInputStream(this.inputStream);
         }
     }

     /**
      * Stops at the first null, which comes at end of stream and also right after an open set is
      * exhausted.
      */
     @Override
     public Collection readAll() throws WrappedException3
     {
         List list = new ArrayList();
         CRL crl;
         while ((crl = (CRL) this.readNext()) != null)
         {
             list.add(crl);
         }
         return list;
     }
     
     @Override
     public Object readNext() throws WrappedException3
     {
         try
         {
             // After the last element of a set, the state is cleared and null is returned once.
             if (this.crlSequence != null)
             {
                 if (this.index != this.crlSequence.size())
                 {
                     return this.readNextFromSequence();
                 }
                 this.crlSequence = null;
                 this.index = 0;
                 return null;
             }
             else
             {
                 // A first byte of 48 selects readPkcs7Crl and any other byte readRawCrl; reset
                 // rewinds so the chosen parser sees that byte too, and an empty stream gives
                 // null.
                 this.inputStream.mark(10);
                 int b;
                 if ((b = this.inputStream.read()) == -1)
                 {
                     return null;
                 }
                 else if (b != 48)
                 {
                     this.inputStream.reset();
                     return this.readRawCrl(this.inputStream);
                 }
                 else
                 {
                     this.inputStream.reset();
                     return this.readPkcs7Crl(this.inputStream);
                 }
             }
         }
         catch (Exception ex)
         {
             throw new WrappedException3(ex.toString(), ex);
         }
     }

     private CRL readRawCrl(InputStream inStr)throws IOException, CRLException
     {
         PdfArray7 ea;
         if ((ea = factory.readObject(inStr)) != null)
         {
             return new X509Crl(TripleSequence.getInstance(ea));
         }
         
         return null;
     }

     private CRL readPkcs7Crl(InputStream inStr)throws IOException, CRLException
     {
         ContentStream asn1InputStream;
         PdfArray7 ea;
         // At most one element, or a first element other than the signed-data identifier, means a
         // single CRL; otherwise the set comes from the content in element 1 and its first entry
         // is returned.
         if ((ea = (PdfArray7)(asn1InputStream = new ContentStream(inStr)).readObject()).size() <= 1 || !(ea.get(0) instanceof AlgorithmId) || !ea.get(0).equals(AlgorithmIds.SIGNED_DATA))
         {
             return new X509Crl(TripleSequence.getInstance(ea));
         }
         this.crlSequence = new TaggedSequenceRecord(PdfArray7.fromContent((PdfValueBase)ea.get(1), true)).getOptionalOneField();
         return this.readNextFromSequence();
     }

     private CRL readNextFromSequence()throws CRLException
     {
         if (crlSequence != null && index < crlSequence.size())
         {
             return new X509Crl(TripleSequence.getInstance(crlSequence.getElement(index++)));
         }
         return null;
     }
     
     static
     {
         factory = new Asn1ObjectReader(EncodedText.decode(""));
     }

}
