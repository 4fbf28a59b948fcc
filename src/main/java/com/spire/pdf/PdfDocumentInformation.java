/*
 * Reads and writes a PDF document information dictionary. It covers the standard entries (title,
 * author, subject, keywords, creator, producer, creation and modification dates) and any extra
 * string entries. Each getter reads the dictionary and caches the value in a field. Each string
 * setter compares against that cached field, stamps ModDate with the current time, then writes the
 * entry, so a cached field reflects only the last get or set. Behaviour follows the thread's
 * conformance level: under PDF/A-1b empty values are ignored and XMP metadata is kept in step, and
 * custom entries are refused unless the level is None.
 */
package com.spire.pdf;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.DateTime;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.NameUtil;
import com.spire.pdf.packages.ParameterModifier;
import com.spire.pdf.packages.PdfCatalog;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.xmp.XmpMetadata;

import java.util.Date;

public class PdfDocumentInformation implements IPdfWrapper
{
    private String title;
    private String creator;
    private XmpMetadata metadata;
    private String subject;
    private String keywords;
    private String producer;
    private String author;
    private DateTime modDate;
    /**
     * Starts at construction time; the catalog-only constructor writes it as CreationDate, and
     * readCreationDate replaces it with the stored date or the current time.
     */
    private DateTime creationDate = DateTime.getNow();
    private PdfDictionary dictionary;
    private PdfCatalog catalog;
    /**
     * Comma-delimited lowercase standard key names; a key is checked by wrapping it in commas, so
     * ",title," matches while ",tit," does not match inside ",title,".
     */
    private static final  String standardKeys = ",title,author,subject,keywords,creator,producer,creationdate,moddate,trap,";
    private static final char unusedMarker = '\u2182';

    /**
     * Wraps an existing dictionary; both arguments are required, and a null throws
     * NullPointerException before any field is assigned.
     */
    public PdfDocumentInformation(PdfDictionary dictionary, PdfCatalog catalog)
    {
        if(dictionary == null)
        {
            throw new NullPointerException(NameUtil.checkName(""));
        }
        if(catalog == null)
        {
            throw new NullPointerException(ParameterModifier.decryptString(""));
        }
        this.dictionary = dictionary;
        this.catalog = catalog;
    }

    /**
     * Starts an empty dictionary for a new document; CreationDate is written only when the
     * thread's conformance level is not PDF/A-1b, though the creationDate field is set in every
     * case.
     */
    public PdfDocumentInformation(PdfCatalog catalog)
    {
        if(catalog == null)
        {
            throw new NullPointerException(NameUtil.checkName(""));
        }
        dictionary = new PdfDictionary();
        if(PdfNewDocument.getThreadConformanceLevel() != PdfConformanceLevel.Pdf_A_1_B)
        {
            dictionary.setDate("CreationDate", DateTime.toJava(creationDate));
        }
        this.catalog = catalog;
    }

    /**
     * A missing or non-string ModDate reads as the current UTC time; either result is cached in
     * modDate, which setModDate compares against.
     */
    public DateTime getModDate()
    {
        PdfString modDateString = VariantConverter.castTo(dictionary.get("ModDate"), PdfString.class);
        if(modDateString == null)
        {
            return modDate = DateTime.getUtcNow();
        }
        else
        {
            modDate = dictionary.parseDate(modDateString);
            return modDate;
        }
    }

    /**
     * A missing or non-string entry reads as "" rather than null; the value is cached so
     * setCreator can skip unchanged writes.
     */
    public String getCreator()
    {
        PdfString creatorString = VariantConverter.castTo(dictionary.get("Creator"), PdfString.class);
        if(creatorString == null)
        {
            creator = "";
            return "";
        }
        else
        {
            creator = creatorString.getStringValue();
            return creator;
        }
    }

    /**
     * Acts only when the value differs from the cached creationDate, and stamps ModDate with the
     * current time before writing CreationDate.
     */
    private void setCreationDate2(DateTime value)
    {
        if(!DateTime.equals(creationDate, value))
        {
            setModDate(DateTime.getNow());
            creationDate = value;
            dictionary.setDate("CreationDate", DateTime.toJava(creationDate));
        }
    }

    public String getProducer()
    {
        PdfString producerString = VariantConverter.castTo(dictionary.get("Producer"), PdfString.class);
        if(producerString == null)
        {
            producer = "";
            return "";
        }
        else
        {
            producer = producerString.getStringValue();
            return producer;
        }
    }

