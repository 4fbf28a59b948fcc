/*
 * Holds the plain and JavaScript actions of a page event dictionary and writes changes to them
 * back into that owner dictionary. The constructor that takes an owner reads the four script
 * actions out of it, while the no-argument constructor starts with an empty dictionary and reads
 * nothing. Setters store the new value in the field and pass it to the owner through putWrapper.
 * Getters only return the fields, so changes that other code later makes to the dictionary are not
 * seen through this object.
 */
package com.spire.pdf.packages;

import com.spire.pdf.actions.PdfAction;
import com.spire.pdf.actions.PdfJavaScriptAction;
import com.spire.pdf.interfacess.IPdfWrapper;

public class PageActions implements IPdfWrapper
{
	// region Fields
	private PdfAction closeAction = null;

	private PdfAction mouseUpAction = null;

	private PdfAction blurAction = null;

	public PdfJavaScriptAction getPageCloseScript() {
		return this.pageCloseScript;
	}

	public void setMouseDownAction(PdfAction value) {
		// The check compares references, so setting the same object again writes nothing. Any
		// different object, null included, is stored and passed to putWrapper; the other setters
		// follow the same pattern.
		if (this.mouseDownAction != value) {
			this.mouseDownAction = value;
			owner.putWrapper("", this.mouseDownAction);
		}
	}

	public PdfDictionary getOwner() {
		return this.owner;
	}

	private PdfAction keyDownAction;
	private PdfAction mouseDownAction;
	private PdfAction focusAction;
	private PdfDictionary owner;
	private PdfJavaScriptAction openScript;
	private PdfJavaScriptAction pageCloseScript;
	private PdfJavaScriptAction focusScript;
	private PdfJavaScriptAction blurScript;

	// endregion

	public PdfAction getCloseAction()
	{
		return this.closeAction;
	}

	public PdfAction getMouseDownAction()
	{
		return this.mouseDownAction;
	}

	public void setFocusAction(PdfAction value) {
		if (this.focusAction != value) {
			this.focusAction = value;
			owner.putWrapper("", this.focusAction);
		}
	}

	/**
	 * Returns the owner dictionary as this wrapper's underlying PDF element.
	 */
	@Override
	@FeatureToggle
	@Deprecated
	public PdfObject2 getElement() {
		return owner;
	}

	public void setCloseAction(PdfAction value) {
		if (this.closeAction != value) {
			this.closeAction = value;
			owner.putWrapper("", this.closeAction);
		}
	}

	public void setKeyDownAction(PdfAction value) {
		if (this.keyDownAction != value) {
			this.keyDownAction = value;
			owner.putWrapper("", this.keyDownAction);
		}
	}

	public void setPageCloseScript(PdfJavaScriptAction value) {
		if (this.pageCloseScript != value) {
				this.pageCloseScript = value;
				owner.putWrapper("", this.pageCloseScript);
			}
	}

	public PdfJavaScriptAction getOpenScript()
	{
		return this.openScript;
	}

	public void setOpenScript(PdfJavaScriptAction value)
	{
		if (this.openScript != value)
		{
			this.openScript = value;
			this.owner.putWrapper("", this.openScript);
		}
	}

	public PdfAction getBlurAction() {
		return this.blurAction;
	}

	public PdfAction getFocusAction()
	{
		return this.focusAction;
	}

	public PdfJavaScriptAction getFocusScript() {
		return this.focusScript;
	}

	public PageActions(PdfDictionary owner)
	{
		this.keyDownAction = null;
		this.mouseDownAction = null;
		this.focusAction = null;
		this.owner = new PdfDictionary();
		this.openScript = null;
		this.pageCloseScript = null;
		this.focusScript = null;
		this.blurScript = null;

		// The placeholder dictionary is replaced before initActions runs, because initActions
		// reads from this.owner; a null owner would fail there.
		this.owner = owner;
		initActions();
	}

	public PdfAction getMouseUpAction() {
		return this.mouseUpAction;
	}

	public PdfJavaScriptAction getBlurScript() {
		return this.blurScript;
	}

	public PdfAction getKeyDownAction() {
		return this.keyDownAction;
	}

	// region Constructors
	public PageActions()
	{
		// Starts with an empty owner and no scripts; initActions is not called, so nothing is
		// read.
		this.keyDownAction = null;
		this.mouseDownAction = null;
		this.focusAction = null;
		this.owner = new PdfDictionary();
		this.openScript = null;
		this.pageCloseScript = null;
		this.focusScript = null;
		this.blurScript = null;
	}

	private void initActions() {
		// Each script field is filled from the owner, or left null where createScriptAction finds
		// no usable entry.
		this.openScript = createScriptAction("");
		this.pageCloseScript = createScriptAction("");
		this.focusScript = createScriptAction("");
		this.blurScript = createScriptAction("");
	}

	// Reads a script action stored under the given key, either as a stream or as a string.
	private PdfJavaScriptAction createScriptAction(String key) {
		PdfJavaScriptAction ScriptAction = null;
		PdfName2 pageActionName = new PdfName2(key);
		PdfReference2 reference = null;
		PdfDictionary dict = null;
		PdfString fileStr = null;
		PdfStream stream = null;
		// Returns null when the key is absent, when its value is not a reference, or when that
		// reference does not lead to a dictionary.
		if (this.owner.containsKey2(pageActionName)) {
			reference = VariantConverter.castTo(this.owner.getItem(pageActionName), PdfReference2.class);
			if (reference != null) {
				dict = VariantConverter.castTo(reference.getReferencedObject(), PdfDictionary.class);
				if (dict != null) {
					// Inside that dictionary, the script entry is either a reference, which is
					// followed to a stream or a string, or a direct string value.
					reference = VariantConverter.castTo(dict.getItem(new PdfName2("")), PdfReference2.class);
					if (reference != null) {
						stream = VariantConverter.castTo(reference.getReferencedObject(),PdfStream.class);
						if (stream != null) {
							// Filters are decoded first, so the bytes read next are the unfiltered
							// stream content, which is then decoded as ASCII.
							stream.decodeFilters();
							CodePage2 codePage = CodePage2.getAsciiEncoding();
							byte[] fileBytes = stream.getBytes();
							String value = codePage.decodeToString(fileBytes);
							ScriptAction = new PdfJavaScriptAction(value);
						} else {
							fileStr = VariantConverter.castTo(reference.getReferencedObject(), PdfString.class);
							ScriptAction = new PdfJavaScriptAction(fileStr.getStringValue());
						}
					} else {
						// The entry is not a reference, so it is read directly as a string.
						fileStr = VariantConverter.castTo(dict.getItem(new PdfName2("")), PdfString.class);
						ScriptAction = new PdfJavaScriptAction(fileStr.getStringValue());
					}
				}
			}
		}

		return ScriptAction;
	}

	public void setBlurAction(PdfAction value) {
		if (this.blurAction != value) {
			this.blurAction = value;
			owner.putWrapper("", this.blurAction);
		}
	}

	public void setBlurScript(PdfJavaScriptAction value) {
		if (this.blurScript != value) {
			this.blurScript = value;
			owner.putWrapper("", this.blurScript);
		}
	}

	public void setFocusScript(PdfJavaScriptAction value) {
		if (this.focusScript != value) {
			this.focusScript = value;
			owner.putWrapper("", this.focusScript);
		}
	}

	public void setMouseUpAction(PdfAction value) {
		if (this.mouseUpAction != value) {
			this.mouseUpAction = value;
			owner.putWrapper("", this.mouseUpAction);
		}
	}
}
