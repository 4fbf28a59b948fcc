/*
 * removeFromPage first collects the resource names on the page whose entries resolve to the
 * layer's group object, one set for XObjects and one for property lists. It then passes each
 * decoded content stream through removeOperations, a single-pass tokenizer that gathers operands
 * until it reaches an operator. At each operator it either copies or drops the bytes from the end
 * of the previous operation up to and including that operator. The skip helpers step over strings,
 * dictionaries and inline images so that their bytes are never read as operators. The matched
 * names leave the resources only after every stream has been rewritten.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.layer.PdfLayer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Takes the content of an optional content group (a layer, ISO 32000-1, 8.11) off a page: the
 * form XObjects whose OC entry is the group (as PdfLayer draws a layer) are no longer drawn ("Do")
 * and leave the page's resources, and the marked content "/OC /name BDC ... EMC" whose property
 * list is the group is cut out of the page's content streams. Everything else in the content is
 * kept byte for byte.
 */
public final class LayerRemover
{
    private LayerRemover()
    {
    }

    public static void removeFromPage(PdfLayer layer, PdfPageBase page, PdfObjectUtil crossTable)
    {
        // Matching below compares entries to this dereferenced object by reference (==), not by
        // dictionary equality.
        PdfObject2 group = PdfObjectUtil.dereference(layer.getElement());
        PdfDictionary resources = VariantConverter.castTo(
                PdfObjectUtil.dereference(page.getPageDictionary().get("Resources")), PdfDictionary.class);
        // With no group object or no resource dictionary, the page is left untouched.
        if (group == null || resources == null)
        {
            return;
        }
        PdfDictionary xobjects = VariantConverter.castTo(PdfObjectUtil.dereference(resources.get("XObject")), PdfDictionary.class);
        PdfDictionary properties = VariantConverter.castTo(PdfObjectUtil.dereference(resources.get("Properties")), PdfDictionary.class);
        Set<String> xobjectNames = new HashSet<String>();
        if (xobjects != null)
        {
            for (PdfName2 key : xobjects.getKeys())
            {
                PdfDictionary xobject = VariantConverter.castTo(PdfObjectUtil.dereference(xobjects.getItem(key)), PdfDictionary.class);
                // An XObject matches only when its own OC entry resolves to this very group
                // object, so an OC entry holding some other dictionary does not match.
                if (xobject != null && PdfObjectUtil.dereference(xobject.get("OC")) == group)
                {
                    xobjectNames.add(key.getName());
                }
            }
        }
        Set<String> propertyNames = new HashSet<String>();
        if (properties != null)
        {
            for (PdfName2 key : properties.getKeys())
            {
                if (PdfObjectUtil.dereference(properties.getItem(key)) == group)
                {
                    propertyNames.add(key.getName());
                }
            }
        }
        // When no resource refers to the group, no content stream is decoded or rewritten.
        if (xobjectNames.isEmpty() && propertyNames.isEmpty())
        {
            return;
        }

        PdfArray contents = page.getContents();
        for (int i = 0; contents != null && i < contents.size(); i++)
        {
            // A contents entry that does not resolve to a stream is skipped.
            PdfStream stream = VariantConverter.castTo(PdfObjectUtil.dereference(contents.get(i)), PdfStream.class);
            if (stream == null)
            {
                continue;
            }
            byte[] data = stream.getDecodedBytes();
            byte[] kept = removeOperations(data, xobjectNames, propertyNames);
            // removeOperations can only leave bytes out, so an unchanged length means nothing was
            // dropped, and the stream is not rewritten.
            if (kept.length != data.length)
            {
                stream.clearAll();
                // If everything was dropped, the stream stays cleared with no bytes set.
                if (kept.length > 0)
                {
                    stream.setBytes(kept);
                }
            }
        }
        // xobjects is non-null here whenever xobjectNames has entries, because the names come only
        // from it; the same holds for properties.
        for (String name : xobjectNames)
        {
            xobjects.remove(name);
        }
        for (String name : propertyNames)
        {
            properties.remove(name);
        }
    }