    /**
     * Collects every entry whose key is not a standard key and whose value is a PdfString;
     * non-string values are skipped. The standard-key test lowercases the key first, so "Title"
     * and "TITLE" are both excluded.
     */
    public Dictionary getAllCustomerDefined()
    {
        Dictionary allDefined = new Dictionary();
        for(Object o : dictionary.getKeys())
        {
            PdfName2 key = (PdfName2)o;
            String keyStr = "," + key.getText().toLowerCase() + ",";
            if(",title,author,subject,keywords,creator,producer,creationdate,moddate,trap,".indexOf(keyStr) < 0)
            {
                PdfString str = VariantConverter.castTo(dictionary.getItem(key), PdfString.class);
                if(str == null)
                {
                    continue;
                }
                String keyName = "";
                // A key with a non-empty raw value is rebuilt one character at a time, with each
                // space (code 32) replaced by a fixed substitute string, and a second replacement
                // is then applied to the whole name; otherwise the key's text is used.
                if(key.getValue().length() > 0)
                {
                    for(int i = 0; i < key.getValue().length(); i++)
                    {
                        int ch = key.getValue().charAt(i);
                        if(ch == 32)
                        {
                            keyName = StringHelper.concatStrings(keyName, ParameterModifier.decryptString(""));
                        }
                        else
                        {
                            keyName = StringHelper.appendChar(keyName, (char)ch);
                        }
                    }

                    keyName = keyName.replace(NameUtil.checkName(""), ParameterModifier.decryptString(""));
                }
                else
                {
                    keyName = key.getText();
                }
                allDefined.set_Item(keyName, str.getStringValue());
            }
        }

        return allDefined;
    }

    /**
     * Returns "" for a null or empty key, for any standard key (matched case-insensitively), for a
     * missing entry and for a non-string value; the dictionary lookup itself uses the key exactly
     * as given.
     */
    public String getCustomerDefined(String key)
    {
        String ret = "";
        if(key != null && !"".equals(key))
        {
            String keyStr = key.toLowerCase();
            keyStr = keyStr = "," + keyStr + ",";
            if(",title,author,subject,keywords,creator,producer,creationdate,moddate,trap,".indexOf(keyStr) < 0)
            {
                if(dictionary.hasKey(key))
                {
                    PdfString str = VariantConverter.castTo(dictionary.get(key), PdfString.class);
                    ret = str == null ? "" : str.getStringValue();
                }
                return ret;
            }
        }
        return ret;
    }

    /**
     * Null, or a value equal to the cached creator, does nothing; an empty value is ignored under
     * PDF/A-1b. The comparison is against the cached field, not the dictionary.
     */
    public void setCreator(String value)
    {
        if(value != null && !StringHelper.sameOrEqual(creator, value))
        {
            if(StringHelper.sameOrEqual(value, "") && PdfNewDocument.getThreadConformanceLevel() == PdfConformanceLevel.Pdf_A_1_B)
            {
                return;
            }
            setModDate(DateTime.getNow());
            creator = value;
            dictionary.setString("Creator", creator);
        }
    }

    /**
     * Writes ModDate only when the value differs from the cached modDate; the string setters pass
     * the current time here before their own write.
     */
    private void setModDate(DateTime value)
    {
        if(!DateTime.equals(modDate, value))
        {
            modDate = value;
            dictionary.setDate("ModDate", DateTime.toJava(modDate));
        }
    }

    /**
     * Creates the XMP metadata on first call and caches it afterwards. It binds to the document's
     * own information object when the catalog has a document, otherwise to this one. An existing
     * catalog Metadata object is reused and rebound; otherwise a new one is stored in the catalog
     * as an indirect reference.
     */
    public XmpMetadata ensureMetaData()
    {
        if(metadata == null)
        {
            PdfDocumentInformation documentInformation = this;
            PdfDocumentBase doc = catalog.getDocumentWidget();
            if(doc != null)
            {
                documentInformation = doc.getDocumentInformation();
            }
            if(catalog.getMetadata() == null)
            {
                metadata = new XmpMetadata(documentInformation);
                catalog.setItem("Metadata", new PdfReference2(metadata));
            } else
            {
                metadata = catalog.getMetadata();
                metadata.documentInfo = documentInformation;
            }
        }
        return metadata;
    }

