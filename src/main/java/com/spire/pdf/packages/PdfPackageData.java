/*
 * Sets up an SvgNode for one element. Each constructor fills the inherited name lists through
 * initLists and gives the node its own empty PdfPath2, which getClipPath returns. The fill mode
 * starts as Winding and nothing here changes it. The three-argument constructor also sets the tag
 * name, the attribute table and the parent node, which the no-argument constructor leaves unset
 * here.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfFillMode;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.colorspace.PdfComplexColor;

/**
 * Pdf Package Element Data
 */
public class PdfPackageData extends SvgNode {
	
	/**
	 * Returned by getWhiteSpace; this class has no setter for it.
	 */
	private PdfFillMode colorSpaceFactory = PdfFillMode.Winding;
	private PdfPath2 resources;
	
	@Override
	public PdfFillMode getWhiteSpace() {
		return colorSpaceFactory;
	}
	
	@Override
	public PdfPath2 getClipPath() {
		return resources;
	}
	
	
	/**
	 * m_value becomes the tag name, m_keys the attribute table and m_nodes the parent; none of
	 * them is checked for null.
	 */
	public PdfPackageData( String m_value, Hashtable m_keys, SvgNode m_nodes){
		tagName = m_value;	
		this.parent = m_nodes;
		this.attributes = m_keys;
		// Each instance gets its own path object, so clip paths are not shared between nodes.
		this.resources = new PdfPath2();

        initLists();
	}


    public PdfPackageData() {
      
        // initLists does not touch resources, so filling the lists before creating the path is
        // fine.
        initLists();
       this.resources = new PdfPath2();
    }

    // Fills the inherited name lists with their encoded entries
    private void initLists ()
    {
        // Each call replaces the inherited lists with new ones: five attribute names, three fill
        // paths, three elements, four style names and ten style keys. The entries are fixed, and
        // the decode calls run again on every construction.
        attributeNames = ArrayList.fromJava(msArrayList.ctor(new String[]{"", "", "", "", ""}));

        fillPaths = ArrayList.fromJava(msArrayList.ctor(new String[]{"", "", ""}));

        elements = ArrayList.fromJava(msArrayList.ctor(new String[]{PdfComplexColor.decodeString(""), PrintAttributePoller.xorDecode(""), PdfComplexColor.decodeString("")}));

        styleNames = ArrayList.fromJava(msArrayList.ctor(new String[]{"", PrintAttributePoller.xorDecode(""), PdfComplexColor.decodeString(""), PrintAttributePoller.xorDecode("")}));

        styleKeys = ArrayList.fromJava(msArrayList.ctor(new String[]{PdfComplexColor.decodeString(""), PrintAttributePoller.xorDecode(""), PdfComplexColor.decodeString(""), PrintAttributePoller.xorDecode(""), PdfComplexColor.decodeString(""), PrintAttributePoller.xorDecode(""), PdfComplexColor.decodeString(""), PrintAttributePoller.xorDecode(""), PdfComplexColor.decodeString(""), PrintAttributePoller.xorDecode("")}));

        // Plain and decoded entries are interleaved, and the list keeps them in the order written.
        nodes = ArrayList.fromJava(msArrayList.ctor(new String[]{PdfComplexColor.decodeString(""), PrintAttributePoller.xorDecode(""), "", "",
                PdfComplexColor.decodeString(""), PrintAttributePoller.xorDecode(""),
                PdfComplexColor.decodeString(""), PrintAttributePoller.xorDecode(""), "",
                PdfComplexColor.decodeString(""), "",
                PrintAttributePoller.xorDecode(""), PdfComplexColor.decodeString(""),
                PrintAttributePoller.xorDecode(""),
                PdfComplexColor.decodeString(""), "",
                PrintAttributePoller.xorDecode(""), PdfComplexColor.decodeString(""),
                "", PrintAttributePoller.xorDecode(""),
                PdfComplexColor.decodeString(""), "", "",
                PrintAttributePoller.xorDecode(""),
                PdfComplexColor.decodeString(""), PrintAttributePoller.xorDecode(""),
                PdfComplexColor.decodeString(""), PrintAttributePoller.xorDecode(""),
                PdfComplexColor.decodeString(""),
                PrintAttributePoller.xorDecode(""),
                PdfComplexColor.decodeString(""), PrintAttributePoller.xorDecode(""),
                PdfComplexColor.decodeString(""),
                PrintAttributePoller.xorDecode(""), PdfComplexColor.decodeString(""),
                PrintAttributePoller.xorDecode(""), PdfComplexColor.decodeString(""),
                "", PrintAttributePoller.xorDecode(""), PdfComplexColor.decodeString(""),
                PrintAttributePoller.xorDecode(""),
                PdfComplexColor.decodeString(""), PrintAttributePoller.xorDecode(""),
                PdfComplexColor.decodeString(""), PrintAttributePoller.xorDecode(""),
                PdfComplexColor.decodeString(""),
                PrintAttributePoller.xorDecode(""),
                PdfComplexColor.decodeString(""),
                PrintAttributePoller.xorDecode(""),
                PdfComplexColor.decodeString(""),
                PrintAttributePoller.xorDecode(""), PdfComplexColor.decodeString(""),
                PrintAttributePoller.xorDecode(""),
                PdfComplexColor.decodeString(""),
                PrintAttributePoller.xorDecode(""), PdfComplexColor.decodeString(""),
                PrintAttributePoller.xorDecode(""), PdfComplexColor.decodeString(""),
                ""}));

        // defaults is used here but not created, so it must already exist when initLists runs;
        // these two entries are added on each construction.
        defaults.addItem("",0);
        defaults.addItem("",0);
    }
	
}
