/*
 * Locates a text block in a PDF content stream and works out its origin, width and height in page
 * units. The three-argument constructor drives everything: readContentLines scans the stream from
 * its start up to the first line containing the key and collects marker lines into the lines
 * field. parseLayout then reads numeric operands from those lines. When exactly two lines were
 * collected, computeMatrixBounds or clampToPage finishes the result, depending on whether a
 * keyword matrix was found. All steps share state through the instance fields, so they must run in
 * this order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class TextBlockLayout
{
    /**
     * Set only by the three-argument constructor, so an instance built with no arguments never
     * reads anything.
     */
    private PdfTokenReader contentStream = null;
    /**
     * Holds the collected lines; its size, 1 or 2, selects the parsing path in parseLayout and the
     * constructor.
     */
    private List<String> lines;
    /**
     * Holds the line read right after a line matching the appearance marker; its operands 4 and 5
     * become the offsets.
     */
    private String rawContent;
    private String currentText;
    private String previousText;
    /**
     * Scanning stops before the first line containing this key, so that line is never collected.
     */
    private String key = null;
    /**
     * Stays null unless a collected line's first token sits at index 0 of keywordMap; being
     * non-null selects computeMatrixBounds.
     */
    private float[] keywordMatrix = null;
    private float[] matrix;
    /**
     * Stored as an absolute value and added to originX by every path that sets the origin.
     */
    private float offsetX;
    private float offsetY;
    private static final StringIndex keywordMap = new StringIndex(ArgumentMessages2.decode(""));
    private float width;
    private float height;
    private float originX;
    private float originY;
    private FloatSize pageSize;

    public float getWidth()
    {
        return this.width;
    }

    /**
     * matrixString is the lines field itself, because readContentLines returns that list rather
     * than a copy.
     */
    private void parseLayout(List<String> matrixString) {
        if (lines.size() > 0) {
            String str = lines.get_Item(0).toString();
            if (rawContent.length() > 0) {
                String[] arrs = StringHelper.splitByStrings(rawContent, new String[]{""}, 0);
                String[] coordinateAtts = StringHelper.splitByChars(arrs[0], new char[]{}, (short) 1);
                offsetX = FloatParser.parse(coordinateAtts[4].toString(), 167, ContextHolder.getCachedInvariant());
                offsetY = FloatParser.parse(coordinateAtts[5].toString(), 167, ContextHolder.getCachedInvariant());
                // Only magnitudes are kept, so an operand of -12.5 gives an offset of 12.5.
                offsetX = Math.abs(offsetX);
                offsetY = Math.abs(offsetY);
            }
            if (lines.size() == 2) {
                for (String line : matrixString) {
                    String[] arrs = StringHelper.splitByStrings(line, new String[]{""}, 0);
                    String[] params = StringHelper.splitByChars(arrs[0], new char[]{}, (short) 1);
                    // Drops a leading empty token by shifting every token one slot left; the array
                    // keeps its length, so the last token appears twice.
                    if ("".equals(params[0])) {
                        for (int index = 0; index < params.length - 1; index++) {
                            params[index] = params[index + 1];
                        }
                    }
                    // Index 0 fills keywordMatrix and any other result fills matrix, so a later
                    // line of the same kind overwrites an earlier one.
                    switch (keywordMap.indexOf(params[0])) {
                        case 0:
                            int matrixLength = params.length;
                            keywordMatrix = new float[matrixLength];
                            for (int index = 0; index < params.length; index++) {
                                keywordMatrix[index] = FloatParser.parse(params[index], 167, ContextHolder.getCachedInvariant());
                            }
                            break;
                        default:
                            matrixLength = params.length;
                            matrix = new float[matrixLength];
                            for (int index = 0; index < params.length; index++) {
                                matrix[index] = FloatParser.parse(params[index], 167, ContextHolder.getCachedInvariant());
                            }
                            break;
                    }
                }
            } else if (lines.size() == 1) {
                String[] arrs = StringHelper.splitByStrings(str, new String[]{""}, 0);
                String[] coordinateAtts = StringHelper.splitByChars(arrs[0], new char[]{}, (short) 1);
                if ("".equals(coordinateAtts[0])) {
                    for (int index = 0; index < coordinateAtts.length - 1; index++) {
                        coordinateAtts[index] = coordinateAtts[index + 1];
                    }
                }
                // Operands 4 and 5 give the position, and operands 0 and 3 give the width and
                // height.
                float x = FloatParser.parse(coordinateAtts[4].toString(), 167, ContextHolder.getCachedInvariant());
                float y = FloatParser.parse(coordinateAtts[5].toString(), 167, ContextHolder.getCachedInvariant());
                float width = FloatParser.parse(coordinateAtts[0].toString(), 167, ContextHolder.getCachedInvariant());
                float height = FloatParser.parse(coordinateAtts[3].toString(), 167, ContextHolder.getCachedInvariant());
                // A positive y is measured from the top of the page: with a page height of 792 and
                // y = 700, y becomes 92.
                if (y > 0) {
                    y = pageSize.getHeight() - y;
                }
                FloatRect bound = new FloatRect(new FloatPoint(Math.abs(x), Math.abs(y)), new FloatSize(Math.abs(width), Math.abs(height)));
                // With y = 92 and height 12, y becomes 80; if y is below the height it is left
                // unchanged.
                if (bound.getY() >= bound.getHeight()) {
                    bound.setY(bound.getY() - bound.getHeight());
                }
                bound.setX(bound.getX() + offsetX);
                bound.setY(bound.getY() + offsetY);
                if (currentText.length() > 0) {
                    arrs = StringHelper.splitByStrings(currentText, new String[]{""}, 0);
                    StringHelper.splitByChars(arrs[0], new char[]{}, (short) 1);
                }
                originX = bound.getX();
                originY = bound.getY();
                this.height = bound.getHeight();
                this.width = bound.getWidth();
            }
        }
    }

    public float getHeight()
    {
        return this.height;
    }

    /**
     * Rewinds the reader, walks the lines, and returns the lines field after filling it.
     */
    private List<String> readContentLines() throws Exception
    {
        contentStream.setPosition(0);
        String currentLine = contentStream.readRemainingText();
        String mcCurrentLine = "";
        boolean skipAppear = true;
        boolean mcReady = false;
        boolean mcEnd = false;
        boolean firstText = true;
        while (StringHelper.sameOrEqual(currentLine, "") == false)
        {
            // The loop ends at the key line or when a read returns an empty result.
            if (currentLine.contains(key))
            {
                break;
            }
            // Remembers the latest matching text line and keeps the one before it in previousText.
            if (currentLine.contains(ArgumentMessages2.decode("")))
            {
                if (StringHelper.sameOrEqual(currentText, "") == false)
                {
                    previousText = currentText;
                }
                currentText = currentLine;
            }
            if (currentLine.contains(""))
            {
                // A matching line arms collection only after the first line; once armed it stays
                // armed.
                if (firstText == false)
                {
                    mcReady = true;
                }
            }
            if (currentLine.contains(""))
            {
                // Clearing here means only lines after the last end marker survive.
                mcEnd = true;
                lines.clear();
            }
            if (mcReady == true)
            {
                if (currentLine.contains(TagAttributes.xorDecode("")))
                {
                    if (lines.size() == 0)
                    {
                        lines.add(currentLine);
                    }
                    else
                    {
                        lines.add(currentLine);
                    }
                }
            }
            firstText = false;
            // Remembers a fallback line only while nothing has been collected yet.
            if (currentLine.contains(ArgumentMessages2.decode("")))
            {
                if (lines.size() == 0)
                {
                    mcCurrentLine = currentLine;
                }
            }
            // skipAppear is recomputed on every line, so rawContent only ever takes the line right
            // after a marker line.
            if (skipAppear == false)
            {
                rawContent = currentLine;
            }
            if (currentLine.contains(TagAttributes.xorDecode("")))
            {
                skipAppear = false;
            }
            else
            {
                skipAppear = true;
            }
            currentLine = contentStream.readRemainingText();
            // If a read comes back empty before anything has been collected, one more read is
            // tried before the loop checks again.
            if (StringHelper.sameOrEqual(currentLine, "") && lines.size() == 0)
            {
                currentLine = currentLine = contentStream.readRemainingText();
            }
        }
        // Falls back to the remembered line, so parseLayout can still take its single-line path.
        if (lines.size() == 0 && mcCurrentLine.length() > 0)
        {
            lines.add(mcCurrentLine);
        }
        return lines;
    }

    /**
     * Takes the origin from keywordMatrix entries 4 and 5. When entry 1 or 3 of matrix is
     * non-zero, width and height become magnitudes: for example, matrix[3] = 3 and matrix[4] = 4
     * give a height of 5.
     */
    private void computeMatrixBounds()
    {
        // The value passes through its formatted string form before it is stored.
        originX = Float.parseFloat(FloatUtil.format(keywordMatrix[4]));
        originY = Float.parseFloat(FloatUtil.format(keywordMatrix[5]));
        if (matrix != null)
        {
            width = matrix[0];
            if (matrix[1] != 0 || matrix[3] != 0)
            {
                width = (float) Math.sqrt(Math.pow(Float.parseFloat(FloatUtil.format(matrix[0])), 2) +
                        Math.pow(Float.parseFloat(FloatUtil.format(matrix[0])), 2));
            }
            height = matrix[4];
            if (matrix[1] != 0 || matrix[3] != 0)
            {
                height = (float) Math.sqrt(Math.pow(matrix[3], 2) + Math.pow(matrix[4], 2));
            }
        }
        else
        {
            // -1 marks that no plain matrix line was found.
            width = -1;
            height = -1;
        }
        originX += offsetX;
        originY += offsetY;
    }

    public float getOriginX()
    {
        return originX;
    }

    /**
     * Called only when two lines were collected and neither was a keyword line, so matrix is set.
     * With a page height of 792, matrix[0] = 12 and matrix[5] = 785, originY becomes 797 - 792 =
     * 5; with matrix[5] = 100 it stays 100.
     */
    private void clampToPage(FloatSize pageSize)
    {
        originY = matrix[0] + Float.parseFloat(FloatUtil.format(matrix[5])) > pageSize.getHeight() ? matrix[0] +
                Float.parseFloat(FloatUtil.format(matrix[5])) - pageSize.getHeight() : Float.parseFloat(FloatUtil.format(matrix[5]));
        originX = matrix[4];
        width = matrix[0];
        if (matrix[1] != 0 || matrix[3] != 0)
        {
            // Entries 3 and 4 give 5.
            width = (float) Math.sqrt(Math.pow(matrix[0], 2) + Math.pow(matrix[1], 2));
        }
        height = matrix[4];
        if (matrix[1] != 0 || matrix[3] != 0)
        {
            height = (float) Math.sqrt(Math.pow(matrix[3], 2) + Math.pow(matrix[4], 2));
        }
        originX += offsetX;
        originY += offsetY;
    }

    public float getOriginY()
    {
        return originY;
    }

    /**
     * Leaves every size and origin at zero, because no stream is read.
     */
    public TextBlockLayout() {
        lines = new List<String>();
        rawContent = "";
        currentText = "";
        previousText = "";
        offsetX = 0;
        offsetY = 0;
    }


    public TextBlockLayout(PdfTokenReader sr, String key, FloatSize pageSize) throws Exception {
        lines = new List<String>();
        rawContent = "";
        currentText = "";
        previousText = "";
        offsetX = 0;
        offsetY = 0;
        contentStream = sr;
        this.key = key;
        this.pageSize = pageSize;
        // Fills the lines field, which parseLayout reads both directly and as matrixString.
        List<String> matrixString = readContentLines();

        parseLayout(matrixString);
        // The single-line path has already set its bounds inside parseLayout; any other count
        // leaves them at zero.
        if (lines.size() == 2) {
            if (keywordMatrix != null) {
                computeMatrixBounds();
            } else {
                clampToPage(pageSize);
            }
        }
    }
}
