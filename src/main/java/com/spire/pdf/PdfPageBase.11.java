package com.spire.pdf;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.XrefEntry2;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.PdfDocumentSaver;
import com.spire.pdf.packages.EncodedStream;
import com.spire.pdf.packages.PageResources;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.widget.PdfDocumentWidget;
import com.spire.pdf.widget.PdfFieldWidget;
import com.spire.pdf.widget.PdfFormWidget;
import java.util.Iterator;

public abstract class PdfPageBase
    implements IPdfWrapper
{
    /**
     * Filled by loadFonts with the font resource values, index-aligned with colorSpaceNames, which
     * receives the matching keys. Both stay null until fonts are found, and keep their previous
     * contents when a later load finds none.
     */
    public List<PdfObject2> annotationList2;

    private List<PdfName> colorSpaceNames;
    public boolean isEnabled2()
    {
        return enabled;
    }
    private boolean enabled = true;
    public boolean isModified() {return extractEnabled;}
    private boolean extractEnabled;

    private List fieldObjectIndexes;

    /**
     * On the first call with a form present, caches the object numbers of every PdfFieldWidget's
     * widget dictionary. The cache is never rebuilt, so later form changes are not seen. Returns
     * true only when the given reference's object number is in that cache.
     */
    private boolean isFormFieldPrimitive(PdfObject2 iPdfPrimitive)
    {
        PdfDocumentWidget documentWidget = VariantConverter.castTo(getDocument(), PdfDocumentWidget.class);
        if (this.fieldObjectIndexes == null && getDocument()._getForm() != null)
        {
            this.fieldObjectIndexes = new List();
            for(PdfField field : VariantConverter.castTo(getDocument()._getForm(), PdfFormWidget.class).getFieldsWidget())
            {
                if (field instanceof PdfFieldWidget)
                {
                    PdfFieldWidget fieldWidget = VariantConverter.castTo(field, PdfFieldWidget.class);
                    PdfDictionary baseFieldDictionary = fieldWidget.getFieldDictionary();
                    PdfDictionary widgetDictionary = fieldWidget.findWidgetDictionary(baseFieldDictionary, fieldWidget.getCrossTable());
                    PdfDocumentSaver crossTable = getPageSettings2();
                    XrefEntry2 xref = crossTable.getReference(widgetDictionary);
                    this.fieldObjectIndexes.add(xref.objectNumber);
                }
            }
        }
        PdfReference2 reference = VariantConverter.castTo(iPdfPrimitive, PdfReference2.class);
        // A reference without an xref entry never counts as a form field.
        if (documentWidget.getForm() != null && this.fieldObjectIndexes.size() > 0 &&
                reference.getXrefEntry() != null &&
                this.fieldObjectIndexes.contains(reference.getXrefEntry().objectNumber))
            return true;
        return false;
    }
    /**
     * Replaces only the first XObject entry whose object number equals imageIndex, keeping its
     * resource name. Returns false when the page has no XObject dictionary or nothing matches.
     */
    private boolean replaceImageReference(PdfPageWidget page, String imageResourceName, PdfReference2 imageReference, long imageIndex)
    {
        PageResources pageResources = page.getResources();
        if (pageResources.hasKey("XObject") && pageResources.get("XObject") instanceof PdfDictionary)
        {
            PdfDictionary pageResourceDictionary = VariantConverter.castTo(((PageResources)pageResources).get("XObject"), PdfDictionary.class);
            for(KeyValuePair entry : pageResourceDictionary.getEntries())
            {
                PdfReference2 reference = VariantConverter.castTo(entry.getValue(), PdfReference2.class);
                if(reference.getXrefEntry().objectNumber == imageIndex)
                {
                    // The entry is removed and re-added under the same key, because the value of
                    // an existing key is not replaced in place here.
                    pageResourceDictionary.getEntries().removeItemByKey(entry.getKey());
                    pageResourceDictionary.getEntries().addItem(entry.getKey(), (Object)imageReference);
                    pageResourceDictionary.markModified();
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Fills colorSpaceNames and annotationList2 from the first font dictionary found, in this
     * order: inline Resources/Font; Font in nested default resources; Font given as a reference;
     * the Resources of the page's XObjects.
     */
    private void loadFontsFromResources(PdfDictionary pagedic) throws com.spire.ms.System.Exception {
        if (pagedic.hasKey("Resources")) {
            PdfDictionary resource = null;
            if ((resource = VariantConverter.castTo(pagedic.get("Resources"), PdfDictionary.class)) != null) {
                PdfDictionary pdfDict = null;
                if (resource.hasKey("Font")) {
                    pdfDict = VariantConverter.castTo(resource.get("Font"), PdfDictionary.class);
                } else {
                    PdfDictionary dics = null;
                    PdfObject2 obj = null;
                    PageResources res = getResources();
                    PdfObject2 deresult = null;
                    obj = findDefaultResources(res);
                    // Each pass goes one level down. It scans the current default resources for
                    // referenced streams that carry Resources, and the last match in the scan
                    // wins. The loop stops when no match is found, when Font is found, or when
                    // descending throws.
                    while (obj != null || deresult != null) {
                        deresult = obj;
                        if (deresult != null && deresult instanceof PdfDictionary) {
                            for (KeyValuePair pdfObj : ((PdfDictionary) deresult).getEntries()) {
                                if ((pdfObj.getValue() instanceof PdfReference2)
                                        && VariantConverter.castTo(
                                                (VariantConverter
                                                        .castTo(
                                                                VariantConverter
                                                                        .castTo(pdfObj.getValue(), PdfReference2.class)
                                                                        .getObject(),
                                                                EncodedStream.class)), PdfDictionary.class)
                                        .hasKey("Resources")) {
                                    dics = VariantConverter.castTo(
                                            VariantConverter
                                            .castTo(
                                                    VariantConverter
                                                            .castTo(VariantConverter
                                                                    .castTo(pdfObj.getValue(), PdfReference2.class)
                                                                    .getObject(), EncodedStream.class),
                                                    PdfDictionary.class)
                                            .get("Resources"), PdfDictionary.class);
                                }
                            }
                        }
                        // No referenced stream with Resources at this level, so the search ends
                        // and pdfDict stays null.
                        if (dics == null) {
                            break;
                        }
                        if (VariantConverter.castTo(dics, PdfDictionary.class).hasKey("Font")) {
                            pdfDict = VariantConverter.castTo(dics.get("Font"), PdfDictionary.class);
                            break;
                        } else if (deresult != null)
                            try
                            {
                                // Descends into the XObject dictionary of the matched Resources
                                // and treats it as the next resource set. A failure here only ends
                                // the search, so the later fallbacks still run.
                                res = new PageResources(VariantConverter.castTo(
                                        PdfDocumentSaver.dereference(
                                                VariantConverter.castTo(VariantConverter.castTo(dics, PdfDictionary.class).get("XObject"),
                                                        PdfDictionary.class)),
                                        PdfDictionary.class));
                                deresult = obj = findDefaultResources(res);
                            }
                            catch (com.spire.ms.System.Exception err)
                            {
                                break;
                            }
                        else
                            break;
                    }
                }
                // Keys and values are added in the same order, so index i in both lists refers to
                // the same font entry.
                if (pdfDict != null) {
                    colorSpaceNames = new List();
                    annotationList2 = new List();
                    for (Iterator<KeyValuePair> iteraot = pdfDict.getEntries().iterator(); iteraot.hasNext();) {
                        KeyValuePair node = iteraot.next();
                        colorSpaceNames.add((PdfName) node.getKey());
                        annotationList2.add((PdfObject2) node.getValue());
                    }
                } else {
                    // Font may be an indirect reference instead of an inline dictionary.
                    if (resource.get("Font") instanceof PdfReference2) {
                        pdfDict = VariantConverter.castTo(
                                ((VariantConverter.castTo(resource.get("Font"), PdfReference2.class)).getObject()),
                                PdfDictionary.class);
                        if (pdfDict != null) {
                            colorSpaceNames = new List();
                            annotationList2 = new List();
                            for (Iterator<KeyValuePair> iteraot = pdfDict.getEntries().iterator(); iteraot.hasNext();) {
                                KeyValuePair node = iteraot.next();
                                colorSpaceNames.add((PdfName) node.getKey());
                                annotationList2.add((PdfObject2) node.getValue());
                            }
                        }
                    }
                }
                // Last fallback. Each XObject whose Resources holds Font replaces both lists, so
                // the last such XObject in iteration order decides the result.
                if (pdfDict == null)
                {
                    if(resource.hasKey("XObject") && (pdfDict = VariantConverter.castTo(resource.get("XObject"), PdfDictionary.class)) instanceof PdfDictionary)
                    {
                        for (Iterator<KeyValuePair> iteraot = pdfDict.getEntries().iterator(); iteraot.hasNext();)
                        {
                            KeyValuePair node = iteraot.next();
                            if (node.getValue() instanceof PdfReference2)
                            {
                                PdfReference2 ref = VariantConverter.castTo(node.getValue(), PdfReference2.class);
                                // Reassigning pdfDict does not disturb the loop, because the
                                // iterator was taken from the original XObject dictionary.
                                if ((pdfDict = (PdfDictionary) (VariantConverter.castTo(ref.getObject(),PdfDictionary.class))).hasKey("Resources"))
                                {
                                    pdfDict = VariantConverter.castTo(pdfDict.get("Resources"), PdfDictionary.class);
                                    if (pdfDict != null && pdfDict.hasKey("Font"))
                                    {
                                        this.colorSpaceNames = new List();
                                        this.annotationList2 = new List();
                                        PdfDictionary dict = VariantConverter.castTo(pdfDict.get("Font"), PdfDictionary.class);
                                        // The XObject's Font may itself be a reference. If it
                                        // resolves to nothing, dict stays null here.
                                        if(dict == null)
                                        {
                                            PdfReference2 ref1 = VariantConverter.castTo(pdfDict.get("Font"),PdfReference2.class);
                                            if(ref1 !=null) {dict =  VariantConverter.castTo((ref1.getObject()),PdfDictionary.class);}
                                        }
                                        for (Iterator<KeyValuePair> itera = dict.getEntries().iterator(); itera.hasNext();) {
                                            node = itera.next();
                                            ((List) this.colorSpaceNames).add(node.getKey());
                                            ((List) this.annotationList2).add(node.getValue());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else if (resource == null) {
                //Here, handle the case which the resource of page is a reference to a resource dictionary
                PdfReference2 resReference = VariantConverter.castTo(pagedic.get("Resources"), PdfReference2.class);
                if (resReference != null && resReference.getObject() instanceof PdfDictionary) {
                    PdfDictionary referenceResource = VariantConverter.castTo(resReference.getObject(), PdfDictionary.class);
                    if (referenceResource.get("Font") instanceof PdfDictionary) {
                        PdfDictionary fontDic = VariantConverter.castTo(referenceResource.get("Font"), PdfDictionary.class);
                        if (fontDic != null) {
                            colorSpaceNames = new List();
                            annotationList2 = new List();
                            for (Iterator<KeyValuePair> iteraot = fontDic.getEntries().iterator(); iteraot.hasNext(); ) {
                                KeyValuePair node = iteraot.next();
                                ((List) colorSpaceNames).add(node.getKey());
                                ((List) annotationList2).add(node.getValue());
                            }
                        }
                    }
                    else if (referenceResource.get("Font") instanceof PdfReference2) {
                        PdfDictionary pageDic = VariantConverter.castTo(((VariantConverter.castTo(referenceResource.get("Font"), PdfReference2.class)).getObject()), PdfDictionary.class);
                        if (pageDic != null) {
                            colorSpaceNames = new List();
                            annotationList2 = new List();
                            for (Iterator<KeyValuePair> iteraot = pageDic.getEntries().iterator(); iteraot.hasNext(); ) {
                                KeyValuePair node = iteraot.next();
                                colorSpaceNames.add((PdfName) node.getKey());
                                annotationList2.add((PdfObject2) node.getValue());
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Uses the page's own Resources when present. Otherwise it uses only the immediate Parent
     * node's Resources, and that Parent may be a reference or an inline dictionary. Ancestors
     * above the Parent are not searched.
     */
    public void loadFonts() throws com.spire.ms.System.Exception {
        if (getPageDictionary().hasKey("Resources")) {
            PdfDictionary pagedic = getPageDictionary();
            loadFontsFromResources(pagedic);
        } else {
            PdfDictionary pageTreeRoot = null;
            if (getPageDictionary().hasKey("Parent")) {
                if (getPageDictionary().get("Parent") instanceof PdfReference2) {
                    pageTreeRoot = VariantConverter.castTo(
                            (VariantConverter.castTo(getPageDictionary().get("Parent"),
                                    PdfReference2.class).getObject()),
                            PdfDictionary.class);
                } else if (getPageDictionary().get("Parent") instanceof PdfDictionary) {
                    pageTreeRoot = VariantConverter.castTo(getPageDictionary().get("Parent"),
                            PdfDictionary.class);
                }
                // With no Resources on the page or its Parent, nothing is loaded and the font
                // lists keep their previous values.
                if (pageTreeRoot != null && pageTreeRoot.hasKey("Resources")) {
                    loadFontsFromResources(pageTreeRoot);
                }
            }
        }
    }
}