    public String getSubject()
    {
        PdfString subjectString = VariantConverter.castTo(dictionary.get("Subject"), PdfString.class);
        if(subjectString == null)
        {
            subject = "";
            return "";
        }
        else
        {
            subject = subjectString.getStringValue();
            return subject;
        }
    }

    public PdfDictionary getDictionary()
    {
        return dictionary;
    }

    /**
     * Delegates to ensureMetaData, so merely reading this can add a Metadata entry to the catalog.
     */
    public XmpMetadata getMetaData()
    {
        return ensureMetaData();
    }

    /**
     * Sets the PDF/X-1a:2001 conformance string, sets Trapped to the name False and refreshes
     * ModDate.
     */
    public void applyPdfXDefaults()
    {
        getDictionary().setPrimitive("GTS_PDFXConformance", new PdfString("PDF/X-1a:2001"));
        getDictionary().setPrimitive("Trapped", new PdfName2("False"));
        getDictionary().setPrimitive("", new PdfString(NameUtil.checkName("")));
        setModDate(DateTime.getNow());
        // getTitle reads the dictionary, so a missing Title counts as empty and receives the
        // default.
        if(StringHelper.sameOrEqual(getTitle(), ""))
        {
            setTitle(ParameterModifier.decryptString(""));
        }
    }

    /**
     * Converts the java.util.Date and delegates, which also updates ModDate when the date changes.
     */
    public void setCreationDate(Date poDate)
    {
        setCreationDate2(DateTime.fromJava(poDate));
    }

    /**
     * Same rules as setCreator, applied to the Subject entry.
     */
    public void setSubject(String value)
    {
        if(value != null && !StringHelper.sameOrEqual(subject, value))
        {
            if(StringHelper.sameOrEqual(value, "") && PdfNewDocument.getThreadConformanceLevel() == PdfConformanceLevel.Pdf_A_1_B)
            {
                return;
            }
            setModDate(DateTime.getNow());
            subject = value;
            dictionary.setString("Subject", subject);
        }
    }

    public String getKeywords()
    {
        PdfString keywordsString = VariantConverter.castTo(dictionary.get("Keywords"), PdfString.class);
        if(keywordsString == null)
        {
            keywords = "";
            return "";
        }
        else
        {
            keywords = keywordsString.getStringValue();
            return keywords;
        }
    }

    /**
     * Besides the usual checks, this marks the dictionary modified and keeps XMP in step.
     */
    public void setKeywords(String value)
    {
        if(value != null && !StringHelper.sameOrEqual(value, keywords))
        {
            if(StringHelper.sameOrEqual(value, "") && PdfNewDocument.getThreadConformanceLevel() == PdfConformanceLevel.Pdf_A_1_B)
            {
                return;
            }
            setModDate(DateTime.getNow());
            keywords = value;
            dictionary.setString("Keywords", keywords);
            dictionary.markModified();
            // Under PDF/A-1b, or once metadata exists, missing metadata is built from this object
            // and linked into the catalog; existing metadata gets the new keywords only if they
            // differ.
            if(PdfNewDocument.getThreadConformanceLevel() == PdfConformanceLevel.Pdf_A_1_B || metadata != null)
            {
                if(metadata == null)
                {
                    metadata = new XmpMetadata(this);
                    catalog.setItem("Metadata", new PdfReference2(metadata));
                } else
                if(!StringHelper.sameOrEqual(metadata.getKeywords(), value))
                {
                    metadata.setKeywords(value);
                }
            }
        }
    }

    /**
     * Writes ModDate directly and changes no other entry.
     */
    public void setModificationDate(Date value)
    {
        setModDate(DateTime.fromJava(value));
    }

    /**
     * Returns false without any change unless the conformance level is None, or when the key or
     * value is null or empty. It returns true only if the key is not a standard key and was
     * written.
     */
    public boolean setCustomerDefined(String key, String value)
    {
        boolean ret = false;
        if(PdfNewDocument.getThreadConformanceLevel() != PdfConformanceLevel.None)
        {
            return ret;
        }
        if(key != null && !"".equals(key) && value != null && !"".equals(value))
        {
            String keyStr = key.toLowerCase();
            keyStr = "," + keyStr + ",";
            if(",title,author,subject,keywords,creator,producer,creationdate,moddate,trap,".indexOf(keyStr) < 0)
            {
                dictionary.setString(key, value);
                ret = true;
            }
            // This XMP step runs even for a standard key: missing metadata is created and linked,
            // otherwise its custom property is updated when it differs.
            if(metadata == null)
            {
                metadata = new XmpMetadata(this);
                catalog.setItem("Metadata", new PdfReference2(metadata));
            } else
            if(!StringHelper.sameOrEqual(metadata.getCustomProperty(key), value))
            {
                metadata.setCustomProperty(key, value);
            }
        }
        return ret;
    }

