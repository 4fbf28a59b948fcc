package com.spire.pdf.packages;

/**
 * A rectangular block that lines are stacked into (LineBlock is one, a column of a ColumnLayout):
 * its bounds, the space used before and after lines, and the lines it holds.
 */
public interface LayoutBlock {
    void setLeft(double value);

    void setTop(double value);

    void setRight(double value);

    void setBottom(double value);

    double getLeft();

    double getTop();

    double getRight();

    double getBottom();

    void addSpaceBefore(double spaceBefore);

    void addSpaceAfter(double spaceAfter);

    void removeLine(LayoutLine line);

    /**
     * The spacing is passed per line, so lines in one block may be spaced differently.
     */
    void appendLine(LayoutLine line, ValueTransform lineSpacing);
}
