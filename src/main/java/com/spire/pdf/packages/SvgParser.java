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

        svgAreaBody = svgAreaBody.replace("xlink:href", SvgText.xorString(""));
        try {
            SvgNode tempTop = new SvgNode("root", new Hashtable(),
                    null);
            svgDefaults.root = tempTop;
            svgAreaBody = svgAreaBody.substring(svgAreaBody.indexOf(Messages5.decode("")),
                    svgAreaBody.indexOf(SvgText.xorString(""))
                            + (svgAreaBody.length() - svgAreaBody.indexOf(Messages5.decode(""))));

            FileReader xmlReader = new FileReader(new StringLineReader(svgAreaBody));
            Stack objectStack = new Stack();
            objectStack.push(tempTop);
            while (xmlReader.read())
            {
                Hashtable additoryTestList = new Hashtable();
                if (xmlReader.hasAttributes())
                {
                    String inlineCss = "";
                    for (int j = 0; j < xmlReader.getAttributeCount(); ++j)
                    {
                        xmlReader.moveToAttribute(j);
                        if (SvgText.xorString("").equals(xmlReader.getLocalName()))
                        {
                            additoryTestList.addItem("xlink:href", xmlReader.getValue());
                            continue;
                        }
                        else if ("style".equals(xmlReader.getLocalName()))
                        {
                            inlineCss = xmlReader.getAttribute("style");
                        }
                        else
                            additoryTestList.addItem(xmlReader.getLocalName(), xmlReader.getValue());
                    }

                    if (!StringHelper.isEmptyOrNull(inlineCss))
                    {
                        Hashtable[] refHashtable = new Hashtable[]
                                {
                                        additoryTestList
                                };
                        applyStyle(refHashtable, inlineCss);
                        additoryTestList = refHashtable[0];
                    }
                    xmlReader.moveToElement();
                }

                if (xmlReader.getNodeType() == 3 || xmlReader.getNodeType() == 13 || xmlReader.getNodeType() == 4)
                {
                    SvgNode rawText = new SvgNode("rawText", additoryTestList, (SvgNode) objectStack.peek(), ((SvgNode) objectStack.peek()).childNodes.size());
                    rawText.text = xmlReader.getValue();
                    if (xmlReader.getLocalName() != null && !xmlReader.getLocalName().equals("svg"))
                        if (((SvgNode) objectStack.peek()) != null)
                            ((SvgNode) objectStack.peek()).childNodes.addItem(((SvgNode) objectStack.peek()).childNodes.size(), rawText);
                }

                if (xmlReader.getNodeType() == 1)
                {
                    SvgNode newNode = null;
                    switch (SHAPE_NAMES.indexOf(xmlReader.getLocalName()))
                    {
                        case 0:
                            newNode = new SvgRectNode(xmlReader.getName(), additoryTestList, (SvgNode) objectStack.peek());
                            break;
                        default:
                            newNode = new SvgNode(xmlReader.getName(), additoryTestList, (SvgNode) objectStack.peek(), ((SvgNode) objectStack.peek()).childNodes.size());
                            break;
                    }
                    ((SvgNode) (objectStack.peek())).childNodes.addItem(((SvgNode) objectStack.peek()).childNodes.size(), newNode);
                    if (!xmlReader.isEmptyElement())
                    {
                        objectStack.push(newNode); // the new node becomes the parent of following nodes
                    }
                }
                if (xmlReader.getNodeType() == 15)
                {
                    if (StringHelper.sameOrEqual(xmlReader.getLocalName(), (((SvgNode) objectStack.peek()).name)))// level child nodes have been fetched ,return to the top level.
                    {
                        objectStack.pop();

                    }
                }
            }
        }
        catch (Exception e)
        {
            e.getMessage();
        }

        return svgDefaults;
    }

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
                if (refHashtable[0].containsKey(name))
                    refHashtable[0].remove(name);
                refHashtable[0].addItem(name, value);
            }
        }
    }
}
