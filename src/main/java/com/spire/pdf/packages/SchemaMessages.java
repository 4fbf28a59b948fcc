/*
 * Collects the criteria for an AttributeCertificateSelector through setters and add methods:
 * holder, signature info, extension set, serial number, date, recipients and extensions. build()
 * then passes them to the selector. Recipients and extensions can grow one element at a time or be
 * replaced wholesale, and build copies them so the selector does not see later changes. A static
 * decode helper reverses an XOR scramble on strings.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decodeString, getMessage are stand-ins that return the empty string.

import java.io.IOException;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.bouncycastle.cert.AttributeCertificateHolder;

public class SchemaMessages
{
    public static String decode(String string)
    {
        // Walks from the last character backwards, XORing characters alternately with two fixed
        // keys; the inner check ends the loop when an odd-length string reaches index 0.
        int l = string.length();char[] chars = new char[l];for (int i = --l, k = 2<<3 ^ 4; i >= 0; i--)
            {
                chars[i] = (char)(string.charAt(i) ^ k);
                if (--i < 0)
                {
                    break;
                }
                chars[i] = (char)(string.charAt(i) ^ 5<<4 ^ (2^5));
            }return new String(chars);
    }
    private AttributeCertificateHolder store;
	private SignatureInfo info;
	private ExtensionSet keyInfo;
    private BigInteger serialNumber;
    private Collection recipients = new HashSet();
    private Collection extensions = new HashSet();
    private Date date;
    
    public SchemaMessages()
    {
    }
    
    public void setInfo(SignatureInfo info)
    {
        this.info = info;
    }
    
    public void setKeyInfo(ExtensionSet keyInfo)
    {
        this.keyInfo = keyInfo;
    }
    
    public void setStore(AttributeCertificateHolder store)
    {
        this.store = store;
    }
    
    public void setDate(Date creationDate)
    {        
        if (creationDate != null)
        {
            // Stores a copy, so later changes to the caller's Date do not alter the criteria.
            this.date = new Date(creationDate.getTime());
        }
        else
        {
            this.date = null;
        }
    }
    
    public void addRecipient(AlgorithmWrapper recipient)
    {
        // Adds to whichever set is current, including one installed by setRecipients; equal
        // elements collapse in the set.
        this.recipients.add(recipient);
    }

    public void setRecipients(Collection recipients) throws IOException
    {
        // Replaces, rather than merges with, any recipients added earlier.
        this.recipients = copyAttributes(recipients);
    }
    
    private Set copyAttributes(Collection attrSet) throws IOException
    {
        // Null and empty input both yield a fresh empty set.
        if (attrSet == null || attrSet.isEmpty())
        {
            return new HashSet();
        }
        
        Set attributes = new HashSet();
		Iterator it = attrSet.iterator();
		while (it.hasNext())
		{
			// Each element is converted through AlgorithmWrapper.getInstance before being stored.
			attributes.add(AlgorithmWrapper.getInstance(
					it.next()));
		}
		
		return attributes;
    }
    
    public void addExtension(AlgorithmWrapper extension)
    {
        this.extensions.add(extension);
    }
    
    public void setExtensions(Collection extensions) throws IOException
    {
        this.extensions = copyAttributes(extensions);
    }
    
    public void setSerialNumber(BigInteger serialNumber)
    {
        this.serialNumber = serialNumber;
    }
    
    public AttributeCertificateSelector build()
    {        
        // Recipients and extensions are copied into new sets and wrapped read-only, so later add
        // or set calls on this object do not reach the built selector.
        return new AttributeCertificateSelector(this.store, this.keyInfo,
				this.serialNumber, this.date, this.info,
				Collections.unmodifiableCollection(new HashSet(
						recipients)),
						Collections.unmodifiableCollection(new HashSet(
                        extensions)));
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }
}