    /**
     * The content with the operations that draw the named XObjects, and the marked content that
     * uses the named property lists as its optional content, left out.
     */
    public static byte[] removeOperations(byte[] content, Set<String> xobjectNames, Set<String> propertyNames)
    {
        // The output is never longer than the input, so the input length is enough capacity.
        ByteArrayOutputStream kept = new ByteArrayOutputStream(content.length);
        List<String> operands = new ArrayList<String>();
        // Each operation's bytes run from the end of the previous operator, so whitespace and
        // comments before an operator are kept or dropped together with it.
        int operationStart = 0;
        // While this is above 0, the bytes are inside a dropped marked-content section and every
        // operation is dropped.
        int skipDepth = 0;
        int pos = 0;
        int length = content.length;
        while (pos < length)
        {
            int c = content[pos] & 0xFF;
            if (isWhitespace(c))
            {
                pos++;
                continue;
            }
            int tokenStart = pos;
            String operand = null;
            String operator = null;
            if (c == '%')
            {
                // A comment is not an operand; its bytes go out, or not, with the next operator.
                while (pos < length && content[pos] != '\n' && content[pos] != '\r')
                {
                    pos++;
                }
                continue;
            }
            else if (c == '(')
            {
                pos = skipLiteralString(content, pos);
                // Only name operands keep their text, because only names are compared below;
                // strings, dictionaries and arrays keep a placeholder.
                operand = "(";
            }
            else if (c == '<' && pos + 1 < length && content[pos + 1] == '<')
            {
                pos = skipDictionary(content, pos);
                operand = "<<";
            }
            else if (c == '<')
            {
                while (pos < length && content[pos] != '>')
                {
                    pos++;
                }
                pos++;
                operand = "<";
            }
            else if (c == '[' || c == ']' || c == '{' || c == '}')
            {
                pos++;
                operand = String.valueOf((char) c);
            }
            else if (c == '/')
            {
                pos++;
                while (pos < length && !isWhitespace(content[pos] & 0xFF) && !isDelimiter(content[pos] & 0xFF))
                {
                    pos++;
                }
                // The name keeps its leading slash, for example "/OC" or "/MC0".
                operand = new String(content, tokenStart, pos - tokenStart, java.nio.charset.StandardCharsets.ISO_8859_1);
            }
            else
            {
                while (pos < length && !isWhitespace(content[pos] & 0xFF) && !isDelimiter(content[pos] & 0xFF))
                {
                    pos++;
                }
                if (pos == tokenStart)
                {
                    // a stray delimiter (such as ')' or '>'): keep it as it is
                    pos++;
                }
                String word = new String(content, tokenStart, pos - tokenStart, java.nio.charset.StandardCharsets.ISO_8859_1);
                // isNumber accepts any mix of digits, '.', '-' and '+', such as "1.5" or "-3"; any
                // other bare word is taken as an operator.
                if (isNumber(word) || "true".equals(word) || "false".equals(word) || "null".equals(word))
                {
                    operand = word;
                }
                else
                {
                    operator = word;
                }
            }
            if (operator == null)
            {
                operands.add(operand);
                continue;
            }
            if ("BI".equals(operator))
            {
                // Inline image data is binary, so the scan jumps from BI past EI, and the whole
                // image counts as one operation.
                pos = skipInlineImage(content, pos);
            }

            boolean drop;
            // Inside a dropped section, nested BDC or BMC raise the depth and EMC lowers it. For
            // "/OC /L1 BDC /P BMC EMC EMC" the depth goes 1, 2, 1, 0, and all four operations are
            // dropped, including the closing EMC.
            if (skipDepth > 0)
            {
                drop = true;
                if ("BDC".equals(operator) || "BMC".equals(operator))
                {
                    skipDepth++;
                }
                else if ("EMC".equals(operator))
                {
                    skipDepth--;
                }
            }
            else if ("Do".equals(operator) && operands.size() == 1 && xobjectNames.contains(nameOf(operands.get(0))))
            {
                // For example "/Fm0 Do" when Fm0 is in xobjectNames; it needs exactly one operand.
                drop = true;
            }
            else if ("BDC".equals(operator) && operands.size() == 2 && "/OC".equals(operands.get(0))
                    && propertyNames.contains(nameOf(operands.get(1))))
            {
                // For example "/OC /MC0 BDC" when MC0 is in propertyNames; everything up to its
                // matching EMC is dropped too.
                drop = true;
                skipDepth = 1;
            }
            else
            {
                drop = false;
            }
            if (!drop)
            {
                kept.write(content, operationStart, pos - operationStart);
            }
            operationStart = pos;
            operands.clear();
        }
        // Operands left after the last operator are kept, unless they fall inside a dropped
        // section.
        if (operationStart < length && skipDepth == 0)
        {
            kept.write(content, operationStart, length - operationStart);
        }
        return kept.toByteArray();
    }

