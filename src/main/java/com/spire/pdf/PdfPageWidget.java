package com.spire.pdf;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.packages.FloatDimension;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfResources;
import com.spire.pdf.packages.VariantConverter;

import java.awt.geom.Dimension2D;

/**
 * A page read from an existing document: its page dictionary, resolved through the document's
 * cross-reference table. Its size and origin are those of its media box (ISO 32000-1, 7.7.3.3,
 * inherited from the page tree where the page has none), US Letter when no media box is given.
 */
public class PdfPageWidget extends PdfPageBase {
    /**
     * US Letter in points at 72 per inch: 8.5 by 11 inches.
     */
    private static final float LETTER_WIDTH = 612f;
    private static final float LETTER_HEIGHT = 792f;

    private final PdfDocumentBase document;
    private boolean resourcesRead;

    public PdfPageWidget(PdfDocumentBase document, PdfObjectUtil crossTable, PdfDictionary dictionary) {
        super(dictionary, crossTable);
        // A document is required, because getDocument and getPageLayerDefines read it.
        if (document == null) {
            throw new NullPointerException("document");
        }
        this.document = document;
    }

    @Override
    public PdfDocumentBase getDocument() {
        return document;
    }

    /** The page's media box as [llx lly urx ury], or null when neither the page nor its parents have one. */
    private float[] getMediaBox() {
        PdfArray box = VariantConverter.castTo(
                getPageDictionary().findInherited(getCrossTable(), "MediaBox", "Parent"), PdfArray.class);
        // A box with fewer than four entries counts as absent, so the page falls back to Letter.
        if (box == null || box.size() < 4) {
            return null;
        }
        float[] values = new float[4];
        for (int i = 0; i < 4; i++) {
            // An entry that does not resolve to a number reads as 0 rather than failing.
            PdfNumber number = VariantConverter.castTo(getCrossTable().resolveObject(box.get(i)), PdfNumber.class);
            values[i] = number == null ? 0f : number.floatValue();
        }
        return values;
    }

    @Override
    public Dimension2D getSize() {
        float[] box = getMediaBox();
        if (box == null) {
            return new FloatDimension(LETTER_WIDTH, LETTER_HEIGHT);
        }
        // abs and min accept corners in either order. For example, [612 792 0 0] gives the same
        // 612 by 792 size and (0,0) origin as [0 0 612 792].
        return new FloatDimension(Math.abs(box[2] - box[0]), Math.abs(box[3] - box[1]));
    }

    @Override
    public FloatPoint getOrigin() {
        float[] box = getMediaBox();
        if (box == null) {
            return new FloatPoint(0f, 0f);
        }
        return new FloatPoint(Math.min(box[0], box[2]), Math.min(box[1], box[3]));
    }

    /**
     * The page's resources: those it has or inherits from the page tree (ISO 32000-1, 7.7.3.4), read
     * once and kept in the page dictionary; new ones, as on a new page, where it has none.
     */
    @Override
    public PdfResources getResources() {
        if (!resourcesRead) {
            // The flag is set before the lookup, so a page with no resources is searched only
            // once.
            resourcesRead = true;
            PdfDictionary resources = VariantConverter.castTo(
                    getCrossTable().resolveObject(getPageDictionary().findInherited(getCrossTable(), "Resources", "Parent")), PdfDictionary.class);
            if (resources != null) {
                PdfResources pageResources = new PdfResources(resources);
                // The page dictionary then holds the resources under its own Resources key, also
                // where they were inherited from a parent node.
                getPageDictionary().setProperty("Resources", pageResources);
                setResources(pageResources);
            }
        }
        return super.getResources();
    }

    /** An entry of the page dictionary, resolved. */
    public PdfObject2 getItem(String key) {
        return getCrossTable().resolveObject(getPageDictionary().get(key));
    }

    /** The page dictionary itself. */
    public PdfObject2 getObject() {
        return getPageDictionary();
    }

