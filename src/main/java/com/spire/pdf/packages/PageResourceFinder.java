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
    public Dictionary getFonts(PdfDictionary2 resourceDictionary)
    {
        PdfObject2 fontDictionaryTmp = null;
        PdfDictionary2 fontDictionaryResults = null;
        Dictionary fontItems = new Dictionary();
        if (resourceDictionary != null && (fontDictionaryTmp = resourceDictionary.get("Font")) != null)
        {
            if (fontDictionaryTmp instanceof PdfReference)
            {
                fontDictionaryTmp = ObjectCast.castTo(fontDictionaryTmp, PdfReference.class).getReferencedObject();
                fontDictionaryResults = ObjectCast.castTo(fontDictionaryTmp, PdfDictionary2.class);
            }
            else
            {
                fontDictionaryResults = ObjectCast.castTo(fontDictionaryTmp, PdfDictionary2.class);
            }
            if (fontDictionaryResults != null)
            {
                java.util.Iterator<KeyValuePair<PdfName, PdfObject2>> enumerator = (fontDictionaryResults.getEntries()).iterator();
                KeyValuePair<PdfName, PdfObject2> keyPair;
                while (enumerator.hasNext())
                {
                    keyPair = enumerator.next();
                    if (keyPair.getValue() instanceof PdfReference)
                    {
                        PdfObject2 font = ObjectCast.castTo(keyPair.getValue(), PdfReference.class).getReferencedObject();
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
        ResourceDictionary2 pageResources = new ResourceDictionary2();
        PdfDictionary2 resourceDictionary = pageData.getResourceDictionary();
        pageResources = mergeResources(pageResources,getFontsForResources(ObjectCast.castTo(resourceDictionary,PdfDictionary2.class),pageData));
        pageResources = mergeResources(pageResources,getXObjects(ObjectCast.castTo(resourceDictionary,PdfDictionary2.class)));
        while (resourceDictionary != null && resourceDictionary.hasKey("XObject"))
        {
            PdfDictionary2 xObjectDictionaryResults = null;
            KeyValuePair<PdfName, PdfObject2> keyPair;
            if (resourceDictionary.get("XObject") instanceof PdfReference)
            {                            
                Object xObjectResources = ObjectCast.castTo(resourceDictionary.get("XObject"), PdfReference.class).getReferencedObject();
                xObjectDictionaryResults = ObjectCast.castTo(xObjectResources, PdfDictionary2.class);
            }
            else
            {
                xObjectDictionaryResults = ObjectCast.castTo(resourceDictionary.get("XObject"), PdfDictionary2.class);
            }
            resourceDictionary = ObjectCast.castTo(xObjectDictionaryResults.get("Resources"), PdfDictionary2.class);
            java.util.Iterator<KeyValuePair<PdfName, PdfObject2>> enumerator = (xObjectDictionaryResults.getEntries()).iterator();
            PdfDictionary2 xObjectResources = null;
            while (enumerator.hasNext())
            {                
                keyPair = enumerator.next();
                PdfDictionary2 xObjectDictionaryResults2 = null;
                if (keyPair.getValue() instanceof PdfReference)
                {                                                          
                    Object xObjectResources2 = ObjectCast.castTo(keyPair.getValue(), PdfReference.class).getReferencedObject();
                    xObjectDictionaryResults2 = ObjectCast.castTo(xObjectResources2, PdfDictionary2.class);
                }
                else if (keyPair.getValue() instanceof PdfNull)
                {
                    xObjectDictionaryResults2 = new PdfDictionary2();
                }
                else
                {
                    xObjectDictionaryResults2 = ObjectCast.castTo(keyPair.getValue(), PdfDictionary2.class);
                }
                if (xObjectDictionaryResults2 != null && xObjectDictionaryResults2.hasKey("Resources"))
                {
                    xObjectResources = null;
                    if (xObjectDictionaryResults2.get("Resources") instanceof PdfReference)
                    {                        
                        Object xObjectResources2 = ObjectCast.castTo(xObjectDictionaryResults2.get("Resources"), PdfReference.class).getReferencedObject();
                        xObjectResources = ObjectCast.castTo(xObjectResources2, PdfDictionary2.class);
                    }
                    else
                    {
                        xObjectResources = ObjectCast.castTo(xObjectDictionaryResults2.get("Resources"), PdfDictionary2.class);
                    }
                    pageResources = mergeResources(pageResources,getFontsForResources(ObjectCast.castTo(xObjectResources,PdfDictionary2.class),pageData));
                    pageResources = mergeResources(pageResources,getXObjects(ObjectCast.castTo(xObjectResources,PdfDictionary2.class)));
                }
                else
                {
                    resourceDictionary = null;
                }
            }
        }
        return pageResources;
    }

    /** Extracts the fonts from a resource dictionary,
     * from the resources of the XObjects it refers to,
     * and from the Font entry of the page's parent.
     * @param resourceDictionary PdfDictionary2
     * @param pageData PdfPageBase
     * @return Dictionary
     */
    public Dictionary getFontsForResources(PdfDictionary2 resourceDictionary,PdfPageBase pageData)
    {
        Dictionary fontResults = new Dictionary();
        if (resourceDictionary != null)
        {
            PdfDictionary2 fontResults2 = null;
            PdfObject2 fontDictionary = null;
            if ((fontDictionary = resourceDictionary.get("Font")) != null)
            {
                if (fontDictionary instanceof PdfReference)
                {
                    fontDictionary = ObjectCast.castTo(fontDictionary, PdfReference.class).getReferencedObject();
                    fontResults2 = ObjectCast.castTo(fontDictionary, PdfDictionary2.class);
                }
                else 
                {
                    fontResults2 = ObjectCast.castTo(fontDictionary, PdfDictionary2.class);
                }
                if (fontResults2 != null)
                {
                    java.util.Iterator<KeyValuePair<PdfName, PdfObject2>> enumerator = (fontResults2.getEntries()).iterator();
                    KeyValuePair<PdfName, PdfObject2> keyPair;
                    while (enumerator.hasNext())
                    {
                        keyPair = enumerator.next();
                        if (keyPair.getValue() instanceof PdfReference)
                        {
                            PdfObject2 fontDictionary2 = ObjectCast.castTo(keyPair.getValue(), PdfReference.class).getReferencedObject();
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
                PdfDictionary2 xObjectDictionaryResults= null;
                KeyValuePair<PdfName, PdfObject2> keyPair;
                if (resourceDictionary.get("XObject") instanceof PdfDictionary2)
                {                    
                    xObjectDictionaryResults = ObjectCast.castTo(resourceDictionary.get("XObject"), PdfDictionary2.class);
                }
                else if (resourceDictionary.get("XObject") instanceof PdfReference)
                {
                    Object xObjectResources = ObjectCast.castTo(resourceDictionary.get("XObject"), PdfReference.class).getReferencedObject();
                    xObjectDictionaryResults = ObjectCast.castTo(xObjectResources,PdfDictionary2.class);
                }
                java.util.Iterator<KeyValuePair<PdfName, PdfObject2>> enumerator = (xObjectDictionaryResults.getEntries()).iterator();
                PdfDictionary2 xObjectResources = null;
                PdfDictionary2 xObjectDictionaryResults2 = null;
                while (enumerator.hasNext())
                {                    
                    keyPair = enumerator.next();
                    if (keyPair.getValue() instanceof PdfReference)
                    {
                        xObjectDictionaryResults2 = null;
                        if (keyPair.getValue() instanceof PdfReference)
                        {
                            Object xObjectResources2 = ObjectCast.castTo(keyPair.getValue(), PdfReference.class).getReferencedObject();
                            xObjectDictionaryResults2 = ObjectCast.castTo(xObjectResources2, PdfDictionary2.class);
                        }
                        else if (keyPair.getValue() instanceof PdfDictionary2)
                        {
                            xObjectDictionaryResults2 = ObjectCast.castTo(keyPair.getValue(), PdfDictionary2.class);
                        }
                        if (xObjectDictionaryResults2 != null && xObjectDictionaryResults2.hasKey("Resources"))
                        {
                            xObjectResources = null;
                            if (xObjectDictionaryResults2.get("Resources") instanceof PdfDictionary2)
                            {                                
                                xObjectResources = ObjectCast.castTo(xObjectDictionaryResults2.get("Resources"), PdfDictionary2.class);
                            }
                            else if (xObjectDictionaryResults2.get("Resources") instanceof PdfReference)
                            {
                                Object xObjectResources2 = ObjectCast.castTo(xObjectDictionaryResults2.get("Resources"), PdfReference.class).getReferencedObject();
                                xObjectResources = ObjectCast.castTo(xObjectResources2, PdfDictionary2.class);
                            }
                            if (xObjectResources != null && xObjectResources.hasKey("Font"))
                            {                                                                
                                fontResults2 = null;
                                fontDictionary = xObjectResources.get("Font");
                                if (fontDictionary instanceof PdfReference)
                                {
                                    fontDictionary = ObjectCast.castTo(fontDictionary, PdfReference.class).getReferencedObject();
                                    fontResults2 = ObjectCast.castTo(fontDictionary, PdfDictionary2.class);
                                }
                                else
                                {
                                    fontResults2 = ObjectCast.castTo(fontDictionary, PdfDictionary2.class);
                                }
                                if (fontResults2 != null)
                                {
                                    java.util.Iterator<KeyValuePair<PdfName, PdfObject2>> resourceEnum = (fontResults2.getEntries()).iterator();
                                    while (resourceEnum.hasNext())
                                    {   
                                        KeyValuePair<PdfName, PdfObject2> resourceEnumItem = resourceEnum.next();
                                        if (resourceEnumItem.getValue() instanceof PdfReference)
                                        {                                            
                                            if (!fontResults.containsKey(resourceEnumItem.getKey().getName()))
                                            {
                                                fontResults.addItem(resourceEnumItem.getKey().getName(),new PdfFontTextDecoder(ObjectCast.castTo(resourceEnumItem.getValue(), PdfReference.class).getReferencedObject()));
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
            PdfDictionary2 pageDic = null;
            PdfObject2 parentResult = pageData.getPageDictionary().get("Parent");
            Object fontDictionary2 = null;
            if (parentResult != null)
            {
                fontDictionary2 = ObjectCast.castTo(parentResult, PdfReference.class).getReferencedObject();
                DictionaryView dictView = new DictionaryView(ObjectCast.castTo(fontDictionary2, PdfDictionary2.class));
                if ((fontDictionary = dictView.get("Font")) != null)
                {
                    pageDic = ObjectCast.castTo(fontDictionary, PdfDictionary2.class);
                    if (pageDic != null)
                    {
                        java.util.Iterator<KeyValuePair<PdfName, PdfObject2>> resourceLookUp = (pageDic.getEntries()).iterator();
                        while (resourceLookUp.hasNext())
                        {
                            KeyValuePair<PdfName, PdfObject2> resourceLookUpItem = resourceLookUp.next();
                            if (resourceLookUpItem.getValue() instanceof PdfDictionary2)
                            {
                                fontResults.addItem(resourceLookUpItem.getKey().getName(),ObjectCast.castTo(resourceLookUpItem.getValue(), PdfReference.class).getReferencedObject());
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
        java.util.Iterator<KeyValuePair<String, Object>> enumerator = xObjects.iterator();
        while (enumerator.hasNext())
        {
            KeyValuePair<String, Object> keyPair = enumerator.next();
            if (keyPair.getValue() instanceof XObjectForm)
            {
                pageResources.addResource((String) keyPair.getKey()+SharedTemplateRegistry.getSuffix(""), keyPair.getValue());
            }
            else
            {
                pageResources.addResource((String) keyPair.getKey(), keyPair.getValue());
            }
        }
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
        ResourceDictionary2 pageResources = getPageResources(pageData);
        PdfFontTextDecoder tempFont = ObjectCast.castTo(pageResources.getItem(fontName), PdfFontTextDecoder.class);
        return tempFont.decodeStringLiteral(toConvert);
    }
    /** Returns an instance of this class when called since it is a singleton.
     * @return PageResourceFinder
     */
    public static PageResourceFinder getInstance()
    {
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
     * @param resourceDictionary PdfDictionary2
     * @return Dictionary
     */
    public Dictionary<String, Object> getXObjects(PdfDictionary2 resourceDictionary)
    {
        PdfObject2 xObjectDictionary = null;
        Dictionary<String, Object> xObjectItems = new Dictionary<String, Object>();
        PdfObject2 dictionaryResults = null;
        if (resourceDictionary != null && resourceDictionary.hasKey("XObject"))
        {
            if (resourceDictionary.get("XObject") instanceof PdfDictionary2)
            {
                xObjectDictionary = resourceDictionary.get("XObject");
                dictionaryResults = xObjectDictionary;                
            }
            else
            {
                xObjectDictionary = ObjectCast.castTo(resourceDictionary.get("XObject"), PdfReference.class).getReferencedObject();
                dictionaryResults = xObjectDictionary;
            }
            if (xObjectDictionary instanceof PdfDictionary2)
            {
                java.util.Iterator<KeyValuePair<PdfName, PdfObject2>> enumerator = (((PdfDictionary2)dictionaryResults).getEntries()).iterator();
                KeyValuePair<PdfName, PdfObject2> keyPair;
                while (enumerator.hasNext())
                {
                    keyPair = enumerator.next();
                    if (keyPair.getValue() instanceof PdfReference)
                    {
                        Object xObjects = ObjectCast.castTo(keyPair.getValue(), PdfReference.class).getReferencedObject();
                        PdfDictionary2 xObjectDic = ObjectCast.castTo(xObjects, PdfDictionary2.class);
                        xObjectItems.addItem(keyPair.getKey().getName(),new XObjectForm(xObjectDic,keyPair.getKey().getName()));
                    }
                    else
                    {
                        if (keyPair.getValue() instanceof PdfDictionary2)
                        {
                            PdfDictionary2 xObjects = ObjectCast.castTo(keyPair.getValue(), PdfDictionary2.class);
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
        if (toDecode.contains("#"))
        {
            StringBuilder decodedContents = new StringBuilder();
            int counter = 0;
            while (counter < toDecode.length())
            {
                if (toDecode.charAt(counter) == '#')
                {
                    String hexval = toDecode.substring(counter + 1, counter + 3);
                    int hexInt = Integer.parseInt(hexval, 16);
                    tmp = Character.toString((char)hexInt);
                    decodedContents.append(tmp);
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