    /**
     * Ignores a null or empty key and never removes a standard key. Under PDF/A-1b it replaces the
     * metadata with a new object built from this information and relinks it, whether or not
     * anything was removed.
     */
    public void removeCustomerDefined(String key)
    {
        if(key != null && !"".equals(key))
        {
            String lowerKey = key.toLowerCase();
            if(",title,author,subject,keywords,creator,producer,creationdate,moddate,trap,".indexOf((new StringBuilder()).insert(0, ",").append(lowerKey).append(",").toString()) < 0)
            {
                dictionary.remove(key);
            }
            if(PdfNewDocument.getThreadConformanceLevel() == PdfConformanceLevel.Pdf_A_1_B)
            {
                metadata = new XmpMetadata(this);
                catalog.setItem("Metadata", new PdfReference2(metadata));
            }
        }
    }

    /**
     * Same rules as setCreator, applied to the Title entry.
     */
    public void setTitle(String value)
    {
        if(value != null && !StringHelper.sameOrEqual(title, value))
        {
            if(StringHelper.sameOrEqual(value, "") && PdfNewDocument.getThreadConformanceLevel() == PdfConformanceLevel.Pdf_A_1_B)
            {
                return;
            }
            setModDate(DateTime.getNow());
            title = value;
            dictionary.setString("Title", title);
        }
    }
    public String getTitle()
    {
        PdfString titleString = VariantConverter.castTo(dictionary.get("Title"), PdfString.class);
        if(titleString == null)
        {
            title = "";
            return "";
        }
        else
        {
            title = titleString.getStringValue();
            return title;
        }
    }
    public String getAuthor()
    {
        PdfString authorString = VariantConverter.castTo(dictionary.get("Author"), PdfString.class);
        if(authorString == null)
        {
            author = "";
            return "";
        }
        else
        {
            author = authorString.getStringValue();
            return author;
        }
    }
    /**
     * Same rules as setCreator, applied to the Author entry.
     */
    public void setAuthor(String value)
    {
        if(value != null && !StringHelper.sameOrEqual(author, value))
        {
            if(StringHelper.sameOrEqual(value, "") && PdfNewDocument.getThreadConformanceLevel() == PdfConformanceLevel.Pdf_A_1_B)
            {
                return;
            }
            setModDate(DateTime.getNow());
            author = value;
            dictionary.setString("Author", author);
        }
    }
    /**
     * Never null: a missing or empty CreationDate yields the current time via readCreationDate.
     */
    public Date getCreationDate()
    {
        return DateTime.toJava(readCreationDate());
    }
    /**
     * A missing, non-string or empty entry falls back to now; the result is cached in
     * creationDate, which setCreationDate2 compares against.
     */
    private DateTime readCreationDate()
    {
        PdfString dateString = VariantConverter.castTo(dictionary.get("CreationDate"), PdfString.class);
        if(dateString == null || StringHelper.sameOrEqual(dateString.getStringValue(), ""))
        {
            return creationDate = DateTime.getNow();
        }
        else
        {
            creationDate = dictionary.parseDate(dateString);
            return creationDate;
        }
    }

    /**
     * Same rules as setCreator, applied to the Producer entry.
     */
    public void setProducer(String value)
    {
        if(value != null && !StringHelper.sameOrEqual(producer, value))
        {
            if(StringHelper.sameOrEqual(value, "") && PdfNewDocument.getThreadConformanceLevel() == PdfConformanceLevel.Pdf_A_1_B)
            {
                return;
            }
            setModDate(DateTime.getNow());
            producer = value;
            dictionary.setString("Producer", producer);
        }
    }

    /**
     * The wrapped dictionary is the PDF object this class stands for.
     */
    @Override
    public PdfObject2 getElement()
    {
        return dictionary;
    }


}
