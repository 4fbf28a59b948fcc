/*
 * Exposes a PDF document's viewer preferences by reading and writing the catalog dictionary it
 * wraps. Page mode and page layout live directly on the catalog. The boolean flags and print
 * scaling live in the catalog's ViewerPreferences entry, which may be an inline dictionary or an
 * indirect reference, and every accessor handles both forms. Getters read the catalog only when
 * getDocumentWidget() is non-null, storing what they find in the matching field and otherwise
 * returning the field unchanged. Setters update the field and write into ViewerPreferences only if
 * that entry already exists. setBookMarkExpandOrCollapse walks the Outlines tree and flips the
 * sign of each visited Count entry.
 */
package com.spire.pdf;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.ArrayHelper;
import com.spire.pdf.packages.EnumConverter;
import com.spire.pdf.packages.InternalApi;
import com.spire.pdf.packages.PdfBoolean;
import com.spire.pdf.packages.PdfCatalog;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.ThemeColors;

/**
 * Settings for display a document set.
 */
public class PdfViewerPreferences implements IPdfWrapper
{
	/**
	 * These fields hold the last value read or set, so a getter returns them when the catalog has
	 * no matching key or when getDocumentWidget() is null.
	 */
	private boolean centerWindow =false;
	private boolean displayTitle =false;
	private boolean fitWindow=false;
	private boolean hideMenubar=false;
	private boolean hideToolbar=false;
	private boolean hideWindowUI=false;
	private PdfPageMode pageMode=PdfPageMode.Use_None;
	/**
	 * Unlike the other fields, printScaling has no default, so getPrintScaling returns null until
	 * a value is set or read from the catalog.
	 */
	private PrintScalingMode printScaling;
	private PdfPageLayout pageLayout=PdfPageLayout.Single_Page;
	/**
	 * Assigned only by the one-argument constructor, which rejects null; the no-argument
	 * constructor leaves it null.
	 */
	private PdfCatalog catalog=null;
	/**
	 * Starts as an empty dictionary and is reassigned to the catalog on every accessor call, so
	 * getElement returns whichever of the two it holds at that moment.
	 */
	private PdfDictionary catalogDictionary;

	/**
	 * Finds the next outline node to update, starting at currentNode. While a node has both First
	 * and Last keys, it descends to the First child and returns the first such child that lacks a
	 * Parent key. A childless node that has Parent and Next moves on to its Next sibling. One with
	 * only Parent yields that parent, and one with neither yields null. Example: root with First=A
	 * and Last=B, where A and B each have Parent; A is childless with Next=B, B has no Next, so
	 * the call ends at B and returns root.
	 */
	private PdfDictionary findOutlineNode(PdfDictionary currentNode,
			PdfName2 firstIteralName, PdfName2 lastIteralName) {
		Set<PdfDictionary> visited = Collections.newSetFromMap(new IdentityHashMap<PdfDictionary, Boolean>());
		// The set compares by identity, so revisiting the same dictionary through a cyclic First,
		// Next or Parent chain ends the loop with null instead of spinning forever.
		while (visited.add(currentNode)) {
			if (currentNode.containsKey2(firstIteralName)
					&& currentNode.containsKey2(lastIteralName)) {
				PdfDictionary firstKid = getChildDictionary(currentNode,
						firstIteralName);
				// Reaching a first child that has no Parent key ends the descent and returns that
				// child.
				if (!firstKid.containsKey2(new PdfName2("Parent"))) {
					return firstKid;
				}
				currentNode = firstKid;
				continue;
			}
			// A node without children steps sideways to its Next sibling before any climb back up.
			if (currentNode.containsKey2(new PdfName2("Parent"))
					&& currentNode.containsKey2(new PdfName2("Next"))) {
				currentNode = getChildDictionary(currentNode,
						new PdfName2("Next"));
				continue;
			}
			if (currentNode.containsKey2(new PdfName2("Parent"))) {
				PdfDictionary resultNode = getChildDictionary(currentNode, new PdfName2("Parent"));
				return resultNode;
			}
			return null;
		}
		return null;
	}

