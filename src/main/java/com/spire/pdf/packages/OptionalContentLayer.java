/*
 * Presents a layer as a PDF dictionary, exposed through getElement, whose entries hold the display
 * name, layer id and visibility. One constructor builds a fresh dictionary and marks it created;
 * the other wraps an existing dictionary with the caller's flag. Setters write straight into the
 * dictionary, and getters fall back to an empty string, or to visible, when an entry is missing.
 */
package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

public class OptionalContentLayer implements IPdfWrapper {
	private PdfDictionary model;
	private boolean created;

	public void setVisible(boolean value) {
		model.setPrimitive("Visible", new PdfBoolean(value));
	}

	public boolean isCreated() {
		return created;
	}

	@Override
	public PdfObject2 getElement() {
		return model;
	}

	public void setName(String value) {
		// Null, empty or whitespace-only names are ignored, so the previous name stays.
		if (value != null && !"".equals(StringHelper.trimWhitespace(value))) {
			model.setPrimitive("Name", new PdfString(value));
		}
	}

	public String getLayerId() {
		String layerId = "";
		if (model.hasKey("LayerID")) {
			layerId = VariantConverter.<PdfName2>castTo(model.get("LayerID"), PdfName2.class).getValue();
		}
		return layerId;
	}

	/**
	 * A missing entry counts as visible; only an explicit false hides the layer.
	 */
	public boolean isVisible() {
		int visibleFlag = 1;
		if (model.hasKey("Visible")) {
			visibleFlag = (VariantConverter.<PdfBoolean>castTo(model.get("Visible"), PdfBoolean.class).getValue()) ? 1 : 0;
		}
		return visibleFlag != 0;
	}

	public String getType() {
		return "";
	}

	public OptionalContentLayer(String displayName, String layerId, boolean visible) {
		model = new PdfDictionary();
		model.setPrimitive("Name", new PdfString(displayName));
		model.setPrimitive("Type", new PdfName2(""));
		model.setPrimitive("LayerID", new PdfName2(layerId));
		model.setPrimitive("Visible", new PdfBoolean(visible));
		created = true;
	}

	public OptionalContentLayer(PdfDictionary ocg, boolean created) {
		model = ocg;
		this.created = created;
	}

	public String getName() {
		String name = "";
		if (model.hasKey("Name") == true) {
			// A direct string is returned at once; an indirect reference is resolved and its
			// target read as a string; any other type yields the empty string.
			if (model.get("Name") instanceof PdfString) {
				return name = VariantConverter.<PdfString>castTo(model.get("Name"), PdfString.class).getStringValue();
			} else if (model.get("Name") instanceof PdfReference2) {
				name = VariantConverter.<PdfString>castTo(VariantConverter.<PdfReference2>castTo(model.get("Name"),
						PdfReference2.class).getObject(), PdfString.class).getStringValue();
			}
		}
		return name;
	}

	public void setDisplayName(String value) {
		if (value != null && !"".equals(StringHelper
				.trimWhitespace(value))) {
			model.setPrimitive("Name", new PdfString(value));
		}
	}
}
