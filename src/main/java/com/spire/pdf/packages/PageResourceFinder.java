/*
 * Gathers the named font decoders and XObject forms that a PDF page can reach into one
 * ResourceDictionary2, and decodes text with a font looked up there. getPageResources drives the
 * work. It passes the page's resource dictionary to getFontsForResources and getXObjects, and
 * hands each resulting map to mergeResources, which adds the entries to a single shared
 * pageResources accumulator. It then walks down through the XObject dictionary, repeating the same
 * three calls for each entry that has its own Resources. decodeText rebuilds this whole set on
 * every call before it looks up a font, and getInstance hands out the single object stored in the
 * static field.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.pdf.PdfPageBase;

/** Collects the fonts and XObject forms that a page can use.
 * PDF is a resource driven file format. Resources for a form are
 * defined using the Resources key within the form's dictionary.
 * XObjects have their own resource dictionaries.
 * The page's own resources are read first, then the resources of the
 * XObjects it refers to, and the fonts found on the page's parent.
 */
public final class PageResourceFinder
{
    /** Instance of the PageResourceFinder
     */
    public static PageResourceFinder instance;
    /** A 'sync root' object on which we can lock.
     */
    public static Object lock = new Object();

    /** Extract the fonts from a PdfDictionary.
     * @param resourceDictionary The data dictionary to extract from
     * @return Dictionary
     */
    public Dictionary getFonts(PdfDictionary resourceDictionary)
    {
        // fontDictionaryTmp holds the raw Font entry, which may be an indirect reference or a
        // direct dictionary; both paths end in fontDictionaryResults before iteration.
        PdfObject2 fontDictionaryTmp = null;
        PdfDictionary fontDictionaryResults = null;
        Dictionary fontItems = new Dictionary();
        // The assignment inside the condition reads the Font entry only once; a null resource
        // dictionary or a missing Font key skips straight to returning the empty map.
        if (resourceDictionary != null && (fontDictionaryTmp = resourceDictionary.get("Font")) != null)
        {
            // An indirect reference has to be followed to its target object before that target can
            // be treated as a dictionary.
            if (fontDictionaryTmp instanceof PdfReference2)
            {
                fontDictionaryTmp = VariantConverter.castTo(fontDictionaryTmp, PdfReference2.class).getReferencedObject();
                fontDictionaryResults = VariantConverter.castTo(fontDictionaryTmp, PdfDictionary.class);
            }
            else
            {
                fontDictionaryResults = VariantConverter.castTo(fontDictionaryTmp, PdfDictionary.class);
            }
            // The null check skips iteration when no dictionary was obtained from the Font entry.
            if (fontDictionaryResults != null)
            {
                java.util.Iterator<KeyValuePair<PdfName2, PdfObject2>> enumerator = (fontDictionaryResults.getEntries()).iterator();
                KeyValuePair<PdfName2, PdfObject2> keyPair;
                while (enumerator.hasNext())
                {
                    keyPair = enumerator.next();
                    // Each font value is resolved the same way: a reference is followed to its
                    // object, and any other value goes to PdfFontTextDecoder as it is, keyed by
                    // the resource name (for example "F1").
                    if (keyPair.getValue() instanceof PdfReference2)
                    {
                        PdfObject2 font = VariantConverter.castTo(keyPair.getValue(), PdfReference2.class).getReferencedObject();
                        fontItems.addItem(keyPair.getKey().getName(),new PdfFontTextDecoder(font));
                    }
                    else
                    {
                        fontItems.addItem(keyPair.getKey().getName(),new PdfFontTextDecoder(keyPair.getValue()));
                    }
                }
            }
        }
        return fontItems;
    }

