/*
 * Builds and keeps the annotation objects of one PDF page, holding the page's "Annots" array in
 * step with the in-memory list. The constructor walks the page's raw annotation dictionaries. For
 * each one, createAnnotation reads Subtype, Rect and Contents, classifies the entry through
 * getAnnotationType and the subtypeNames index, and passes it to one of the small create*
 * factories, each of which binds its result to the shared page field. The add, insert and remove
 * overrides update the page dictionary or unregister the annotation from the page before
 * delegating to the base collection. The text lookups all compare each annotation's getText value.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.annotations.PdfAnnotation;
import com.spire.pdf.annotations.PdfAnnotationCollection;
import com.spire.pdf.annotations.PdfAnnotationWidget;
import com.spire.pdf.annotations.PdfAttachmentAnnotationWidget;
import com.spire.pdf.annotations.PdfFreeTextAnnotationWidget;
import com.spire.pdf.annotations.PdfLineAnnotationWidget;
import com.spire.pdf.annotations.PdfPopupAnnotationWidget;
import com.spire.pdf.annotations.PdfRubberStampAnnotationWidget;
import com.spire.pdf.annotations.PdfTextAnnotationWidget;
import com.spire.pdf.annotations.PdfTextMarkupAnnotation;
import com.spire.pdf.annotations.PdfTextWebLinkAnnotationWidget;
import com.spire.pdf.annotations.PdfUriAnnotationWidget;

import java.util.Iterator;

/**
 * Annotation list tied to a single page; the page field must be set before any factory or mutating
 * method runs, which the constructor does before it parses anything.
 */
public class PageAnnotationCollection extends PdfAnnotationCollection {
    /**
     * getAnnotationType switches on the position a lowercased Subtype name has in this index, so
     * the order of entries is part of the logic. Position 1 is "text", 5 is "line", 8 is
     * "underline" and 13 is "Link"; inserting or reordering an entry shifts every case number in
     * that switch.
     */
    private static final StringIndex subtypeNames = new StringIndex(
            MessageStrings.getMessage(""), "text", TypeMessages.getMessage(""), MessageStrings.getMessage(""),
            TypeMessages.getMessage(""), "line", MessageStrings.getMessage(""), TypeMessages.getMessage(""),
            "underline", MessageStrings.getMessage(""), TypeMessages.getMessage(""), MessageStrings.getMessage(""),
            TypeMessages.getMessage(""), "Link");

    /**
     * Shared by every factory, which calls setPage on what it builds, and by addAnnotation,
     * insertAnnotation and the remove methods, which read or edit this page's dictionary.
     */
    private PdfPageBase page;

    /**
     * Throws IllegalArgumentException when isNameUnique finds another annotation in this
     * collection with the same text; it is reached through ensureUniqueNameFor from the listener
     * that createAnnotation registers.
     */
    private void ensureUniqueName(String enteredName) {
        if (!isNameUnique(enteredName)) {
            throw new IllegalArgumentException(TypeMessages.getMessage(""));
        }
    }

    /**
     * Gathers every annotation's text, then appends a growing counter starting at 0 until the
     * candidate is absent. Example: with "Note" and "Note0" present, "Note" and "Note0" are
     * rejected and "Note1" is returned; if the standard text is not taken, it comes back
     * unchanged.
     */
    public String generateUniqueText(String standard) {
        List<String> annoNames = new List<String>();
        Iterator i;
        for (i = getList().iterator(); i.hasNext(); ) {
            PdfAnnotation aR = ((PdfAnnotation) i.next());
            annoNames.add(aR.getText());
        }

        int index = 0;
        String name = standard;
        while (annoNames.indexOf(name) != -1) {
            name = standard + (index++);
        }
        return name;
    }

    /**
     * Shared by the HIGHLIGHT, STRIKE_OUT, SQUIGGLY and UNDERLINE kinds; the FloatRect bounds are
     * converted to a Rectangle2D, which is the form the PdfTextMarkupAnnotation2 constructor
     * takes.
     */
    private PdfAnnotation createWidget(PdfDictionary dict, PdfObjectUtil crossTable, FloatRect boundaries) {
		PdfAnnotationWidget annotationWidget = new PdfTextMarkupAnnotation2(dict, crossTable, FloatRect.toRectangle2D(boundaries));
		annotationWidget.setPage(page);
		return annotationWidget;
	}
    
