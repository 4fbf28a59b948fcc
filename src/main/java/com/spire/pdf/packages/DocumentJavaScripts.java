package com.spire.pdf.packages;

import com.spire.pdf.actions.PdfAction;
import com.spire.pdf.actions.PdfJavaScriptAction;

/**
 * The scripts a document runs on its own events: the catalog's additional-actions dictionary AA
 * (ISO 32000-1, 12.6.3, table 197: WC before close, WS before save, DS after save, WP before print,
 * DP after print) and the catalog's OpenAction for the script run after opening.
 */
public class DocumentJavaScripts
{
	private final PdfCatalog catalog;
	private PdfDictionary actions;
	private PdfAction afterOpen;
	private PdfJavaScriptAction beforeClose;
	private PdfJavaScriptAction beforeSave;
	private PdfJavaScriptAction afterSave;
	private PdfJavaScriptAction beforePrint;
	private PdfJavaScriptAction afterPrint;

	public DocumentJavaScripts(PdfCatalog catalog)
	{
		if (catalog == null)
		{
			throw new NullPointerException("catalog");
		}
		this.catalog = catalog;
	}

	private PdfDictionary getActions()
	{
		// Looked up once, then cached.
		if (actions == null)
		{
			// When AA gives no dictionary, an empty one is made and stored, so the setters always
			// have one to write into.
			actions = VariantConverter.castTo(PdfObjectUtil.dereference(catalog.get("AA")), PdfDictionary.class);
			if (actions == null)
			{
				actions = new PdfDictionary();
				catalog.setPrimitive("AA", actions);
			}
		}
		return actions;
	}

	/** The action run when the document opens (the catalog's OpenAction: any action, a script or a go-to). */
	public PdfAction getAfterOpen()
	{
		// Gives only what was set through this object: null until then, even where the catalog
		// already holds an action.
		return afterOpen;
	}

	public void setAfterOpen(PdfAction value)
	{
		afterOpen = value;
		// OpenAction goes in the catalog itself, not in AA.
		catalog.putWrapper("OpenAction", value);
	}

	public PdfJavaScriptAction getBeforeClose()
	{
		return beforeClose;
	}

	public void setBeforeClose(PdfJavaScriptAction value)
	{
		beforeClose = value;
		// Setting any of the scripts creates AA in the catalog when it is absent.
		getActions().putWrapper("WC", value);
	}

	public PdfJavaScriptAction getBeforeSave()
	{
		return beforeSave;
	}

	public void setBeforeSave(PdfJavaScriptAction value)
	{
		beforeSave = value;
		getActions().putWrapper("WS", value);
	}

	public PdfJavaScriptAction getAfterSave()
	{
		return afterSave;
	}

	public void setAfterSave(PdfJavaScriptAction value)
	{
		afterSave = value;
		getActions().putWrapper("DS", value);
	}

	public PdfJavaScriptAction getBeforePrint()
	{
		return beforePrint;
	}

	public void setBeforePrint(PdfJavaScriptAction value)
	{
		beforePrint = value;
		getActions().putWrapper("WP", value);
	}

	public PdfJavaScriptAction getAfterPrint()
	{
		return afterPrint;
	}

	public void setAfterPrint(PdfJavaScriptAction value)
	{
		afterPrint = value;
		getActions().putWrapper("DP", value);
	}
}
