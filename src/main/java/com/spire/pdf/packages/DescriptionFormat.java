/*
 * Turns a description string into either plain text or a list of segments, then renders that list
 * against an XSLT context. The constructor scans the string once: text outside braces becomes
 * LiteralSegment objects, each single-brace group is compiled through the CompileContext into a
 * ReferenceSegment, and a doubled brace stands for one literal brace. format renders the segments
 * in order on each call, so the parsing is not repeated.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class DescriptionFormat
{
    /**
     * The constructor sets exactly one of literalText and segments; format and takeLiteral test
     * literalText first.
     */
    private String literalText;
    private ArrayList segments;

    /**
     * Hands out the literal text held in a one-slot holder and empties the slot; an empty slot or
     * a parsed format is left as it is and yields null.
     */
    public static String takeLiteral(DescriptionFormat[]d)
    {
        if (d[0] == null)
        {
            return null;
        }
        if (d[0].literalText == null)
        {
            return null;
        }
        String literalText = d[0].literalText;
        d[0] = null;
        return literalText;
    }

    public DescriptionFormat(String description, CompileContext context)
    {
        // When neither decoded marker occurs in the description, the whole string is kept verbatim
        // and no segments list is built.
        if (StringHelper.indexOf(description, ResourceStrings.decode("")) == -1 && StringHelper.indexOf(description, VerticalRange.decode("")) == -1)
        {
            literalText = description;
            return;
        }

        segments = new ArrayList();
        //  Loop thrugh characters
        ArgumentBuilder currentSegment = new ArgumentBuilder();
        StringLineReader reader = new StringLineReader(description);

        while (reader.peek() != -1)
        {
            char ch = (char) reader.read();
            switch (ch)
            {
                case '{':

                    // Trace of the scan: "a{{b}}c{x}" gives a literal segment "a{b}c" and then a
                    // reference segment compiled from "x".
                    if ((char) reader.peek() == '{')
                    {
                        // Double '{' - Add one to current segment
                        currentSegment.appendChar((char) reader.read());
                        continue;
                    }

                    // Single '{'. So start of reference. Create new literal segment
                    if (currentSegment.length() != 0)
                    {
                        segments.addItem(new LiteralSegment(currentSegment.toString()));
                        currentSegment.setLength(0);
                    }

                    // Start new reference
                    while ((ch = (char) reader.read()) != '}')
                    {
                        switch ((char) ch)
                        {
                            case '"':
                            case '\'':
                                // Copy quoted literal
                                char quote = ch;
                                currentSegment.appendChar(ch);
                                // A '}' between quotes does not end the reference, and the quotes
                                // themselves stay in the compiled text.
                                while ((ch = (char) reader.read()) != quote)
                                {
                                    currentSegment.appendChar(ch);

                                    if (reader.peek() == -1)
                                    {
                                        throw new XmlFormatException(ResourceStrings.decode(""), null, context.getNavigator());
                                    }
                                }
                                currentSegment.appendChar(ch);
                                break;

                            default:
                                // Copy character
                                currentSegment.appendChar(ch);
                                break;
                        }

                        // Running out of input before the closing '}' throws, so "{x" or a '{' as
                        // the last character is rejected.
                        if (reader.peek() == -1)
                        {
                            throw new XmlFormatException(VerticalRange.decode(""), null, context.getNavigator());
                        }
                    }

                    // Add reference segment
                    segments.addItem(new ReferenceSegment(context.compileExpression(currentSegment.toString())));
                    currentSegment.setLength(0);
                    break;

                // A lone '}' outside a reference throws, even as the last character; "}}" adds one
                // '}'.
                case '}':

                    // A '}' must be doubled
                    if ((ch = (char) reader.read()) != '}')
                    {
                        throw new XmlFormatException(ResourceStrings.decode(""), null, context.getNavigator());
                    }
                    currentSegment.appendChar(ch);
                    break;

                default:
                    // Copy character
                    currentSegment.appendChar(ch);
                    break;
            }
        }

        // Add final literal segment
        if (currentSegment.length() != 0)
        {
            segments.addItem(new LiteralSegment(currentSegment.toString()));
            currentSegment.setLength(0);
        }
    }

    // Format description
    public String format(XsltContext context)
    {
        if (literalText != null)
        {
            return literalText;
        }

        // Special case where format string is a single segment
        if (segments.size() == 1)
        {
            // A single segment is rendered directly, without the context's shared text buffer.
            return ((Segment) segments.get_Item(0)).render(context);
        }

        // Each segment's text is appended to the context's buffer in order, and the result comes
        // from flushText.
        TextBuilder sb = context.getTextBuffer();

        int size = segments.size();
        for (int i = 0; i < size; ++i)
        {
            Segment segment = (Segment) segments.get_Item(i);
            sb.appendString(segment.render(context));
        }

        return context.flushText();
    }
}