	/**
	 * Like the other ViewerPreferences setters, this changes only the field when the catalog has
	 * no ViewerPreferences entry, because neither branch below creates one.
	 */
	public void setHideMenubar(boolean value) {
		hideMenubar = value;
		catalogDictionary = ArrayHelper.tryCast(catalog, PdfDictionary.class);
		// ViewerPreferences may be stored as an indirect reference, which must be resolved with
		// getObject(), or as an inline dictionary.
		if (catalogDictionary.get("ViewerPreferences") instanceof PdfReference2) {
			ArrayHelper.tryCast(ArrayHelper.tryCast(catalogDictionary.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary.class)
					.setBoolean("HideMenubar", hideMenubar);
		} else if (catalogDictionary.get("ViewerPreferences") instanceof PdfDictionary) {
			ArrayHelper.tryCast(catalogDictionary.get("ViewerPreferences"), PdfDictionary.class).setBoolean("HideMenubar", hideMenubar);
		}
	}

	/**
	 * Reads PageMode directly from the catalog and passes the stored name to PdfPageMode.valueOf,
	 * unlike getPageLayout, which parses through EnumConverter.
	 */
	public PdfPageMode getPageMode() {
		// With no document widget the catalog is not consulted, and the cached or default value is
		// returned.
		if (catalog.getDocumentWidget()!=null) {
			catalogDictionary = ArrayHelper.tryCast(catalog, PdfDictionary.class);
			if(catalogDictionary.get("PageMode")!=null)
			{
				PdfName2 name = ArrayHelper.tryCast(catalogDictionary.get("PageMode"), PdfName2.class);
				pageMode = PdfPageMode.valueOf(name.getValue());
			 }
		}
		return pageMode;
	}

	/**
	 * Reads DisplayDocTitle from ViewerPreferences; converting the value to a string and parsing
	 * it back yields the same boolean.
	 */
	public boolean getDisplayTitle() {
		if (catalog.getDocumentWidget()!=null) {
			catalogDictionary = ArrayHelper.tryCast(catalog, PdfDictionary.class);
			if (catalogDictionary.get("ViewerPreferences") instanceof PdfReference2) {
				PdfDictionary namePV = ArrayHelper.tryCast(ArrayHelper.tryCast(catalogDictionary.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary.class);
				// When the key is absent, displayTitle keeps its previous value, false by default
				// or whatever was last set.
				if (namePV.hasKey("DisplayDocTitle")) {
					boolean dirDisplayTitle = Boolean.parseBoolean(Boolean .toString(ArrayHelper.tryCast(namePV.get("DisplayDocTitle"), PdfBoolean.class).getValue()));
					displayTitle = dirDisplayTitle;
				}
			} else if (catalogDictionary.get("ViewerPreferences") instanceof PdfDictionary) {
				PdfDictionary ViewerPreferencesPV = (PdfDictionary) catalogDictionary .get("ViewerPreferences");
				if (ViewerPreferencesPV.hasKey("DisplayDocTitle")) {
					boolean dirDisplayTitle = Boolean.parseBoolean(Boolean.toString(ArrayHelper.tryCast(ViewerPreferencesPV.get("DisplayDocTitle"), PdfBoolean.class).getValue()));
					displayTitle = dirDisplayTitle;
				}
			}
		} 
		return displayTitle;
	}

	/**
	 * Reads the PrintScaling name, parses it into a PrintScalingMode with EnumConverter, and
	 * passes the result through getPrintScalingModeFromValue before caching it.
	 */
	public PrintScalingMode getPrintScaling() {
		if (catalog.getDocumentWidget()!=null) {
			catalogDictionary = ArrayHelper.tryCast(catalog, PdfDictionary.class);
			if (catalogDictionary.get("ViewerPreferences") instanceof PdfReference2) {
				PdfDictionary namePV = ArrayHelper.tryCast(ArrayHelper.tryCast(catalogDictionary.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary.class);
				if (namePV.hasKey("PrintScaling")) {
					PrintScalingMode dirPrintScaling = PrintScalingMode.getPrintScalingModeFromValue(EnumConverter.<PrintScalingMode>parse(PrintScalingMode.class,ArrayHelper.tryCast(namePV.get("PrintScaling"), PdfName2.class).getValue().toString(),true));
					printScaling = dirPrintScaling;
				}
			} else if (catalogDictionary .get("ViewerPreferences") instanceof PdfDictionary) {
				PdfDictionary ViewerPreferencesPV = (PdfDictionary) catalogDictionary .get("ViewerPreferences");
				if (ViewerPreferencesPV.hasKey("PrintScaling")) {
					PrintScalingMode dirPrintScaling = PrintScalingMode.getPrintScalingModeFromValue(EnumConverter.<PrintScalingMode>parse(PrintScalingMode.class, ArrayHelper.tryCast(ViewerPreferencesPV.get("PrintScaling"), PdfName2.class).getValue().toString(),true));
					printScaling = dirPrintScaling;
				}
			}
		}
		return printScaling;
	}

	/**
	 * Reads HideWindowUI from an inline or referenced ViewerPreferences entry; when the key is
	 * absent, the cached field is returned.
	 */
	public boolean getHideWindowUI() {
		if (catalog.getDocumentWidget()!=null) {
			catalogDictionary = ArrayHelper.tryCast(catalog, PdfDictionary.class);
			if (catalogDictionary.get("ViewerPreferences") instanceof PdfReference2) {
				PdfDictionary namePV = ArrayHelper.tryCast(ArrayHelper.tryCast(catalogDictionary.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary.class);
				if (namePV.hasKey("HideWindowUI")) {
					boolean dirHideWindowUI = Boolean.parseBoolean(Boolean .toString(ArrayHelper.tryCast(namePV.get("HideWindowUI"), PdfBoolean.class).getValue()));
					hideWindowUI = dirHideWindowUI;
				}
			} else if (catalogDictionary.get("ViewerPreferences") instanceof PdfDictionary) {
				PdfDictionary ViewerPreferencesPV = (PdfDictionary) catalogDictionary .get("ViewerPreferences");
				if (ViewerPreferencesPV.hasKey("HideWindowUI")) {
					boolean dirHideWindowUI = Boolean.parseBoolean(Boolean.toString(ArrayHelper.tryCast(ViewerPreferencesPV .get("HideWindowUI"), PdfBoolean.class).getValue()));
					hideWindowUI = dirHideWindowUI;
				}
			}
		}
		return hideWindowUI;
	}

	/**
	 * Reads FitWindow the same way as the other flags, keeping the cached value when the key is
	 * missing.
	 */
	public boolean getFitWindow() {
		if (catalog.getDocumentWidget()!=null) {
			catalogDictionary = ArrayHelper.tryCast(catalog, PdfDictionary.class);
			if (catalogDictionary.get("ViewerPreferences") instanceof PdfReference2) {
				PdfDictionary namePV = ArrayHelper.tryCast(ArrayHelper.tryCast(catalogDictionary.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary.class);
				if (namePV.hasKey("FitWindow")) {
					boolean dirFitWindow = Boolean.parseBoolean(Boolean .toString(ArrayHelper.tryCast(namePV.get("FitWindow"), PdfBoolean.class).getValue()));
					fitWindow = dirFitWindow;
				}
			} else if (catalogDictionary.get("ViewerPreferences") instanceof PdfDictionary) {
				PdfDictionary ViewerPreferencesPV = (PdfDictionary) catalogDictionary .get("ViewerPreferences");
				if (ViewerPreferencesPV.hasKey("FitWindow")) {
					boolean dirFitWindow = Boolean.parseBoolean(Boolean.toString(ArrayHelper.tryCast(ViewerPreferencesPV .get("FitWindow"), PdfBoolean.class).getValue()));
					fitWindow = dirFitWindow;
				}
			}
		} 
		return fitWindow;
	}

	/**
	 * Reads HideToolbar from ViewerPreferences, falling back to the cached field.
	 */
	public boolean getHideToolbar() {
		if (catalog.getDocumentWidget()!=null) {
			catalogDictionary = ArrayHelper.tryCast(catalog, PdfDictionary.class);
			if (catalogDictionary.get("ViewerPreferences") instanceof PdfReference2) {
				PdfDictionary namePV = ArrayHelper.tryCast(ArrayHelper.tryCast(catalogDictionary.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary.class);
				if (namePV.hasKey("HideToolbar")) {
					boolean dirhideToolbar = Boolean.parseBoolean(Boolean .toString(ArrayHelper.tryCast(namePV.get("HideToolbar"), PdfBoolean.class).getValue()));
					hideToolbar = dirhideToolbar;
				}
			} else if (catalogDictionary.get("ViewerPreferences") instanceof PdfDictionary) {
				PdfDictionary ViewerPreferencesPV = (PdfDictionary) catalogDictionary .get("ViewerPreferences");
				if (ViewerPreferencesPV.hasKey("HideToolbar")) {
					boolean dirhideToolbar = Boolean.parseBoolean(Boolean.toString(ArrayHelper.tryCast(ViewerPreferencesPV .get("HideToolbar"), PdfBoolean.class).getValue()));
					hideToolbar = dirhideToolbar;
				}
			}
		}
		return hideToolbar;
	}

	/**
	 * The empty placeholder dictionary is assigned before the null check, and the catalog is
	 * stored only after it passes that check.
	 */
	public PdfViewerPreferences(
			com.spire.pdf.packages.PdfCatalog  catalog) {
		catalogDictionary = new PdfDictionary();
		if (catalog == null) {
			throw new NullPointerException(ThemeColors.unscrambleName(""));
		}
		this.catalog = catalog;
	}

	/**
	 * PageLayout is read from the catalog itself rather than from ViewerPreferences, parsed
	 * through EnumConverter, then mapped with getPageLayoutFromValue.
	 */
	public PdfPageLayout getPageLayout() {
		if (catalog.getDocumentWidget()!=null) {
			catalogDictionary = ArrayHelper.tryCast(catalog, PdfDictionary.class);
			if (catalogDictionary.hasKey("PageLayout")) {
				pageLayout =PdfPageLayout.getPageLayoutFromValue(EnumConverter.<PdfPageLayout>parse(PdfPageLayout.class, ArrayHelper.tryCast(catalogDictionary.get("PageLayout"), PdfName2.class).getValue().toString(), true));
			}
		} 
		return pageLayout;
	}

	/**
	 * Writes the name straight onto the catalog, so it does not depend on a ViewerPreferences
	 * entry; a null value throws at getName().
	 */
	public void setPageMode(PdfPageMode value) {
		pageMode = value;
		PdfDictionary.setName(catalog,"PageMode",pageMode.getName());
	}

	/**
	 * Expands or collapses every bookmark reached from the Outlines dictionary, which may be
	 * inline or referenced. If Outlines is missing or resolves to neither form, nothing changes.
	 */
	public void setBookMarkExpandOrCollapse(boolean value) {
		catalogDictionary = ArrayHelper.tryCast(catalog, PdfDictionary.class);
		PdfName2 OutLines = new PdfName2("Outlines");
		if (catalogDictionary != null && catalogDictionary.containsKey2(OutLines)) {
			PdfDictionary oultinesDic = null;
			if (catalogDictionary.getItem(OutLines) instanceof PdfDictionary) {
				oultinesDic = (PdfDictionary) catalogDictionary
						.getItem(OutLines);
			} else if (catalogDictionary.getItem(OutLines) instanceof PdfReference2) {
				oultinesDic = ArrayHelper.tryCast(ArrayHelper.tryCast(
								catalogDictionary.getItem(OutLines), PdfReference2.class)
								.getObject(), PdfDictionary.class);
			}
			PdfName2 iteralone = new PdfName2("First");
			PdfName2 iteraltwo = new PdfName2("Last");
			if (oultinesDic != null) {
				expandOrCollapseChildren(oultinesDic, iteralone, iteraltwo,value);
			}
		}
	}

	/**
	 * Only modes whose getValue() is 0 or 1 are applied. Any other mode leaves both the field and
	 * the catalog untouched without an error, and a null value throws at getValue().
	 */
	public void setPrintScaling(PrintScalingMode value) {
		if ((value.getValue() == 0) || (value.getValue() == 1)) {
			printScaling = value;
			catalogDictionary = ArrayHelper.tryCast(catalog, PdfDictionary.class);
			if (catalogDictionary.get("ViewerPreferences") instanceof PdfReference2) {
				ArrayHelper.tryCast(ArrayHelper.tryCast(catalogDictionary.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary.class) .setNameValue("PrintScaling",printScaling.getName());
			} else if (catalogDictionary.get("ViewerPreferences") instanceof PdfDictionary) {
				ArrayHelper.tryCast(catalogDictionary.get("ViewerPreferences"), PdfDictionary.class).setNameValue("PrintScaling", printScaling.getName());
			}
		}
	}

	/**
	 * Walks the outline tree below the given node and updates the Count entry
	 * of each visited node, so that its children are shown or hidden.
	 */
	private void expandOrCollapseChildren(PdfDictionary rootNode,
		PdfName2 firstIterName, PdfName2 lastIterName, boolean open) {
	// Starts from the first node findOutlineNode reaches below the root and updates its Count. The
	// loop below then moves through siblings and parents.
	PdfDictionary outLineRoot;
	outLineRoot = findOutlineNode(rootNode,firstIterName, lastIterName);
	setOutlineOpen(outLineRoot, open);
	PdfName2 nextIteralName = new PdfName2("Next");
	PdfName2 parentIteralName = new PdfName2("Parent");
	// Identity-based tracking ends the walk if a node is reached twice, which guards against
	// cyclic Next or Parent links.
	Set<PdfDictionary> visited = Collections.newSetFromMap(new IdentityHashMap<PdfDictionary, Boolean>());
	while (outLineRoot != null && visited.add(outLineRoot)) {
		// A node with a Next sibling moves to it. If that sibling has children, the walk continues
		// from the node findOutlineNode locates below it.
		if (outLineRoot.containsKey2(nextIteralName))
		{
			outLineRoot = getChildDictionary(outLineRoot, nextIteralName);
			if(outLineRoot.containsKey2(firstIterName)&&outLineRoot.containsKey2(lastIterName))
			{
				PdfDictionary curNode=findOutlineNode(outLineRoot, firstIterName, lastIterName);
				// The located node has no Parent key, so the sibling and its own Next are updated
				// directly.
				if(!curNode.containsKey2(parentIteralName))
				{
					setOutlineOpen(outLineRoot, open);
					outLineRoot=getChildDictionary(outLineRoot, nextIteralName);
					setOutlineOpen(outLineRoot, open);
				}
				else
				{
					// Otherwise the walk moves to the located node, then either goes on to its
					// Next branch or climbs to its parent. It stops when neither link exists.
					outLineRoot=curNode;
					setOutlineOpen(outLineRoot, open);
					if(outLineRoot.containsKey2(nextIteralName))
					{
						outLineRoot=getChildDictionary(outLineRoot, nextIteralName);
						outLineRoot=findOutlineNode(outLineRoot, firstIterName, lastIterName);
						setOutlineOpen(outLineRoot, open);
					}
					else if(outLineRoot.containsKey2(parentIteralName))
					{
						outLineRoot=getChildDictionary(outLineRoot, parentIteralName);
						setOutlineOpen(outLineRoot, open);
					}
					else
					{
						return;
					}
				}
			}
		}
		else if(outLineRoot.containsKey2(parentIteralName))
		{
			outLineRoot=getChildDictionary(outLineRoot, parentIteralName);
			setOutlineOpen(outLineRoot, open);
			if(outLineRoot.containsKey2(nextIteralName))
			{
				outLineRoot=getChildDictionary(outLineRoot, nextIteralName);
				outLineRoot=findOutlineNode(outLineRoot, firstIterName, lastIterName);
				setOutlineOpen(outLineRoot, open);
			}
			else
			{
				return;
			}
		}
		else
		{
			// A node with neither Next nor Parent is the top of the tree, so the walk stops.
			return;
		}
	}
}
	// A positive Count shows the node's children, a negative one hides them.
	private void setOutlineOpen(PdfDictionary parentOutlineDict, boolean open) {
		// Nodes that are null, lack Count, or hold a non-number Count are left as they are. The
		// magnitude is kept and only the sign changes: Count 3 with open false becomes -3, and -3
		// with open true becomes 3.
		if (parentOutlineDict != null) {
			PdfName2 CountKey = new PdfName2("Count");
			if (parentOutlineDict.containsKey2(CountKey)) {
				if (parentOutlineDict.getItem(CountKey) instanceof PdfNumber) {
					PdfNumber count = (PdfNumber) parentOutlineDict
							.getItem(CountKey);
					if (open) {
						parentOutlineDict.putItem(CountKey, new PdfNumber(Math
								.abs(count.getValue())));
					}
					if (!open) {
						parentOutlineDict.putItem(CountKey, new PdfNumber(-Math
								.abs(count.getValue())));
					}
				}
			}
		}
	}

	/**
	 * Like setPageMode, writes PageLayout directly onto the catalog; a null value throws at
	 * getName().
	 */
	public void setPageLayout(PdfPageLayout value) {
		pageLayout = value;
		PdfDictionary.setName(catalog,"PageLayout",pageLayout.getName());
	}

	/**
	 * Sets DisplayDocTitle in an existing inline or referenced ViewerPreferences entry, or only
	 * the field if there is none.
	 */
	public void setDisplayTitle(boolean value) {
		displayTitle = value;
		catalogDictionary = ArrayHelper.tryCast(catalog, PdfDictionary.class);
		if (catalogDictionary.get("ViewerPreferences") instanceof PdfReference2) {
			ArrayHelper.tryCast(ArrayHelper.tryCast(catalogDictionary
					.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary.class).setBoolean("DisplayDocTitle",
					displayTitle);
		} else if (catalogDictionary.get("ViewerPreferences") instanceof PdfDictionary) {
			ArrayHelper.tryCast(catalogDictionary
					.get("ViewerPreferences"), PdfDictionary.class)
					.setBoolean("DisplayDocTitle", displayTitle);
		}
	}

	/**
	 * Reads CenterWindow from ViewerPreferences when a document widget exists; otherwise, or when
	 * the key is absent, returns the cached field.
	 */
	public boolean getCenterWindow() {
		if (catalog.getDocumentWidget()!=null) {
			catalogDictionary = ArrayHelper.tryCast(catalog, PdfDictionary.class);
			if (catalogDictionary.get("ViewerPreferences") instanceof PdfReference2) {
				PdfDictionary namePV = ArrayHelper.tryCast(ArrayHelper.tryCast(catalogDictionary.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary.class);
				if (namePV.hasKey("CenterWindow")) {
					boolean dirCenterWindow = Boolean.parseBoolean(Boolean .toString(ArrayHelper.tryCast(namePV.get("CenterWindow"), PdfBoolean.class).getValue()));
					centerWindow = dirCenterWindow;
				}
			} else if (catalogDictionary .get("ViewerPreferences") instanceof PdfDictionary) {
				PdfDictionary ViewerPreferencesPV = (PdfDictionary) catalogDictionary
						.get("ViewerPreferences");
				if (ViewerPreferencesPV.hasKey("CenterWindow")) {
					boolean dirCenterWindow = Boolean.parseBoolean(Boolean .toString(ArrayHelper.tryCast(ViewerPreferencesPV .get("CenterWindow"), PdfBoolean.class).getValue()));
					centerWindow = dirCenterWindow;
				}
			}
		} 
		return centerWindow;
	}

	/**
	 * Leaves catalog null; the empty dictionary is what getElement returns until an accessor
	 * reassigns catalogDictionary.
	 */
	public PdfViewerPreferences() {
		catalogDictionary=new PdfDictionary();
	}

	/**
	 * Stores the flag and writes CenterWindow only into an existing ViewerPreferences entry.
	 */
	public void setCenterWindow(boolean value) {
		centerWindow =value;
		catalogDictionary = ArrayHelper.tryCast(catalog, PdfDictionary.class);
		if (catalogDictionary.get("ViewerPreferences") instanceof PdfReference2) {
			ArrayHelper.tryCast(ArrayHelper.tryCast(catalogDictionary.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary.class).setBoolean("CenterWindow", centerWindow);
		} else if (catalogDictionary.get("ViewerPreferences") instanceof PdfDictionary) {
			ArrayHelper.tryCast(catalogDictionary.get("ViewerPreferences"), PdfDictionary.class).setBoolean("CenterWindow", centerWindow);
		}
	}

	/**
	 * Writes HideToolbar into an inline or referenced ViewerPreferences entry when one exists.
	 */
	public void setHideToolbar(boolean value) {
		hideToolbar = value;
		catalogDictionary = ArrayHelper.tryCast(catalog, PdfDictionary.class);
		if (catalogDictionary.get("ViewerPreferences") instanceof PdfReference2) {
			ArrayHelper.tryCast(ArrayHelper.tryCast(catalogDictionary
					.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary.class).setBoolean("HideToolbar", hideToolbar);
		} else if (catalogDictionary.get("ViewerPreferences") instanceof PdfDictionary) {
			ArrayHelper.tryCast(catalogDictionary
					.get("ViewerPreferences"), PdfDictionary.class).setBoolean("HideToolbar", hideToolbar);
		}
	}

	/**
	 * Reads HideMenubar from ViewerPreferences; the field set by setHideMenubar is returned when
	 * the catalog has no such key.
	 */
	public boolean getHideMenubar() {
		if (catalog.getDocumentWidget()!=null) {
			catalogDictionary = ArrayHelper.tryCast(catalog, PdfDictionary.class);
			if (catalogDictionary.get("ViewerPreferences") instanceof PdfReference2) {
				PdfDictionary namePV = ArrayHelper.tryCast(ArrayHelper.tryCast(catalogDictionary.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary.class);
				if (namePV.hasKey("HideMenubar")) {
					boolean dirHideMenubar = Boolean.parseBoolean(Boolean .toString(ArrayHelper.tryCast(namePV.get("HideMenubar"), PdfBoolean.class).getValue()));
					hideMenubar = dirHideMenubar;
				}
			} else if (catalogDictionary.get("ViewerPreferences") instanceof PdfDictionary) {
				PdfDictionary ViewerPreferencesPV = (PdfDictionary) catalogDictionary .get("ViewerPreferences");
				if (ViewerPreferencesPV.hasKey("HideMenubar")) {
					boolean dirHideMenubar = Boolean.parseBoolean(Boolean.toString(ArrayHelper.tryCast(ViewerPreferencesPV .get("HideMenubar"), PdfBoolean.class).getValue()));
					hideMenubar = dirHideMenubar;
				}
			}
		} 
		return hideMenubar;
	}

	/**
	 * Writes HideWindowUI the same way as the other flag setters, changing only the field when
	 * ViewerPreferences is missing.
	 */
	public void setHideWindowUI(boolean value) {
		hideWindowUI = value;
		catalogDictionary = ArrayHelper.tryCast(catalog, PdfDictionary.class);
		if (catalogDictionary.get("ViewerPreferences") instanceof PdfReference2) {
			ArrayHelper.tryCast(ArrayHelper.tryCast(catalogDictionary
					.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary.class).setBoolean("HideWindowUI", hideWindowUI);
		} else if (catalogDictionary.get("ViewerPreferences") instanceof PdfDictionary) {
			ArrayHelper.tryCast(catalogDictionary
					.get("ViewerPreferences"), PdfDictionary.class).setBoolean("HideWindowUI", hideWindowUI);
		}
	}

	/**
	 * Returns the dictionary stored under keyName, resolving an indirect reference if needed. It
	 * returns null when the node is null, the key is absent, or the value is neither form, and the
	 * outline walkers rely on that null.
	 */
	private PdfDictionary getChildDictionary(PdfDictionary dicNodeTree,
			PdfName2 keyName) {
		PdfDictionary result = null;
		if (dicNodeTree != null && dicNodeTree.containsKey2(keyName)) {
			if (dicNodeTree.getItem(keyName) instanceof PdfDictionary) {
				result = (PdfDictionary) dicNodeTree.getItem(keyName);
			} else if (dicNodeTree.getItem(keyName) instanceof PdfReference2) {
				result = ArrayHelper.tryCast(ArrayHelper.tryCast(
						dicNodeTree.getItem(keyName), PdfReference2.class).getObject(), PdfDictionary.class);
			}
		}
		return result;
	}

	/**
	 * Writes FitWindow only into an existing ViewerPreferences entry, resolving a reference first
	 * if needed.
	 */
	public void setFitWindow(boolean value) {
		fitWindow = value;
		catalogDictionary = ArrayHelper.tryCast(catalog, PdfDictionary.class);
		if (catalogDictionary.get("ViewerPreferences") instanceof PdfReference2) {
			ArrayHelper.tryCast(ArrayHelper.tryCast(catalogDictionary.get("ViewerPreferences"), PdfReference2.class).getObject(), PdfDictionary.class).setBoolean("FitWindow", fitWindow);
		} else if (catalogDictionary.get("ViewerPreferences") instanceof PdfDictionary) {
			ArrayHelper.tryCast(catalogDictionary.get("ViewerPreferences"), PdfDictionary.class).setBoolean("FitWindow", fitWindow);
		}
		
	}

	/**
	 * Returns catalogDictionary, which is the wrapped catalog after any accessor has run and the
	 * empty placeholder before that.
	 */
	@Override @InternalApi @Deprecated public PdfObject2 getElement() {
		return catalogDictionary;
	}
}