    /**Collects the resources of a page.
     * This resolves the resources from the page,
     * then parses the XObject dictionary
     * for objects with their own resources.
     * @param pageData PdfPageBase
     * @return ResourceDictionary2
     */
    public ResourceDictionary2 getPageResources(PdfPageBase pageData)
    {
        // pageResources is the single accumulator; every mergeResources call adds to it and
        // returns the same object, so the reassignments keep pointing at it.
        ResourceDictionary2 pageResources = new ResourceDictionary2();
        PdfDictionary resourceDictionary = pageData.getResources();
        // The page's top-level fonts are merged first, then its XObject forms, both taken from the
        // same resource dictionary.
        pageResources = mergeResources(pageResources,getFontsForResources(VariantConverter.castTo(resourceDictionary,PdfDictionary.class),pageData));
        pageResources = mergeResources(pageResources,getXObjects(VariantConverter.castTo(resourceDictionary,PdfDictionary.class)));
        // Each pass descends one level into the XObject tree. The loop ends when
        // resourceDictionary becomes null or no longer has an XObject key.
        while (resourceDictionary != null && resourceDictionary.hasKey("XObject"))
        {
            PdfDictionary xObjectDictionaryResults = null;
            KeyValuePair<PdfName2, PdfObject2> keyPair;
            // The XObject entry may be stored indirectly, so a reference is followed before the
            // value is cast to a dictionary.
            if (resourceDictionary.get("XObject") instanceof PdfReference2)
            {                            
                Object xObjectResources = VariantConverter.castTo(resourceDictionary.get("XObject"), PdfReference2.class).getReferencedObject();
                xObjectDictionaryResults = VariantConverter.castTo(xObjectResources, PdfDictionary.class);
            }
            else
            {
                xObjectDictionaryResults = VariantConverter.castTo(resourceDictionary.get("XObject"), PdfDictionary.class);
            }
            // The dictionary for the next pass comes from a Resources key on the XObject
            // dictionary itself, not from its entries, and it is read before those entries are
            // walked.
            resourceDictionary = VariantConverter.castTo(xObjectDictionaryResults.get("Resources"), PdfDictionary.class);
            java.util.Iterator<KeyValuePair<PdfName2, PdfObject2>> enumerator = (xObjectDictionaryResults.getEntries()).iterator();
            PdfDictionary xObjectResources = null;
            while (enumerator.hasNext())
            {                
                keyPair = enumerator.next();
                PdfDictionary xObjectDictionaryResults2 = null;
                // Entry values are handled in three ways: a reference is followed, PdfNull becomes
                // an empty dictionary, and anything else is cast directly.
                if (keyPair.getValue() instanceof PdfReference2)
                {                                                          
                    Object xObjectResources2 = VariantConverter.castTo(keyPair.getValue(), PdfReference2.class).getReferencedObject();
                    xObjectDictionaryResults2 = VariantConverter.castTo(xObjectResources2, PdfDictionary.class);
                }
                else if (keyPair.getValue() instanceof PdfNull)
                {
                    // An empty dictionary has no Resources key, so a null entry falls into the
                    // else branch below.
                    xObjectDictionaryResults2 = new PdfDictionary();
                }
                else
                {
                    xObjectDictionaryResults2 = VariantConverter.castTo(keyPair.getValue(), PdfDictionary.class);
                }
                // Only entries that carry their own Resources contribute. For example, a form Fm0
                // whose Resources list font F2 adds a decoder for F2, plus Fm0's own nested forms.
                if (xObjectDictionaryResults2 != null && xObjectDictionaryResults2.hasKey("Resources"))
                {
                    xObjectResources = null;
                    // The entry's Resources may also be indirect; it is resolved the same way as
                    // the XObject entry above.
                    if (xObjectDictionaryResults2.get("Resources") instanceof PdfReference2)
                    {                        
                        Object xObjectResources2 = VariantConverter.castTo(xObjectDictionaryResults2.get("Resources"), PdfReference2.class).getReferencedObject();
                        xObjectResources = VariantConverter.castTo(xObjectResources2, PdfDictionary.class);
                    }
                    else
                    {
                        xObjectResources = VariantConverter.castTo(xObjectDictionaryResults2.get("Resources"), PdfDictionary.class);
                    }
                    // pageData goes along because getFontsForResources also reads the fonts of the
                    // page's Parent, so those are merged again for each such entry.
                    pageResources = mergeResources(pageResources,getFontsForResources(VariantConverter.castTo(xObjectResources,PdfDictionary.class),pageData));
                    pageResources = mergeResources(pageResources,getXObjects(VariantConverter.castTo(xObjectResources,PdfDictionary.class)));
                }
                else
                {
                    // An entry without Resources clears resourceDictionary, which stops the outer
                    // loop after this pass. The remaining entries of the current pass are still
                    // visited and merged.
                    resourceDictionary = null;
                }
            }
        }
        return pageResources;
    }