    /**
     * Used for the INDEX kind; builds a new PdfTextMarkupAnnotation and binds it to the page.
     */
    private PdfAnnotation createMarkupAnnotationG(PdfDictionary dict, PdfObjectUtil crossTable) {
		PdfAnnotation annotation = new PdfTextMarkupAnnotation();
		annotation.setPage(page);
		return annotation;
	}
    
    /**
     * Called from the LAUNCH branch of createAnnotation with the file string read from the launch
     * action as its text.
     */
    private PdfAnnotation createFileAttachment(PdfDictionary dict, PdfObjectUtil crossTable, FloatRect boundaries, String text) {
		PdfAnnotation annotation = new AnnotationValueWidget(dict, crossTable, FloatRect.toRectangle2D(boundaries), text);
		annotation.setPage(page);
		return annotation;
	}
    
    /**
     * Used for the SOUND kind; the bounds are converted to a Rectangle2D before the widget is
     * built from the raw dictionary.
     */
    private PdfAnnotation createSoundWidget(PdfDictionary dict, PdfObjectUtil crossTable, FloatRect boundaries) {
		PdfAnnotationWidget annotationWidget = new SoundAnnotationWidget(dict, crossTable, FloatRect.toRectangle2D(boundaries));
		annotationWidget.setPage(page);
		return annotationWidget;
	}
    
    /**
     * Rejects a null page before anything else, because every later step reads its annotation
     * array and cross table.
     */
    public PageAnnotationCollection(PdfPageBase page) {
        super();
        if (page == null) {
            throw new IllegalArgumentException("page");
        }
        this.page = page;
        // The raw entry count is taken once. An entry for which createAnnotation returns null,
        // such as one without a Rect array or with an unrecognised kind, is skipped rather than
        // added.
        int cnt = page.getPageAnnotations().size();
        for (int i = 0; i < cnt; i++) {
            PdfAnnotation annot;
            // Each parsed entry goes through addAnnotation, which also checks the page's Annots
            // array before appending a reference.
            if ((annot = createAnnotation(i)) != null) {
                addAnnotation(annot);
            }
        }
        setPage(this.page);
    }
    
    /**
     * Used for the EMBEDDED kind; the caller has already dropped the first character of the target
     * string.
     */
    private PdfAnnotation createEmbeddedWidget(PdfDictionary dict, PdfObjectUtil crossTable, FloatRect boundaries, String text) {
		PdfAnnotationWidget annotationWidget = new AnnotationValueWidget(dict, crossTable, FloatRect.toRectangle2D(boundaries), text);
		annotationWidget.setPage(page);
		return annotationWidget;
	}

