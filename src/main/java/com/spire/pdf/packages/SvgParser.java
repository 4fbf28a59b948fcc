/*
 * Parses an SVG markup string into a tree of SvgNode objects under a synthetic node named "root".
 * The text is pre-processed, then read node by node with a stack whose top is the current parent.
 * Type 1 nodes become children and are pushed, type 15 nodes pop when their name matches the top,
 * and types 3, 4 and 13 become "rawText" children. Attributes go into a fresh table per node, with
 * inline style declarations merged over them by applyStyle.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.Stack;

public class SvgParser{
    private static final StringIndex SHAPE_NAMES = new StringIndex(new String[] { "rect" });

    private SvgParser()
    {
    }

    public static SvgDocument parseSvg(String svgAreaBody)
    {
        SvgDocument svgDefaults = new SvgDocument();

        // Every "xlink:href" is renamed to the name SvgText.xorString returns here, the same name
        // the attribute loop later matches and stores back under the "xlink:href" key.
        svgAreaBody = svgAreaBody.replace("xlink:href", SvgText.xorString(""));
        try {
            SvgNode tempTop = new SvgNode("root", new Hashtable(),
                    null);
            // The root is attached before any step that can throw, so a failure still returns a
            // document with this root.
            svgDefaults.root = tempTop;
            // Cuts the body down using two marker strings; any exception from these bounds is
            // swallowed by the catch below, leaving only the root.
            svgAreaBody = svgAreaBody.substring(svgAreaBody.indexOf(Messages5.decode("")),
                    svgAreaBody.indexOf(SvgText.xorString(""))
                            + (svgAreaBody.length() - svgAreaBody.indexOf(Messages5.decode(""))));

            FileReader xmlReader = new FileReader(new StringLineReader(svgAreaBody));
            Stack objectStack = new Stack();
            objectStack.push(tempTop);
            while (xmlReader.next())
            {
                Hashtable additoryTestList = new Hashtable();
                if (xmlReader.size() > 0)
                {
                    String inlineCss = "";
                    // Attributes are visited by index, and a style attribute is held back until
                    // after the loop, so its declarations override plain attributes of the same
                    // name: fill="red" with style="fill:blue" ends as blue.
                    for (int j = 0; j < xmlReader.size(); ++j)
                    {
                        xmlReader.skipCount(j);
                        if (SvgText.xorString("").equals(xmlReader.getCurrentName()))
                        {
                            additoryTestList.addItem("xlink:href", xmlReader.readCurrentText());
                            continue;
                        }
                        else if ("style".equals(xmlReader.getCurrentName()))
                        {
                            inlineCss = xmlReader.readNamedText("style");
                        }
                        else
                            additoryTestList.addItem(xmlReader.getCurrentName(), xmlReader.readCurrentText());
                    }

                    if (!StringHelper.isEmptyOrNull(inlineCss))
                    {
                        // The one-element array lets applyStyle replace the table, which is then
                        // read back for the caller.
                        Hashtable[] refHashtable = new Hashtable[]
                                {
                                        additoryTestList
                                };
                        applyStyle(refHashtable, inlineCss);
                        additoryTestList = refHashtable[0];
                    }
                    xmlReader.atArrayStart();
                }

                if (xmlReader.getType() == 3 || xmlReader.getType() == 13 || xmlReader.getType() == 4)
                {
                    // The text node's index is the parent's current child count, and it is added
                    // only when the reader's current name is non-null and not "svg".
                    SvgNode rawText = new SvgNode("rawText", additoryTestList, (SvgNode) objectStack.peek(), ((SvgNode) objectStack.peek()).childNodes.size());
                    rawText.text = xmlReader.readCurrentText();
                    if (xmlReader.getCurrentName() != null && !xmlReader.getCurrentName().equals("svg"))
                        if (((SvgNode) objectStack.peek()) != null)
                            ((SvgNode) objectStack.peek()).childNodes.addItem(((SvgNode) objectStack.peek()).childNodes.size(), rawText);
                }

                if (xmlReader.getType() == 1)
                {
                    SvgNode newNode = null;
                    // "rect" builds a PdfPackageData and every other name builds a plain SvgNode;
                    // both take the stack top as parent.
                    switch (SHAPE_NAMES.indexOf(xmlReader.getCurrentName()))
                    {
                        case 0:
                            newNode = new PdfPackageData(xmlReader.readString(), additoryTestList, (SvgNode) objectStack.peek());
                            break;
                        default:
                            newNode = new SvgNode(xmlReader.readString(), additoryTestList, (SvgNode) objectStack.peek(), ((SvgNode) objectStack.peek()).childNodes.size());
                            break;
                    }
                    ((SvgNode) (objectStack.peek())).childNodes.addItem(((SvgNode) objectStack.peek()).childNodes.size(), newNode);
                    // A pushed node receives all following nodes as children until a matching type
                    // 15 node pops it; when isNullToken is true the node stays a leaf.
                    if (!xmlReader.isNullToken())
                    {
                        objectStack.push(newNode); // the new node becomes the parent of following nodes
                    }
                }
                if (xmlReader.getType() == 15)
                {
                    // A name mismatch leaves the stack as is, so later nodes keep nesting under
                    // the current top.
                    if (StringHelper.sameOrEqual(xmlReader.getCurrentName(), (((SvgNode) objectStack.peek()).tagName)))// level child nodes have been fetched ,return to the top level.
                    {
                        objectStack.pop();

                    }
                }
            }
        }
        catch (Exception e)
        {
            // Exceptions are swallowed and the tree built so far is returned.
            e.getMessage();
        }

        return svgDefaults;
    }

    /**
     * Splits the style text into declarations on semicolons, line breaks and tabs, then splits
     * each at colons. Declarations with fewer than two pieces are ignored, and only the first two
     * pieces are used, both trimmed.
     */
    public static void applyStyle(Hashtable[] refHashtable, String style)
    {
        String name = "";
        String value = "";

        for (String line : StringHelper.splitByStrings(style, new String[] { ";", "\r", "\n",
                "\t" }, 1))
        {
            String[] nvCouple = StringHelper.splitByStrings(line, new String[] { ":" }, 1);
            if (nvCouple.length >= 2)
            {
                name = StringHelper.trimWhitespace(nvCouple[0]);
                value = StringHelper.trimWhitespace(nvCouple[1]);
                // Any earlier value for the name is removed before the new one is added, so the
                // style value wins.
                if (refHashtable[0].containsKey(name))
                    refHashtable[0].remove(name);
                refHashtable[0].addItem(name, value);
            }
        }
    }
}