    private static String nameOf(String operand)
    {
        // A non-name operand gives null, which matches no entry in the name sets.
        return operand != null && operand.startsWith("/") ? operand.substring(1) : null;
    }

    private static int skipLiteralString(byte[] content, int pos)
    {
        // depth counts balanced parentheses; a backslash skips itself and the escaped byte, so
        // "\)" does not close the string. The result is just past the closing ')', or the end of
        // the content if the string is unterminated.
        int depth = 0;
        while (pos < content.length)
        {
            int c = content[pos] & 0xFF;
            if (c == '\\')
            {
                pos += 2;
                continue;
            }
            if (c == '(')
            {
                depth++;
            }
            else if (c == ')')
            {
                depth--;
                if (depth == 0)
                {
                    return pos + 1;
                }
            }
            pos++;
        }
        return pos;
    }

    private static int skipDictionary(byte[] content, int pos)
    {
        // Literal strings are skipped as whole units, so a ">>" inside a string does not close the
        // dictionary; nested "<<" and ">>" raise and lower depth.
        int depth = 0;
        while (pos < content.length)
        {
            int c = content[pos] & 0xFF;
            if (c == '(')
            {
                pos = skipLiteralString(content, pos);
                continue;
            }
            if (c == '<' && pos + 1 < content.length && content[pos + 1] == '<')
            {
                depth++;
                pos += 2;
                continue;
            }
            if (c == '>' && pos + 1 < content.length && content[pos + 1] == '>')
            {
                depth--;
                pos += 2;
                if (depth == 0)
                {
                    return pos;
                }
                continue;
            }
            pos++;
        }
        return pos;
    }

    /** From just after BI: past the image's dictionary, "ID", its data and the closing "EI". */
    private static int skipInlineImage(byte[] content, int pos)
    {
        int id = indexOfOperator(content, pos, 'I', 'D');
        if (id < 0)
        {
            return content.length;
        }
        // Skips "ID" and the single white-space byte that follows it.
        int data = id + 3;
        int ei = indexOfOperator(content, data, 'E', 'I');
        return ei < 0 ? content.length : ei + 2;
    }

    /** Where the two-letter operator stands between white space (or the end) from pos on; -1 if nowhere. */
    private static int indexOfOperator(byte[] content, int pos, char first, char second)
    {
        for (int i = pos; i + 1 < content.length; i++)
        {
            // White space, or the content's edge, must stand on both sides, so the letters inside
            // a longer word do not match.
            if (content[i] == first && content[i + 1] == second
                    && (i == 0 || isWhitespace(content[i - 1] & 0xFF))
                    && (i + 2 == content.length || isWhitespace(content[i + 2] & 0xFF)))
            {
                return i;
            }
        }
        return -1;
    }

    private static boolean isNumber(String word)
    {
        if (word.isEmpty())
        {
            return false;
        }
        for (int i = 0; i < word.length(); i++)
        {
            char ch = word.charAt(i);
            if (!(Character.isDigit(ch) || ch == '.' || ch == '-' || ch == '+'))
            {
                return false;
            }
        }
        return true;
    }

    private static boolean isWhitespace(int c)
    {
        // The NUL byte counts as white space here.
        return c == ' ' || c == '\n' || c == '\r' || c == '\t' || c == '\f' || c == 0;
    }

    private static boolean isDelimiter(int c)
    {
        // Any of these bytes ends a name or a bare word.
        return c == '(' || c == ')' || c == '<' || c == '>' || c == '[' || c == ']' || c == '{' || c == '}'
                || c == '/' || c == '%';
    }
}
