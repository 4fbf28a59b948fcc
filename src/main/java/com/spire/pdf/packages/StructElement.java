/*
 * Builds a tree of PDF structure elements, each backed by a dictionary that records its type and
 * structure type. addChild links a child to its parent, and serialize walks the tree depth first,
 * writing child references and then a link to an annotation and the page, or to the parent and the
 * page index. serialize should run on the root once the tree is complete. Each call writes its
 * entries again and never removes the ones written before.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.annotations.PdfAnnotation;

public class StructElement {

	private PdfPageBase page;
	private PdfDictionary dictionary;
	private String structureType;
	private StructElement parent;
	private List children;
	private PdfAnnotation annotation;

	public StructElement(PdfPageBase page, String structureType) {
		this.page = page;
		this.structureType = structureType;
		initialize();

	}

	/**
	 * Called from the constructor, so the dictionary exists and has its type entries before any
	 * child is added.
	 */
	private void initialize() {
		children = new List();
		dictionary = new PdfDictionary();
		dictionary.setPrimitive("Type",
				new PdfName2(ErrorText5.getText("")));
		dictionary.setPrimitive("", new PdfName2(structureType));
	}

	public StructElement(PdfPageBase page, ResourceType resourceType) {
		this(page, resourceType.getTypeName());
	}

	public StructElement getParent() {
		return parent;
	}

	public void setParent(StructElement value) {
		parent = value;
	}

	public List getChildren() {
		return children;
	}

	public void setAnnotation(PdfAnnotation value) {
		annotation = value;
	}

	public PdfAnnotation getAnnotation() {
		return annotation;
	}

	public PdfDictionary getDictionary() {
		return dictionary;
	}

	public void serialize() {
		// Each child is serialized before its reference is added, so every child dictionary is
		// filled in first.
		if (children.size() > 0) {
			PdfArray kids = new PdfArray();
			for (StructElement ele : (Iterable<StructElement>) children) {
				ele.serialize();
				kids.add(new PdfReference2(ele.getDictionary()));
			}
			dictionary.setPrimitive("", kids);
		}
		// An annotation takes precedence, so an element that has one never gets the parent and
		// page-index entries.
		if (annotation != null) {
			dictionary.setPrimitive("", new PdfReference2(
					annotation.getElement()));
			dictionary.setPrimitive("", new PdfReference2(page
					.getPageDictionary()));
		} else if (parent != null) {
			dictionary.setPrimitive("",
					new PdfReference2(parent.getDictionary()));
			dictionary.setPrimitive("", new PdfNumber(page
					.getPageIndex()));
		}
	}
	
	/**
	 * Sets the back-link that serialize uses, and adding the same element twice lists it twice.
	 */
	public void addChild(StructElement ele) {
		if (ele == null)
			throw new NullPointerException();
		ele.setParent(this);
		children.add(ele);
	}
	
	public void addChildren(List list) {
		if (list == null)
			throw new NullPointerException();
		for (Object obj : list) {
			// An item that is not a StructElement throws ClassCastException, and the items already
			// added stay in the tree.
			StructElement ele = (StructElement)obj;
			addChild(ele);
		}
	}
}
