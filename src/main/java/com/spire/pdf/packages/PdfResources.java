/*
 * Wraps a page resource dictionary whose sub-dictionaries (Font, XObject, ColorSpace, Pattern,
 * Properties, ProcSet and others) are created on demand and may be stored inline or as indirect
 * references. getResourceName is the main entry point: it looks an object up in a cached
 * object-to-name map seeded from the Font dictionary and, for an unknown object, makes a random
 * GUID name, records it, and lets addByType pick the add method for the object's kind. A separate
 * properties dictionary mirrors the Properties entry and backs the layer lookups.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.pdf.colorspace.PdfColorSpaces;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.interfacess.IPdfWrapper;

import java.util.Iterator;

public class PdfResources extends PdfDictionary {
    /**
     * Layer properties keyed by name; taken from the Properties entry when the wrapped dictionary
     * has one, otherwise empty, and written back under Properties by addProperty and
     * removeProperty.
     */
    private PdfDictionary properties;

    /**
     * The prefix of the names the second PDF writer gives the objects of a kind (NodeBase.buildLabel
     * adds the kind's running count): the kind's own name.
     */
    public static String getKindPrefix(NodeKind kind) {
        return kind.name();
    }
    /**
     * Cache from resource object to its name; null until getObjectNames first runs, and extended
     * afterwards by getResourceName.
     */
    private Dictionary<PdfObject2, PdfName2> objectNames;

    /**
     * Skips an object already present in the type's sub-dictionary, compared by identity after
     * dereferencing, and otherwise stores it under a new random name. That name is neither
     * returned nor added to the object-name map.
     */
    public void addResource(PdfObject2 resource,
                                   ResourceType resourceType) throws Exception {
        if (containsResource(resource, resourceType)) {
            return;
        }

        PdfDictionary resourceDictionary = resourceDictionary(resourceType);
        String resourceName = newResourceName();
        resourceDictionary.setPrimitive(resourceName, resource);
    }

    /**
     * Adds nothing when the wrapper holds no element. The sub-dictionary is created on first use,
     * and the entry is an indirect reference to the element.
     */
    private void addTransparency(TransparencyState transparancy,
                                        PdfName2 name) {
        PdfObject2 wrapped = VariantConverter.castTo(transparancy, IPdfWrapper.class).getElement();
        if (wrapped != null) {
            PdfDictionary transparenseStateDictionary = VariantConverter.castTo(get(""), PdfDictionary.class);

            if (transparenseStateDictionary == null) {
                transparenseStateDictionary = new PdfDictionary();
                setPrimitive("", transparenseStateDictionary);
            }

            transparenseStateDictionary.putItem(name, new PdfReference2(wrapped));
        }
    }

    /**
     * When XObject is stored as a reference rather than inline, a new inline dictionary takes its
     * place and the entries of the referenced dictionary are copied into it. When XObject is
     * absent entirely, the copied-from dictionary is empty and the new inline one starts empty.
     */
    private void addFormXObject(PdfFormXObject formXObject,
                                       PdfName2 name) throws Exception {
        PdfDictionary xObjects = VariantConverter.castTo(get("XObject"), PdfDictionary.class);

        PdfReference2 r = VariantConverter.castTo(get("XObject"), PdfReference2.class);
        PdfDictionary dictionary = new PdfDictionary();

        if (xObjects == null && r != null) {
            PdfDictionary d = VariantConverter.castTo(r.getObject(), PdfDictionary.class);
            dictionary = d;
        }

        if (xObjects == null) {
            xObjects = new PdfDictionary();
            setPrimitive("XObject", xObjects);

            Iterator enumerator = dictionary.getEntries().iterator();

            for (; enumerator.hasNext(); ) {
                KeyValuePair<PdfName2, PdfObject2> entry = (KeyValuePair<PdfName2, PdfObject2>) enumerator.next();
                xObjects.putItem(entry.getKey(), VariantConverter.castTo(entry.getValue(), PdfReference2.class));
            }
        }

        xObjects.putItem(name, new PdfReference2(formXObject.getElement()));
    }

    /**
     * Unlike addImage and addFormXObject, a referenced XObject dictionary is written into directly
     * instead of being copied inline.
     */
    private void addTemplate(PdfTemplate template,
                                    PdfName2 name) {
        PdfDictionary xObjects = null;
        if (get("XObject") instanceof PdfReference2) {
            xObjects = VariantConverter.castTo(VariantConverter.castTo(get("XObject"), PdfReference2.class).getObject(), PdfDictionary.class);
        } else {
            xObjects = VariantConverter.castTo(get("XObject"), PdfDictionary.class);
        }

        if (xObjects == null) {
            xObjects = new PdfDictionary();
            setPrimitive("XObject", xObjects);
        }

        xObjects.putItem(name, new PdfReference2(template.getElement()));
    }

    /**
     * Writes the properties dictionary back under Properties on each call, so resources whose
     * properties started empty gain that entry with the first layer.
     */
    public void addProperty(String layerName,
                                   PdfReference2 layerRef) {
        this.properties.setPrimitive(layerName, layerRef);
        setPrimitive("Properties", properties);
    }

    public void removeResource(String resourceName,
                                      ResourceType resourceType) {
        PdfDictionary resourceDictionary = resourceDictionary(resourceType);
        resourceDictionary.remove(resourceName);
    }

    /**
     * Starts with an empty properties dictionary and replaces it with the existing Properties
     * entry when the key is present.
     */
    public PdfResources(PdfDictionary dictionary) {
        super(dictionary);
        properties = new PdfDictionary();

        if (dictionary.hasKey("Properties")) {
            properties = VariantConverter.castTo(dictionary.get("Properties"), PdfDictionary.class);
        }
    }

    private void addPattern(PdfBrush pattern, PdfName2 name) {
        PdfObject2 wrapped = VariantConverter.castTo(pattern, IPdfWrapper.class).getElement();

        if (wrapped != null) {
            PdfDictionary patternDictionary = VariantConverter.castTo(get("Pattern"), PdfDictionary.class);

            if (patternDictionary == null) {
                patternDictionary = new PdfDictionary();
                setPrimitive("Pattern", patternDictionary);
            }

            patternDictionary.putItem(name, new PdfReference2(wrapped));
        }
    }

    /**
     * Handles an XObject entry the same way addFormXObject does, then adds the image element as an
     * indirect reference.
     */
    private void addImage(PdfImage image, PdfName2 name) {
        PdfDictionary xObjects = VariantConverter.castTo(get("XObject"), PdfDictionary.class);

        PdfReference2 r = VariantConverter.castTo(get("XObject"), PdfReference2.class);
        PdfDictionary dictionary = new PdfDictionary();
        if (xObjects == null && r != null) {
            PdfDictionary d = VariantConverter.castTo(r.getObject(), PdfDictionary.class);
            dictionary = d;
        }

        if (xObjects == null) {
            xObjects = new PdfDictionary();
            setPrimitive("XObject", xObjects);

            Iterator enumerator = dictionary.getEntries().iterator();

            for (; enumerator.hasNext(); ) {
                KeyValuePair<PdfName2, PdfObject2> entry = (KeyValuePair<PdfName2, PdfObject2>) enumerator.next();
                xObjects.putItem(entry.getKey(), VariantConverter.castTo(entry.getValue(), PdfReference2.class));
            }
        }

        xObjects.putItem(name, new PdfReference2(image.getElement()));
    }

    private Dictionary<PdfObject2, PdfName2> objectNameMap() {
        return getObjectNames();
    }

    /**
     * Built once, on the first call, from the Font sub-dictionary only, dereferencing both the
     * sub-dictionary and each entry so that the keys are the font objects themselves; an entry F1
     * pointing at object 12 yields object 12 mapped to F1. Later calls return the cached map even
     * after the dictionary has changed.
     */
    public Dictionary<PdfObject2, PdfName2> getObjectNames() {
        if (objectNames == null) {
            objectNames = new Dictionary<PdfObject2, PdfName2>();

            PdfObject2 fonts = get("Font");

            if (fonts != null) {
                PdfReference2 r = VariantConverter.castTo(fonts, PdfReference2.class);
                PdfDictionary fnt = VariantConverter.castTo(fonts, PdfDictionary.class);

                if (r != null) {
                    PdfObject2 of = PdfObjectUtil.dereference(fonts);
                    fnt = VariantConverter.castTo(of, PdfDictionary.class);
                }

                if (fnt != null) {
                    for (KeyValuePair<PdfName2, PdfObject2> entry : fnt.getEntries()) {
                        PdfObject2 pdfObject = null;

                        pdfObject = PdfObjectUtil.dereference(entry.getValue());

                        PdfName2 pdfName = entry.getKey();

                        objectNames.set_Item(pdfObject, pdfName);
                    }
                }
            }
        }

        return objectNames;
    }

    /**
     * Creates empty resources that have their own empty properties dictionary.
     */
    public PdfResources() {
        properties = new PdfDictionary();
    }

    /**
     * A ColorSpace entry stored as a reference is followed and its target dictionary written to; a
     * missing entry is created inline. The new entry is an indirect reference to the color space
     * element.
     */
    public void addColorSpace(PdfColorSpaces colorSpace, PdfName2 name) {
        PdfDictionary colorDictionary = null;

        PdfObject2 colorSpaces = get("ColorSpace");
        if (colorSpaces != null) {
            PdfReference2 r = VariantConverter.castTo(colorSpaces, PdfReference2.class);
            colorDictionary = VariantConverter.castTo(colorSpaces, PdfDictionary.class);

            if (r != null) {
                PdfObject2 of = PdfObjectUtil.dereference(colorSpaces);
                colorDictionary = VariantConverter.castTo(of, PdfDictionary.class);
            }
        } else {
            colorDictionary = new PdfDictionary();

            setPrimitive("ColorSpace", colorDictionary);
        }

        colorDictionary.putItem(name, new PdfReference2(colorSpace.getElement()));
    }

    /**
     * Names are random GUID strings, so every call gives a fresh name instead of a running count.
     */
    private String newResourceName() {
        return Guid.randomGuid().toString();
    }

    /**
     * Follows a referenced Font dictionary or creates an inline one. FontReplacer calls this with
     * the name of the font it is replacing.
     */
    public void addFont(PdfFontBase font, PdfName2 name) {
        PdfDictionary fontDictionary = null;

        PdfObject2 fonts = get("Font");
        if (fonts != null) {
            PdfReference2 r = VariantConverter.castTo(fonts, PdfReference2.class);
            fontDictionary = VariantConverter.castTo(fonts, PdfDictionary.class);

            if (r != null) {
                PdfObject2 of = PdfObjectUtil.dereference(fonts);
                fontDictionary = VariantConverter.castTo(of, PdfDictionary.class);
            }
        } else {
            fontDictionary = new PdfDictionary();

            setPrimitive("Font", fontDictionary);
        }

        fontDictionary.putItem(name, new PdfReference2(font.getElement()));
    }

    /**
     * The argument is cast to IPdfWrapper to get its element, so it must be a dictionary that also
     * implements that interface, or a ClassCastException is thrown.
     */
    public void addColorSpace(PdfDictionary colorSpace, PdfName2 name) {
        PdfDictionary colorDictionary = null;

        PdfObject2 colorSpaces = get("ColorSpace");
        if (colorSpaces != null) {
            PdfReference2 r = VariantConverter.castTo(colorSpaces, PdfReference2.class);
            colorDictionary = VariantConverter.castTo(colorSpaces, PdfDictionary.class);

            if (r != null) {
                PdfObject2 of = PdfObjectUtil.dereference(colorSpaces);
                colorDictionary = VariantConverter.castTo(of, PdfDictionary.class);
            }
        } else {
            colorDictionary = new PdfDictionary();

            setPrimitive("ColorSpace", colorDictionary);
        }

        colorDictionary.putItem(name, new PdfReference2(((IPdfWrapper) colorSpace).getElement()));
    }

    /**
     * Compares by reference identity after dereferencing each entry, so an equal but distinct
     * object counts as absent.
     */
    private boolean containsResource(PdfObject2 resource,
                                     ResourceType resourceType) throws Exception {
        PdfDictionary dictionary = resourceDictionary(resourceType);

        for (KeyValuePair<PdfName2, PdfObject2> entry : dictionary.getEntries()) {
            PdfObject2 pdfObject = PdfObjectUtil.dereference(entry.getValue());

            if (resource == pdfObject) {
                return true;
            }
        }

        return false;
    }

    /**
     * Removes only the first matching object-to-name mapping; the sub-dictionary entry stays. The
     * loop walks objectNames directly, so getObjectNames or getResourceName must have built the
     * map first.
     */
    public void removeName(String resourceName) {
        PdfObject2 key = null;
        for (KeyValuePair<PdfObject2, PdfName2> pair : objectNames) {
            if (PdfName2.isSameName(pair.getValue(), new PdfName2(resourceName))) {
                key = pair.getKey();
                break;
            }
        }

        if (key != null) {
            objectNames.removeItemByKey(key);
        }
    }

    /**
     * Returns the key of the first property whose value equals layerRef, or an empty string when
     * none does.
     */
    public String findPropertyName(PdfObject2 layerRef) {
        String propertyName = "";

        Iterator enumerator = this.properties.getKeys().iterator();

        for (; enumerator.hasNext(); ) {
            PdfName2 key = (PdfName2) enumerator.next();

            if ((((boolean) properties.getItem(key).equals(layerRef)))) {
                propertyName = key.getName();
                break;
            }
        }

        return propertyName;
    }

    /**
     * Maps each resource type to its sub-dictionary key and reads that entry without following
     * references; a type not listed throws IllegalArgumentException.
     */
    private PdfDictionary resourceDictionary(ResourceType resourceType) {
        if (ResourceType.DEFAULT == resourceType) {
            return (VariantConverter.castTo(this.get(""), PdfDictionary.class));
        }
        if (ResourceType.COLOR_SPACE == resourceType) {
            return (VariantConverter.castTo(this.get("ColorSpace"), PdfDictionary.class));
        }
        if (ResourceType.PATTERN == resourceType) {
            return (VariantConverter.castTo(this.get("Pattern"), PdfDictionary.class));
        }
        if (ResourceType.SHADING == resourceType) {
            return (VariantConverter.castTo(this.get("Shading"), PdfDictionary.class));
        }
        if (ResourceType.XOBJECT == resourceType) {
            return (VariantConverter.castTo(this.get("XObject"), PdfDictionary.class));
        }
        if (ResourceType.FONT == resourceType) {
            return (VariantConverter.castTo(this.get("Font"), PdfDictionary.class));
        }
        if (ResourceType.PROPERTIES == resourceType) {
            return (VariantConverter.castTo(this.get("Properties"), PdfDictionary.class));
        }
        throw new IllegalArgumentException(ExceptionText.getMessage(""));
    }

    /**
     * Looks the name up in the type's sub-dictionary; getResource makes this same call.
     */
    public PdfObject2 findResource(String resourceName,
                                          ResourceType resourceType) {
        PdfDictionary resourceDictionary = resourceDictionary(resourceType);
        PdfObject2 resource = resourceDictionary.get(resourceName);

        return resource;
    }

    public PdfObject2 getResource(String resourceName,
                                         ResourceType resourceType) {
        return findResource(resourceName, resourceType);
    }

    /**
     * Tries the kinds in a fixed order and adds the object to the first that matches: named font,
     * template, image, brush, transparency state, color space, form XObject, then a plain
     * dictionary treated as a color space. A font whose name is blank falls through to the later
     * checks. An exception from addFormXObject ends the call without rethrowing.
     */
    private void addByType(IPdfWrapper obj, PdfName2 name) {
        PdfFontBase font = VariantConverter.castTo(obj, PdfFontBase.class);

        if (font != null && StringHelper.trimWhitespace(font.getName()).length() > 0) {
            addFont(font, name);
            return;
        }

        PdfTemplate template = VariantConverter.castTo(obj, PdfTemplate.class);

        if (template != null) {
            addTemplate(template, name);
            return;
        }

        PdfImage image = VariantConverter.castTo(obj, PdfImage.class);

        if (image != null) {
            addImage(image, name);
            return;
        }

        PdfBrush brush = VariantConverter.castTo(obj, PdfBrush.class);

        if (brush != null) {
            addPattern(brush, name);
            return;
        }

        TransparencyState state = VariantConverter.castTo(obj, TransparencyState.class);
        if (state != null) {
            addTransparency(state, name);
            return;
        }

        PdfColorSpaces colorSpace = VariantConverter.castTo(obj, PdfColorSpaces.class);
        if (colorSpace != null) {
            addColorSpace(colorSpace, name);
            return;
        }

        PdfFormXObject xObject = VariantConverter.castTo(obj, PdfFormXObject.class);
        if (xObject != null) {
            try {
                addFormXObject(xObject, name);
                return;
            } catch (Exception e) {
                return;
            }
        }

        PdfDictionary colorSpaceDict = VariantConverter.castTo(obj, PdfDictionary.class);
        if (colorSpaceDict != null) {
            addColorSpace(colorSpaceDict, name);
            return;
        }
    }

    /**
     * A null argument throws NullPointerException. A known element returns its cached name
     * unchanged; a font already mapped to F1 returns F1.
     */
    public PdfName2 getResourceName(IPdfWrapper obj) {
        if (obj == null) {
            throw new NullPointerException("obj");
        }

        PdfObject2 element = obj.getElement();

        PdfName2 result = null;

        if (objectNameMap().containsKey(element)) {
            result = objectNameMap().get_Item(element);
        }

        // Unknown object: register it under a fresh name
        if (result == null) {
            String name = newResourceName();
            result = new PdfName2(name);
            objectNameMap().set_Item(element, result);
            addByType(obj, result);
        }

        return result;
    }

    /**
     * Matches on the Name string of each layer dictionary, following references, and returns the
     * properties key of the first match; a key OC1 whose dictionary has Name Background is
     * returned for Background. Entries that are neither dictionaries nor references, or that lack
     * a string Name, are skipped, and no match returns an empty string.
     */
    public String findLayerName(String layerName) {
        String name = "";
        Iterator enumerator = this.properties.getKeys().iterator();

        for (; enumerator.hasNext(); ) {
            PdfName2 key = (PdfName2) enumerator.next();

            PdfObject2 layer = this.properties.getItem(key);
            PdfDictionary layerRef = null;

            if (layer instanceof PdfDictionary) {
                layerRef = VariantConverter.castTo(layer, PdfDictionary.class);
            } else if (layer instanceof PdfReference2) {
                PdfReference2 dr = VariantConverter.castTo(layer, PdfReference2.class);
                layerRef = VariantConverter.castTo(dr.getObject(), PdfDictionary.class);
            }

            if (layerRef != null) {
                if (layerRef.get("Name") instanceof PdfString) {
                    if (StringHelper.sameOrEqual(VariantConverter.castTo(layerRef.get("Name"), PdfString.class).getStringValue(), layerName)) {
                        name = key.getName();
                        break;
                    }
                }
            }
        }

        return name;
    }

    /**
     * Writes Properties back after the removal so the wrapped dictionary matches the field.
     */
    public void removeProperty(String layerName) {
        this.properties.remove(layerName);

        setPrimitive("Properties", this.properties);
    }

    /**
     * Creates the ProcSet array on first use and adds each name only once; calling twice with PDF
     * leaves a single /PDF.
     */
    public void addProcSet(String name) {
        if (name == null) {
            throw new NullPointerException(NullArgumentMessage.getMessage(""));
        }

        PdfArray procSet = VariantConverter.castTo(get("ProcSet"), PdfArray.class);

        if (procSet == null) {
            procSet = new PdfArray();

            setPrimitive("ProcSet", procSet);
        }

        PdfName2 procName = new PdfName2(name);

        if (!procSet.contains(procName)) {
            procSet.add(procName);
        }
    }

}