    /** The cross-reference table the page's objects are resolved through. */
    public PdfObjectUtil getPageObject() {
        return getCrossTable();
    }

    /**
     * Returns the same cross-reference table as getPageObject.
     */
    public PdfObjectUtil getObjectSaver() {
        return getCrossTable();
    }

    /** The page's Annots array, resolved; null when the page has none. */
    public PdfArray getAnnotationArray() {
        if (!getPageDictionary().hasKey("Annots")) {
            return null;
        }
        return VariantConverter.castTo(getCrossTable().resolveObject(getPageDictionary().get("Annots")), PdfArray.class);
    }

    public PdfArray getAnnotationsArray() {
        return getAnnotationArray();
    }

    public PdfArray getAnnotations() {
        return getAnnotationArray();
    }

    /** The dictionaries of the page's annotations. */
    public List<PdfDictionary> getAnnotationDictionaries() {
        List<PdfDictionary> result = new List<PdfDictionary>();
        PdfArray annots = getAnnotationArray();
        // A page without Annots yields an empty list. Entries that do not resolve to a dictionary
        // are skipped.
        if (annots != null) {
            for (int i = 0; i < annots.size(); i++) {
                PdfDictionary annotation = VariantConverter.castTo(getCrossTable().resolveObject(annots.get(i)), PdfDictionary.class);
                if (annotation != null) {
                    result.add(annotation);
                }
            }
        }
        return result;
    }

    /**
     * The optional content groups the page's content names in its resources' Properties (ISO 32000-1,
     * 8.11.4.2): each with its name, the name the content uses, and whether the document's default
     * configuration shows it (it is not in the OFF array of OCProperties' D).
     */
    public List<PageLayerDefine> getPageLayerDefines() {
        List<PageLayerDefine> result = new List<PageLayerDefine>();
        PdfDictionary resources = VariantConverter.castTo(
                getCrossTable().resolveObject(getPageDictionary().findInherited(getCrossTable(), "Resources", "Parent")), PdfDictionary.class);
        PdfDictionary properties = resources == null ? null
                : VariantConverter.castTo(getCrossTable().resolveObject(resources.get("Properties")), PdfDictionary.class);
        // No Properties in the resources, inherited or the page's own, gives an empty list.
        if (properties == null) {
            return result;
        }
        PdfArray off = null;
        // Without a catalog, OCProperties or its D entry, every group counts as displayed.
        PdfDictionary ocProperties = document.getCatalog() == null ? null
                : VariantConverter.castTo(getCrossTable().resolveObject(document.getCatalog().get("OCProperties")), PdfDictionary.class);
        if (ocProperties != null) {
            PdfDictionary defaults = VariantConverter.castTo(getCrossTable().resolveObject(ocProperties.get("D")), PdfDictionary.class);
            if (defaults != null) {
                off = VariantConverter.castTo(getCrossTable().resolveObject(defaults.get("OFF")), PdfArray.class);
            }
        }
        for (Object key : properties.getKeys()) {
            // Dictionary keys are expected to be names; any other key type throws
            // ClassCastException.
            PdfName2 name = (PdfName2) key;
            PdfDictionary group = VariantConverter.castTo(getCrossTable().resolveObject(properties.get(name.getName())), PdfDictionary.class);
            if (group == null) {
                continue;
            }
            PdfObject2 title = getCrossTable().resolveObject(group.get("Name"));
            // The group's Name is used when it is a string; otherwise the resource name stands in.
            String id = title instanceof com.spire.pdf.packages.PdfString
                    ? ((com.spire.pdf.packages.PdfString) title).getStringValue() : name.getName();
            boolean displayed = true;
            if (off != null) {
                for (int i = 0; i < off.size(); i++) {
                    // A group is off only when an OFF entry resolves to this very object; equal
                    // content in a different object does not count.
                    if (getCrossTable().resolveObject(off.get(i)) == group) {
                        displayed = false;
                        break;
                    }
                }
            }
            result.add(new PageLayerDefine(id, name.getName(), displayed));
        }
        return result;
    }
}