    /**
     * Turns raw entry number index into an annotation object, or null. Rect must be an array;
     * Contents gives the text when it is a string or a name. The kind chosen by getAnnotationType
     * picks the factory, and any widget result also gets a name-change listener.
     */
    private PdfAnnotation createAnnotation(int index) {
        PdfDictionary annotDict = VariantConverter.castTo(page.getPageAnnotations().get_Item(index), PdfDictionary.class);
        PdfAnnotation annot = null;
        PdfObjectUtil crossTable = page.getCrossTable();
        // Subtype is fetched through the inherited-object lookup rather than a plain get, and the
        // result is cast to a name; a missing or non-name value makes getAnnotationType return
        // UNKNOWN.
        PdfName2 type = VariantConverter.castTo(PdfAnnotationWidget.getInheritedObject(annotDict, crossTable, "Subtype", true), PdfName2.class);
        AnnotationKind annotationKind = getAnnotationType(type, annotDict, crossTable);

        PdfArray rect;
        // Without a Rect array there are no bounds for any factory, so null is returned at once
        // and the constructor leaves the entry out.
        if ((rect = VariantConverter.castTo(PdfObjectUtil.dereference(annotDict.get("Rect")), PdfArray.class)) == null) {
            return annot;
        }

        FloatRect bounds = rect.getBounds();
        // The text stays empty when Contents is absent or is neither a string nor a name.
        String text = "";
        if (annotDict.hasKey("Contents")) {
            PdfObject2 obj;
            if ((obj = annotDict.get("Contents")) instanceof PdfString) {
                text = VariantConverter.castTo(obj, PdfString.class).getStringValue();
            } else if (obj instanceof PdfName2) {
                text = VariantConverter.castTo(obj, PdfName2.class).getName();
            }
        }

        // Any kind without a case here, UNKNOWN included, falls to default and leaves annot null,
        // so the entry is not added to the collection.
        switch (annotationKind) {
            case GENERIC:
                annot = createGenericAnnotation(annotDict, crossTable, bounds);
                break;
            case INK:
                annot = createMarkupAnnotationI(annotDict, crossTable);
                break;
            case LINE:
                annot = createLineWidget(annotDict, crossTable, bounds, text);
                break;
            case SOUND: {
                PdfDictionary sound = VariantConverter.castTo(PdfObjectUtil.dereference(annotDict.get("Sound")), PdfDictionary.class);
                annot = createSoundWidget(annotDict, crossTable, bounds);
                break;
            }
            case TEXT:
                annot = createTextWidget(annotDict, crossTable, bounds, text);
                break;
            case FILE_ATTACHMENT: {
                // The file name comes from a string inside a nested dictionary of the annotation;
                // when that string is missing or not a string, an empty name is passed on instead.
                PdfDictionary linked = VariantConverter.castTo(PdfObjectUtil.dereference(annotDict.get("")), PdfDictionary.class);
                PdfString linkedText = VariantConverter.castTo(PdfObjectUtil.dereference(linked.get("")), PdfString.class);
                String fileName = linkedText != null ? linkedText.getStringValue() : "";
                annot = createAttachmentWidget(annotDict, crossTable, bounds, fileName);
                break;
            }
            case WEB_LINK:
                annot = createWebLinkWidget(annotDict, crossTable, text);
                break;
            case NOTE:
                annot = createMarkupAnnotationD(annotDict, crossTable);
                break;
            case INDEX:
                annot = createMarkupAnnotationG(annotDict, crossTable);
                break;
            case EMBEDDED: {
                // The target string is reached through two nested dictionaries; the widget
                // receives it minus its first character, so "xabc" becomes "abc".
                PdfString targetText = null;
                if (annotDict.hasKey("")) {
                    PdfDictionary action = VariantConverter.castTo(PdfObjectUtil.dereference(annotDict.get("")), PdfDictionary.class);
                    PdfDictionary actionTarget = VariantConverter.castTo(PdfObjectUtil.dereference(action.get("")), PdfDictionary.class);
                    targetText = VariantConverter.castTo(actionTarget.get(""), PdfString.class);
                }
                annot = createEmbeddedWidget(annotDict, crossTable, bounds, targetText.getStringValue().substring(1));
                break;
            }
            // Two layouts are read. When the entry is an indirect reference, it is resolved and
            // its parameter dictionary is searched. Otherwise the action is read as a direct
            // dictionary. In each layout the file string may be stored directly or behind a
            // reference, and annot stays null when no expected key is found.
            case LAUNCH: {
                PdfDictionary launch = null;
                PdfReference2 reference = VariantConverter.castTo(annotDict.get(""), PdfReference2.class);
                if (reference != null) {
                    launch = VariantConverter.castTo(reference.getObject(), PdfDictionary.class);
                    PdfDictionary launchParams = VariantConverter.castTo(PdfObjectUtil.dereference(launch.get("")), PdfDictionary.class);
                    // When the nested parameter dictionary is missing, the referenced dictionary
                    // itself is searched for the file string.
                    if (launchParams == null) launchParams = VariantConverter.castTo(reference.getObject(), PdfDictionary.class);
                    if (launchParams.hasKey("")) {
                        PdfString fileText = null;
                        // The file string may be stored inline or as an indirect reference, and
                        // both forms are resolved to a PdfString.
                        if (launchParams.get("") instanceof PdfString) {
                            fileText = VariantConverter.castTo(launchParams.get(""), PdfString.class);
                        } else fileText = VariantConverter.castTo(VariantConverter.castTo(launchParams.get(""), PdfReference2.class).getObject(), PdfString.class);
                        annot = createFileAttachment(annotDict, crossTable, bounds, fileText.getStringValue().toString());
                    } else if (launchParams.hasKey("")) {
                        PdfString fileText = null;
                        if (launchParams.get("") instanceof PdfString) {
                            fileText = VariantConverter.castTo(launchParams.get(""), PdfString.class);
                        } else fileText = VariantConverter.castTo(VariantConverter.castTo(launchParams.get(""), PdfReference2.class).getObject(), PdfString.class);
                        annot = createFileAttachment(annotDict, crossTable, bounds, fileText.getStringValue().toString());
                    }
                } else {
                    PdfDictionary action;
                    if (annotDict.hasKey("")
                            && (action = VariantConverter.castTo(annotDict.get(""), PdfDictionary.class)).hasKey("")) {
                        // The nested action may be stored inline or as a reference; either way it
                        // replaces action, so the string lookups below read from the inner
                        // dictionary.
                        if (action.get("") instanceof PdfDictionary) {
                            action = VariantConverter.castTo(PdfObjectUtil.dereference(action.get("")), PdfDictionary.class);
                        } else {
                            if (action.get("") instanceof PdfReference2) {
                                action = VariantConverter.castTo(VariantConverter.castTo(action.get(""), PdfReference2.class).getObject(), PdfDictionary.class);
                            }
                        }
                        PdfString fileText = VariantConverter.castTo(action.get(""), PdfString.class);
                        // A direct string is tried first, and the second key is only consulted
                        // when that lookup produced no string.
                        if (fileText == null && action.hasKey("")) {
                            if (action.get("") instanceof PdfString) {
                                fileText = VariantConverter.castTo(action.get(""), PdfString.class);
                            } else {
                                fileText = VariantConverter.castTo(VariantConverter.castTo(action.get(""), PdfReference2.class).getObject(), PdfString.class);
                            }
                        }
                        annot = createFileAttachment(annotDict, crossTable, bounds, fileText.getStringValue().toString());
                    }
                }
                break;
            }
            case POPUP:
                annot = createPopupWidget(annotDict, crossTable, bounds, text);
                break;
            case WIDGET:
                annot = createUnknownAnnotation(annotDict, crossTable);
                break;
            case URI:
                annot = createUriWidget(annotDict, crossTable, bounds, text);
                break;
            case BUTTON:
                annot = createMarkupAnnotationF(annotDict, crossTable);
                break;
            case MOVIE:
                annot = createMarkupAnnotationH(annotDict, crossTable);
                break;
            case TEXT_MARKUP:
                annot = createMarkupAnnotationJ(annotDict, crossTable, bounds);
                break;
            case FREE_TEXT:
                annot = createFreeTextWidget(annotDict, crossTable);
                break;
            case STAMP:
                annot = createRubberStampWidget(annotDict, crossTable, bounds, text);
                break;
            case HIGHLIGHT:
            case STRIKE_OUT:
            case SQUIGGLY:
            case UNDERLINE:
                annot = createWidget(annotDict, crossTable, bounds);
                break;
            case POLYLINE:
                annot = createMarkupAnnotationA(annotDict, crossTable);
                break;
            case CALLOUT:
                annot = createMarkupAnnotationB(annotDict, crossTable);
                break;
            case ARROW:
                annot = createMarkupAnnotationC(annotDict, crossTable);
                break;
            case TEXT_BOX:
                annot = createMarkupAnnotationE(annotDict, crossTable);
                break;
            default:
                break;
        }
        PdfAnnotationWidget widget;
        // For a widget, a listener is added to the class-level changeEvent; it checks an entered
        // name against this collection and throws if the name is already taken. Each widget parsed
        // adds one more listener.
        if ((widget = VariantConverter.castTo(annot, PdfAnnotationWidget.class)) != null) {
            PdfAnnotationWidget.changeEvent.add(new NameChangeListener() {
                @Override
                public void onExecute(String enteredName) {
                    PageAnnotationCollection.ensureUniqueNameFor(PageAnnotationCollection.this, enteredName);
                }
            });
        }
        return annot;
    }