    /** Extracts the fonts from a resource dictionary,
     * from the resources of the XObjects it refers to,
     * and from the Font entry of the page's parent.
     * @param resourceDictionary PdfDictionary
     * @param pageData PdfPageBase
     * @return Dictionary
     */
    public Dictionary getFontsForResources(PdfDictionary resourceDictionary,PdfPageBase pageData)
    {
        // fontResults is filled from three sources in order: the Font entry here, the fonts in the
        // resources of referenced XObjects, and the Font entry reached through the page's Parent.
        Dictionary fontResults = new Dictionary();
        if (resourceDictionary != null)
        {
            PdfDictionary fontResults2 = null;
            PdfObject2 fontDictionary = null;
            // The first part follows the same steps as getFonts: the Font entry is resolved if it
            // is a reference, then each named font is wrapped in a PdfFontTextDecoder.
            if ((fontDictionary = resourceDictionary.get("Font")) != null)
            {
                if (fontDictionary instanceof PdfReference2)
                {
                    fontDictionary = VariantConverter.castTo(fontDictionary, PdfReference2.class).getReferencedObject();
                    fontResults2 = VariantConverter.castTo(fontDictionary, PdfDictionary.class);
                }
                else 
                {
                    fontResults2 = VariantConverter.castTo(fontDictionary, PdfDictionary.class);
                }
                if (fontResults2 != null)
                {
                    java.util.Iterator<KeyValuePair<PdfName2, PdfObject2>> enumerator = (fontResults2.getEntries()).iterator();
                    KeyValuePair<PdfName2, PdfObject2> keyPair;
                    while (enumerator.hasNext())
                    {
                        keyPair = enumerator.next();
                        if (keyPair.getValue() instanceof PdfReference2)
                        {
                            PdfObject2 fontDictionary2 = VariantConverter.castTo(keyPair.getValue(), PdfReference2.class).getReferencedObject();
                            fontResults.addItem(keyPair.getKey().getName(),new PdfFontTextDecoder(fontDictionary2));
                        }
                        else
                        {
                            fontResults.addItem(keyPair.getKey().getName(),new PdfFontTextDecoder(keyPair.getValue()));
                        }
                    }
                }
            }
            if (resourceDictionary.hasKey("XObject"))
            {
                PdfDictionary xObjectDictionaryResults= null;
                KeyValuePair<PdfName2, PdfObject2> keyPair;
                // Here a direct dictionary is tested first and a reference second; any other value
                // type leaves xObjectDictionaryResults null.
                if (resourceDictionary.get("XObject") instanceof PdfDictionary)
                {                    
                    xObjectDictionaryResults = VariantConverter.castTo(resourceDictionary.get("XObject"), PdfDictionary.class);
                }
                else if (resourceDictionary.get("XObject") instanceof PdfReference2)
                {
                    Object xObjectResources = VariantConverter.castTo(resourceDictionary.get("XObject"), PdfReference2.class).getReferencedObject();
                    xObjectDictionaryResults = VariantConverter.castTo(xObjectResources,PdfDictionary.class);
                }
                java.util.Iterator<KeyValuePair<PdfName2, PdfObject2>> enumerator = (xObjectDictionaryResults.getEntries()).iterator();
                PdfDictionary xObjectResources = null;
                PdfDictionary xObjectDictionaryResults2 = null;
                while (enumerator.hasNext())
                {                    
                    keyPair = enumerator.next();
                    // At this step only XObject entries stored as references are examined.
                    if (keyPair.getValue() instanceof PdfReference2)
                    {
                        xObjectDictionaryResults2 = null;
                        if (keyPair.getValue() instanceof PdfReference2)
                        {
                            Object xObjectResources2 = VariantConverter.castTo(keyPair.getValue(), PdfReference2.class).getReferencedObject();
                            xObjectDictionaryResults2 = VariantConverter.castTo(xObjectResources2, PdfDictionary.class);
                        }
                        else if (keyPair.getValue() instanceof PdfDictionary)
                        {
                            xObjectDictionaryResults2 = VariantConverter.castTo(keyPair.getValue(), PdfDictionary.class);
                        }
                        // An XObject without a Resources key adds no fonts and is passed over.
                        if (xObjectDictionaryResults2 != null && xObjectDictionaryResults2.hasKey("Resources"))
                        {
                            xObjectResources = null;
                            // The form's Resources may be a direct dictionary or a reference; any
                            // other type leaves xObjectResources null, and the Font check below is
                            // skipped.
                            if (xObjectDictionaryResults2.get("Resources") instanceof PdfDictionary)
                            {                                
                                xObjectResources = VariantConverter.castTo(xObjectDictionaryResults2.get("Resources"), PdfDictionary.class);
                            }
                            else if (xObjectDictionaryResults2.get("Resources") instanceof PdfReference2)
                            {
                                Object xObjectResources2 = VariantConverter.castTo(xObjectDictionaryResults2.get("Resources"), PdfReference2.class).getReferencedObject();
                                xObjectResources = VariantConverter.castTo(xObjectResources2, PdfDictionary.class);
                            }
                            if (xObjectResources != null && xObjectResources.hasKey("Font"))
                            {                                                                
                                fontResults2 = null;
                                // The form's Font entry is resolved like the page's, via a
                                // reference or directly.
                                fontDictionary = xObjectResources.get("Font");
                                if (fontDictionary instanceof PdfReference2)
                                {
                                    fontDictionary = VariantConverter.castTo(fontDictionary, PdfReference2.class).getReferencedObject();
                                    fontResults2 = VariantConverter.castTo(fontDictionary, PdfDictionary.class);
                                }
                                else
                                {
                                    fontResults2 = VariantConverter.castTo(fontDictionary, PdfDictionary.class);
                                }
                                if (fontResults2 != null)
                                {
                                    java.util.Iterator<KeyValuePair<PdfName2, PdfObject2>> resourceEnum = (fontResults2.getEntries()).iterator();
                                    while (resourceEnum.hasNext())
                                    {   
                                        KeyValuePair<PdfName2, PdfObject2> resourceEnumItem = resourceEnum.next();
                                        if (resourceEnumItem.getValue() instanceof PdfReference2)
                                        {                                            
                                            // The containsKey test lets a name already found at
                                            // page level, or in an earlier form, win. If both the
                                            // page and a form define F1, the page's decoder is
                                            // kept.
                                            if (!fontResults.containsKey(resourceEnumItem.getKey().getName()))
                                            {
                                                fontResults.addItem(resourceEnumItem.getKey().getName(),new PdfFontTextDecoder(VariantConverter.castTo(resourceEnumItem.getValue(), PdfReference2.class).getReferencedObject()));
                                            }
                                        }
                                        else
                                        {
                                            if (!fontResults.containsKey(resourceEnumItem.getKey().getName()))
                                            {
                                                fontResults.addItem(resourceEnumItem.getKey().getName(),new PdfFontTextDecoder(resourceEnumItem.getValue()));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This last source reads the page dictionary's Parent entry rather than the resource
            // dictionary that was passed in.
            PdfDictionary pageDic = null;
            PdfObject2 parentResult = pageData.getPageDictionary().get("Parent");
            Object fontDictionary2 = null;
            if (parentResult != null)
            {
                // Parent is cast as a reference and followed, then wrapped in a PdfResources view
                // so that its Font entry can be read by key.
                fontDictionary2 = VariantConverter.castTo(parentResult, PdfReference2.class).getReferencedObject();
                PdfResources dictView = new PdfResources(VariantConverter.castTo(fontDictionary2, PdfDictionary.class));
                if ((fontDictionary = dictView.get("Font")) != null)
                {
                    pageDic = VariantConverter.castTo(fontDictionary, PdfDictionary.class);
                    if (pageDic != null)
                    {
                        // Every entry of the Parent's Font dictionary is added, and unlike the
                        // XObject step there is no containsKey test here.
                        java.util.Iterator<KeyValuePair<PdfName2, PdfObject2>> resourceLookUp = (pageDic.getEntries()).iterator();
                        while (resourceLookUp.hasNext())
                        {
                            KeyValuePair<PdfName2, PdfObject2> resourceLookUpItem = resourceLookUp.next();
                            if (resourceLookUpItem.getValue() instanceof PdfDictionary)
                            {
                                fontResults.addItem(resourceLookUpItem.getKey().getName(),VariantConverter.castTo(resourceLookUpItem.getValue(), PdfReference2.class).getReferencedObject());
                            }
                            fontResults.addItem(resourceLookUpItem.getKey().getName(), new PdfFontTextDecoder(resourceLookUpItem.getValue()));
                        }
                    }
                }
            }
        }
        return fontResults;
    }
    /**Adds the given objects to the page resources.
     * XObject forms are stored under their name with a suffix appended.
     * @param pageResources ResourceDictionary2
     * @param xObjects Dictionary
     * @return ResourceDictionary2
     */
    public ResourceDictionary2 mergeResources(ResourceDictionary2 pageResources, Dictionary<String,Object> xObjects)
    {
        // Entries are copied in iteration order into pageResources, so the caller's map stays
        // unchanged.
        java.util.Iterator<KeyValuePair<String, Object>> enumerator = xObjects.iterator();
        while (enumerator.hasNext())
        {
            KeyValuePair<String, Object> keyPair = enumerator.next();
            // An XObjectForm value is stored under its key plus the string returned by
            // SharedTemplateRegistry.getSuffix(""), and every other value keeps its bare key. A
            // lookup therefore has to use the same suffixed form for XObjects.
            if (keyPair.getValue() instanceof XObjectForm)
            {
                pageResources.addResource((String) keyPair.getKey()+SharedTemplateRegistry.getSuffix(""), keyPair.getValue());
            }
            else
            {
                pageResources.addResource((String) keyPair.getKey(), keyPair.getValue());
            }
        }
        // The same object that was passed in is returned, which is what allows getPageResources to
        // chain the calls.
        return pageResources;
    }

    /** This decodes a pdf string that has been encoded in a particular font.
     * The font is looked up by name in the resources of the page.
     * @param pageData The page where the text originated.
     * @param fontName The name of the font resource.
     * @param toConvert The string to convert using that font.
     * @return string
     */
    public String decodeText(PdfPageBase pageData, String fontName, String toConvert)
    {
        // The full resource set is rebuilt from the page on each call; nothing is cached between
        // calls.
        ResourceDictionary2 pageResources = getPageResources(pageData);
        // fontName has to match the key as stored by mergeResources. Fonts are stored under their
        // bare resource name, for example "F1".
        PdfFontTextDecoder tempFont = VariantConverter.castTo(pageResources.getItem(fontName), PdfFontTextDecoder.class);
        return tempFont.decodeStringLiteral(toConvert);
    }
    /** Returns an instance of this class when called since it is a singleton.
     * @return PageResourceFinder
     */
    public static PageResourceFinder getInstance()
    {
        // The object is created on the first request and stored in the static field, so later
        // calls return that same object.
        if (instance == null)
        {
            synchronized (lock)
            {
                instance = new PageResourceFinder();
            }
        }
        return instance;
    }

    /** Extracts the XForm objects from a PdfDictionary.
     * @param resourceDictionary PdfDictionary
     * @return Dictionary
     */
    public Dictionary<String, Object> getXObjects(PdfDictionary resourceDictionary)
    {
        PdfObject2 xObjectDictionary = null;
        Dictionary<String, Object> xObjectItems = new Dictionary<String, Object>();
        PdfObject2 dictionaryResults = null;
        // A null dictionary or a missing XObject key returns the empty map.
        if (resourceDictionary != null && resourceDictionary.hasKey("XObject"))
        {
            // A direct dictionary is used as it is; any other value is cast as a reference and
            // followed.
            if (resourceDictionary.get("XObject") instanceof PdfDictionary)
            {
                xObjectDictionary = resourceDictionary.get("XObject");
                dictionaryResults = xObjectDictionary;                
            }
            else
            {
                xObjectDictionary = VariantConverter.castTo(resourceDictionary.get("XObject"), PdfReference2.class).getReferencedObject();
                dictionaryResults = xObjectDictionary;
            }
            // Iteration happens only if the resolved object really is a dictionary; otherwise the
            // empty map is returned.
            if (xObjectDictionary instanceof PdfDictionary)
            {
                java.util.Iterator<KeyValuePair<PdfName2, PdfObject2>> enumerator = (((PdfDictionary)dictionaryResults).getEntries()).iterator();
                KeyValuePair<PdfName2, PdfObject2> keyPair;
                while (enumerator.hasNext())
                {
                    keyPair = enumerator.next();
                    // A reference is followed, and a direct dictionary is used as it is. Each
                    // result is wrapped in an XObjectForm that also records its own resource name,
                    // for example "Fm0".
                    if (keyPair.getValue() instanceof PdfReference2)
                    {
                        Object xObjects = VariantConverter.castTo(keyPair.getValue(), PdfReference2.class).getReferencedObject();
                        PdfDictionary xObjectDic = VariantConverter.castTo(xObjects, PdfDictionary.class);
                        xObjectItems.addItem(keyPair.getKey().getName(),new XObjectForm(xObjectDic,keyPair.getKey().getName()));
                    }
                    else
                    {
                        // Values that are neither references nor dictionaries are skipped, so they
                        // produce no entry.
                        if (keyPair.getValue() instanceof PdfDictionary)
                        {
                            PdfDictionary xObjects = VariantConverter.castTo(keyPair.getValue(), PdfDictionary.class);
                            xObjectItems.addItem(keyPair.getKey().getName(),new XObjectForm(xObjects,keyPair.getKey().getName()));
                        }
                    }
                }
            }
        }
        return xObjectItems;
    }

    /** Decodes a name that contains '#' escapes.
     * Each '#' is followed by two hex digits that give the
     * code of the character that replaces the escape.
     * @param toDecode String
     * @return String
     */
    public String decodeHexName(String toDecode)
    {
        String tmp = "";
        // A name without any '#' is returned unchanged.
        if (toDecode.contains("#"))
        {
            StringBuilder decodedContents = new StringBuilder();
            int counter = 0;
            // The input is scanned left to right, copying plain characters and replacing each
            // escape with one character.
            while (counter < toDecode.length())
            {
                // Example: in "A#20B" the '#' sits at index 1. The substring "20" parses to 32, a
                // space is appended, the counter jumps to 4, and the result is "A B".
                if (toDecode.charAt(counter) == '#')
                {
                    // Two characters must follow the '#'. If fewer remain, substring throws
                    // StringIndexOutOfBoundsException, and if they are not hex digits, parseInt
                    // throws NumberFormatException.
                    String hexval = toDecode.substring(counter + 1, counter + 3);
                    int hexInt = Integer.parseInt(hexval, 16);
                    tmp = Character.toString((char)hexInt);
                    decodedContents.append(tmp);
                    // Advancing by three moves past the '#' and both hex digits.
                    counter += 3;
                }
                else
                {
                    decodedContents.append(toDecode.charAt(counter));
                    counter += 1;
                }
            }
            tmp = decodedContents.toString();
        }
        else
        {
            tmp = toDecode;
        }
        return tmp;
    }

}