    /**
     * Rejects null with a NullPointerException. When addAnnotation throws, the stack trace is
     * printed and 0 is returned, the same value as a real insertion at index 0.
     */
    @Override
    public int add(PdfAnnotation annot) {
        if (annot == null) {
            throw new NullPointerException("annotation");
        }
        // Text-markup annotations are given the page size before they are stored, so their
        // geometry is set against this page.
        if (annot instanceof PdfTextMarkupAnnotation) {
            PdfTextMarkupAnnotation markup;
            (markup = VariantConverter.castTo(annot, PdfTextMarkupAnnotation.class)).setPageSize((FloatDimension) page.getSize());
        }
        try {
            return addAnnotation(annot);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private PdfAnnotation createMarkupAnnotationJ(PdfDictionary dict, PdfObjectUtil crossTable, FloatRect boundaries) {
		PdfAnnotation annotation = new PdfTextMarkupAnnotation2(dict, crossTable, FloatRect.toRectangle2D(boundaries));
		annotation.setPage(page);
		return annotation;
	}
    
    private PdfAnnotation createMarkupAnnotationB(PdfDictionary dict, PdfObjectUtil crossTable) {
		PdfAnnotation annotation = new PdfTextMarkupAnnotation();
		annotation.setPage(page);
		return annotation;
	}
    
    private PdfAnnotation createMarkupAnnotationC(PdfDictionary dict, PdfObjectUtil crossTable) {
		PdfAnnotation annotation = new PdfTextMarkupAnnotation();
		annotation.setPage(page);
		return annotation;
	}
    
    private PdfAnnotation createTextWidget(PdfDictionary dict, PdfObjectUtil crossTable, FloatRect boundaries, String text) {
		PdfAnnotationWidget annotationWidget = new PdfTextAnnotationWidget(dict, crossTable, boundaries, text);
		annotationWidget.setPage(page);
		return annotationWidget;
	}
    
    private PdfAnnotation createGenericAnnotation(PdfDictionary dict, PdfObjectUtil crossTable, FloatRect boundaries) {
		PdfAnnotation annotation = new GenericAnnotation(dict, crossTable, FloatRect.toRectangle2D(boundaries));
		annotation.setPage(page);
		return annotation;
	}
    
    /**
     * An index at or past the current count throws IndexOutOfBoundsException; otherwise the stored
     * entry is returned as a PdfAnnotation.
     */
    @Override
    public PdfAnnotation get(int index) {
        int count;
        if ((count = getList().size()) < 0 || index >= count) {
            throw new IndexOutOfBoundsException("index");
        }

        PdfAnnotationWidget widget;
        PdfAnnotation result = VariantConverter.castTo(getList().get_Item(index), PdfAnnotation.class);
        widget = VariantConverter.castTo(result, PdfAnnotationWidget.class);

        return result;
    }

    /**
     * Binds the annotation to the page, makes sure the page's Annots array holds a reference to
     * it, then adds it to the base list and returns the index the base collection assigns.
     */
    @Override
    public int addAnnotation(PdfAnnotation annot) {
        int index = -1;

        if (annot == null) {
            throw new NullPointerException("annotation");
        }

        annot.setPage(page);

        PdfArray annots = null;
        // An existing Annots entry is resolved through the cross table, because it may be an
        // indirect reference; a page without one gets a new empty array.
        if (page.getDictionary().hasKey("Annots")) {
            try {
                annots = VariantConverter.castTo(page.getCrossTable().resolveObject(page.getDictionary().get("Annots")), PdfArray.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            annots = new PdfArray();
        }
        PdfReference2 r = new PdfReference2(annot);
        // An entry that compares equal is not appended again; annotations parsed from the page by
        // the constructor come back through this path.
        if (!annots.contains(r)) {
	        annots.add(new PdfReference2(annot));
	        // Writing the array back is what links a newly created array into the page dictionary.
	        page.getDictionary().setItem("Annots", annots);
        }

        index = super.addAnnotation(annot);
        // After the base list has taken the annotation, the dictionary's save listener is cleared.
        annot.getDictionary().clearSaveListener();
        return index;
    }

    /**
     * Used for the STAMP kind; unlike the other factories with bounds, the rubber stamp widget is
     * built from the dictionary and text only.
     */
    private PdfAnnotation createRubberStampWidget(PdfDictionary dict, PdfObjectUtil crossTable, FloatRect boundaries, String text) {
		PdfAnnotation annotation = new PdfRubberStampAnnotationWidget(dict, crossTable, text);
		annotation.setPage(page);
		return annotation;
	}
    
    /**
     * Used for the POPUP kind; the bounds are converted to a Rectangle2D and the Contents text is
     * passed through.
     */
    private PdfAnnotation createPopupWidget(PdfDictionary dict, PdfObjectUtil crossTable, FloatRect boundaries, String text) {
		PdfAnnotationWidget annotationWidget = new PdfPopupAnnotationWidget(dict, crossTable, FloatRect.toRectangle2D(boundaries), text);
		annotationWidget.setPage(page);
		return annotationWidget;
	}
    
    /**
     * Maps a Subtype name to a kind by lowercasing it and switching on its position in
     * subtypeNames; any position without a case leaves UNKNOWN. Example: "Underline" becomes
     * "underline", which is position 8, so the result is UNDERLINE.
     */
    private AnnotationKind getAnnotationType(PdfName2 type, PdfDictionary dict, PdfObjectUtil crossTable) {
        if (type == null) {
            return AnnotationKind.UNKNOWN;
        }
        String name = type.getName();
        AnnotationKind result = AnnotationKind.UNKNOWN;
        PdfNumber intName = VariantConverter.castTo(PdfAnnotationWidget.getInheritedObject(dict, crossTable, "Subtype", true),
                PdfNumber.class);
        int intCode = 0;
        if (intName != null)
            intCode = intName.getValue();

        switch (subtypeNames.indexOf(name.toLowerCase())) {
            case 0:
                result = AnnotationKind.SOUND;
                break;
            case 1: // "text"
                result = AnnotationKind.TEXT;
                break;
            case 2:
                result = AnnotationKind.POPUP;
                break;
            case 3:
                // Without the nested entry, Subtype is read again directly and looked up without
                // lowercasing, so only an exact match at position 13 ("Link") gives GENERIC.
                if (!dict.hasKey("")) {
                    type = VariantConverter.castTo(dict.get("Subtype"), PdfName2.class);
                    switch (subtypeNames.indexOf(type.getName().toString())) {
                        case 13: // "Link"
                            result = AnnotationKind.GENERIC;
                            break;

                    }
                } else {
                    // With the nested entry, its name decides the kind. "URI" yields WEB_LINK when
                    // the border is empty and URI otherwise, and "Launch" yields LAUNCH. Example:
                    // Border [0 0 0] gives WEB_LINK, [0 0 1] gives URI, and a missing Border also
                    // gives URI because isBorderEmpty returns false for null.
                    PdfDictionary d = VariantConverter.castTo(PdfObjectUtil.dereference(dict.get("")), PdfDictionary.class);
                    type = VariantConverter.castTo(d.get(""), PdfName2.class);
                    PdfArray border = VariantConverter.castTo(dict.get("Border"), PdfArray.class);
                    boolean flag = isBorderEmpty(border);
                    if ("URI".equals(type.getName().toString())) {
                        result = flag == false ? AnnotationKind.URI : AnnotationKind.WEB_LINK;
                    } else if ("Launch".equals(type.getName().toString())) {
                        result = AnnotationKind.LAUNCH;
                    }
                }
                break;
            case 4:
                result = AnnotationKind.FILE_ATTACHMENT;
                break;
            case 5: // "line"
                result = AnnotationKind.LINE;
                break;
            case 6:
                result = AnnotationKind.WIDGET;
                break;
            case 7:
                result = AnnotationKind.HIGHLIGHT;
                break;
            case 8: // "underline"
                result = AnnotationKind.UNDERLINE;
                break;
            case 9:
                result = AnnotationKind.SQUIGGLY;
                break;
            case 10:
                result = AnnotationKind.STRIKE_OUT;
                break;
            case 11:
                result = AnnotationKind.STAMP;
                break;
            case 12:
                result = AnnotationKind.FREE_TEXT;
        }

        return result;
    }

    /**
     * Overload with no bounds or text; it builds a plain PdfTextMarkupAnnotation bound to the
     * page.
     */
    private PdfAnnotation createFileAttachment(PdfDictionary dict, PdfObjectUtil crossTable) {
		PdfAnnotation annotation = new PdfTextMarkupAnnotation();
		annotation.setPage(page);
		return annotation;
	}
    
    /**
     * Used for the URI kind, which is chosen when the link's border has a positive entry or is
     * absent.
     */
    private PdfAnnotation createUriWidget(PdfDictionary dict, PdfObjectUtil crossTable, FloatRect boundaries, String text) {
        PdfAnnotationWidget annotationWidget = new PdfUriAnnotationWidget(dict, crossTable, FloatRect.toRectangle2D(boundaries), text);
        annotationWidget.setPage(page);
        return annotationWidget;
    }
    
    /**
     * Used for the FILE_ATTACHMENT kind; the widget takes the FloatRect bounds as they are,
     * without converting them to a Rectangle2D.
     */
    private PdfAnnotation createAttachmentWidget(PdfDictionary dict, PdfObjectUtil crossTable, FloatRect boundaries, String fileName) {
		PdfAnnotationWidget annotationWidget = new PdfAttachmentAnnotationWidget(dict, crossTable, boundaries, fileName);
		annotationWidget.setPage(page);
		return annotationWidget;
	}
    
    private PdfAnnotation createMarkupAnnotationI(PdfDictionary dict, PdfObjectUtil crossTable) {
		PdfAnnotation annotation = new PdfTextMarkupAnnotation();
		annotation.setPage(page);
		return annotation;
	}
    
    private PdfAnnotation createMarkupAnnotationD(PdfDictionary dict, PdfObjectUtil crossTable) {
		PdfAnnotation annotation = new PdfTextMarkupAnnotation();
		annotation.setPage(page);
		return annotation;
	}
    
    /**
     * Linear scan comparing each annotation's text with StringHelper.sameOrEqual; returns false at
     * the first match and true for an empty collection.
     */
    public boolean isNameUnique(String enteredName) {
    	Iterator i;
        for (i = getList().iterator(); i.hasNext(); ) {
            PdfAnnotation annot = ((PdfAnnotation) i.next());
        
        	 if (StringHelper.sameOrEqual(annot.getText(), enteredName)) {
        		 return false;
        	 }
        }
        return true;
    }

    /**
     * Used for the WIDGET kind; it builds a new FieldWidget bound to the page.
     */
    private PdfAnnotation createUnknownAnnotation(PdfDictionary dict, PdfObjectUtil crossTable) {
        PdfAnnotation annotation = new FieldWidget();
        annotation.setPage(page);
        return annotation;
    }

    @Override
    public void insertAnnotation(int index, PdfAnnotation annot) {
        // index may equal the current size, which appends to the end; anything below 0 or above
        // the size throws.
        if (index < 0 || index > getList().size()) {
            throw new IndexOutOfBoundsException();
        }

        if (annot == null) {
            throw new NullPointerException("annotation");
        }

        annot.setPage(page);

        PdfArray annots = null;
        // Only non-widget annotations are inserted into the page's Annots array, at the same
        // position as in the list; widgets go into the base list only.
        if (!(annot instanceof PdfAnnotationWidget)) {
            if (page.getDictionary().hasKey("Annots")) {
                try {
                    annots = VariantConverter.castTo(page.getCrossTable().resolveObject(page.getDictionary().get("Annots")), PdfArray.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                annots = new PdfArray();
            }

            annots.insert(index, new PdfReference2(annot));

            page.getDictionary().setItem("Annots", annots);
        }

        super.insertAnnotation(index, annot);
    }

    /**
     * Returns the position of the first annotation whose text equals text, or whose text before
     * the first '(' equals it; -1 means no match. The counter starts at -1 and is raised before
     * each check, so it always holds the current position. Example: searching "Note" finds an
     * entry "Note(2)" through the prefix test.
     */
    private int findIndexByText(String text) {
        int index = -1;

        Iterator i;
        for (i = getList().iterator(); i.hasNext(); ) {
            index++;
            PdfAnnotation a = ((PdfAnnotation) i.next());

            // Direct match
            if (StringHelper.sameOrEqual(a.getText(), text)) {
                break;
            }

            // Match on the part of the text before '('
            if (!(a.getText() == null && StringHelper.sameOrEqual(a.getText(), ""))
                    && StringHelper.sameOrEqual(StringHelper.splitByChar(a.getText(), '(')[0], text)) {
                return index;
            }
        }

        // The last annotation must itself carry the text
        if (index == getList().size() - 1) {
            // If the loop runs off the end without a match, index is left at the last position, so
            // this check turns it into -1; a direct match on the last entry passes, because its
            // text is equal.
            PdfAnnotationWidget a = VariantConverter.castTo(getList().get_Item(getList().size() - 1), PdfAnnotationWidget.class);
            if (StringHelper.sameOrEqual(a.getText(), text) == false)
                return -1;
        }
        return index;
    }

    /**
     * Static entry point the anonymous listener in createAnnotation uses to reach the instance
     * check ensureUniqueName.
     */
    public static void ensureUniqueNameFor(PageAnnotationCollection annotationCollection, String enteredName) {
        annotationCollection.ensureUniqueName(enteredName);
    }

    /**
     * Walks the list and unregisters each entry that is a widget from the page; entries of other
     * types are passed over.
     */
    @Override
    public void clearAnnotations() {

        for (int i = 0; i < getList().size(); ++i) {
            PdfAnnotationWidget annot;

            if ((annot = VariantConverter.castTo(getList().get_Item(i), PdfAnnotationWidget.class)) != null) {
                page.unregisterAnnotation(annot);
            }
        }
    }

    @Override
    public void removeAnnotation(PdfAnnotation annot) {
        if (annot == null) {
            throw new NullPointerException("annotation");
        }

        // The page unregistration happens before the base removal, while the annotation is still
        // held in the list.
        page.unregisterAnnotation(annot);

        super.removeAnnotation(annot);
    }

    @Override
    public void removeAt(int index) {
        // Bounds are checked before the lookup; only widgets and text-markup annotations are
        // unregistered from the page, and the base list drops the entry in all cases.
        if (index < 0 || index >= getList().size()) {
            throw new IndexOutOfBoundsException();
        }
        PdfAnnotation annot;
        if ((annot = VariantConverter.castTo(getList().get_Item(index), PdfAnnotation.class)) instanceof PdfAnnotationWidget
                || (annot instanceof PdfTextMarkupAnnotation)) {
            page.unregisterAnnotation(annot);
        }
        super.removeAt(index);
    }

    private PdfAnnotation createMarkupAnnotationF(PdfDictionary dict, PdfObjectUtil crossTable) {
		PdfAnnotation annotation = new PdfTextMarkupAnnotation();
		annotation.setPage(page);
		return annotation;
	}
    
    private PdfAnnotation createMarkupAnnotationE(PdfDictionary dict, PdfObjectUtil crossTable) {
		PdfAnnotation annotation = new PdfTextMarkupAnnotation();
		annotation.setPage(page);
		return annotation;
	}
    
    /**
     * Used for the FREE_TEXT kind; the widget reads everything it needs from the dictionary and
     * cross table.
     */
    private PdfAnnotation createFreeTextWidget(PdfDictionary dict, PdfObjectUtil crossTable) {
        PdfAnnotationWidget annotationWidget = new PdfFreeTextAnnotationWidget(dict, crossTable);
        annotationWidget.setPage(page);
        return annotationWidget;
    }

    private PdfAnnotation createMarkupAnnotationA(PdfDictionary dict, PdfObjectUtil crossTable) {
		PdfAnnotation annotation = new PdfTextMarkupAnnotation();
		annotation.setPage(page);
		return annotation;
	}
    
    private PdfAnnotation createMarkupAnnotationH(PdfDictionary dict, PdfObjectUtil crossTable) {
		PdfAnnotation annotation = new PdfTextMarkupAnnotation();
		annotation.setPage(page);
		return annotation;
	}
    
    /**
     * Used for the WEB_LINK kind, chosen when every entry of the link's border is zero or less; no
     * bounds are passed.
     */
    private PdfAnnotation createWebLinkWidget(PdfDictionary dict, PdfObjectUtil crossTable, String text) {
		PdfAnnotation annotation = new PdfTextWebLinkAnnotationWidget(dict, crossTable, text);
		annotation.setPage(page);
		return annotation;
	}
 
    /**
     * A null text throws NullPointerException; an empty text, or one that findIndexByText cannot
     * locate, throws IllegalArgumentException; otherwise the match is fetched through get.
     */
    public PdfAnnotation getByText(String text) {
        if (text == null) {
            throw new NullPointerException("text");
        }
        if (StringHelper.sameOrEqual(text, "")) {
            throw new IllegalArgumentException(MessageStrings.getMessage(""));
        }
        int index;
        if ((index = findIndexByText(text)) == -1) {
            throw new IllegalArgumentException(TypeMessages.getMessage(""));
        }
        return get(index);
    }

    public PdfPageBase getPage() {
        return page;
    }

    /**
     * Replaces the page used by later factory calls and mutations; annotations created earlier
     * keep the page they were given.
     */
    public void setPage(PdfPageBase value) {
        page = value;
    }

    /**
     * Used for the LINE kind; the bounds are converted to a Rectangle2D and the Contents text is
     * passed through.
     */
    private PdfAnnotation createLineWidget(PdfDictionary dict, PdfObjectUtil crossTable, FloatRect boundaries, String text) {
        PdfAnnotationWidget annotationWidget = new PdfLineAnnotationWidget(dict, crossTable, FloatRect.toRectangle2D(boundaries), text);
        annotationWidget.setPage(page);
        return annotationWidget;
    }

    // True when no entry of the border array (or of its nested arrays) is positive
    public boolean isBorderEmpty(PdfArray b) {
        // A missing border counts as not empty, so getAnnotationType treats such a link as URI
        // rather than WEB_LINK.
        if (b == null)
            return false;
        for (int i = 0; i < b.size(); i++) {
            // Each number inside a nested array is checked the same way; for example [0 0 [3 2]]
            // returns false because 3 is positive.
            if (b.get(i) instanceof PdfArray) {
                PdfArray arr = VariantConverter.castTo(b.get(i), PdfArray.class);
                for (int j = 0; j < arr.size(); j++) {
                    if (VariantConverter.castTo(arr.get(j), PdfNumber.class).getValue() > 0)
                        return false;
                }
            } else {
                // A non-array entry is read as a number; any value above 0 means the border is
                // visible and ends the scan.
                int value = VariantConverter.castTo(b.get(i), PdfNumber.class).getValue();
                if (value > 0)
                    return false;
            }
        }
        return true;
    }
}
