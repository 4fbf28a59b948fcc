/*
 * Builds nine paragraph property levels, numbered 0 to 8, as a chain. Each level's previous is the
 * level below it, and its run properties are owned by that level's run properties. Level 0 links
 * to a separate root object in the same way.
 */
package com.spire.pdf.packages;

public class LevelPyramid {




    public PdfParagraphProperties getLevel4() { return levels[4]; }


    public PdfParagraphProperties getLevel8() { return levels[8]; }


    public PdfParagraphProperties getLevel1() { return levels[1]; }


    /**
     * i must be 0 to 8; any other index throws ArrayIndexOutOfBoundsException.
     */
    public PdfParagraphProperties getLevel(int i) { return this.levels[i]; }


    public PdfParagraphProperties getLevel6() { return levels[6]; }


    public PdfParagraphProperties getLevel7() { return levels[7]; }


    public PdfParagraphProperties getLevel2() { return levels[2]; }


    public PdfParagraphProperties getRoot() {
        return root;
    }


    public PdfParagraphProperties getLevel0() { return levels[0]; }


    public PdfParagraphProperties getLevel3() { return levels[3]; }


    public PdfParagraphProperties getLevel5() { return levels[5]; }


    private PdfParagraphProperties root;

    private PdfParagraphProperties[] levels = new PdfParagraphProperties[9];


    public LevelPyramid() {
        // Levels are built in ascending order, so levels[i - 1] already exists when level i links
        // to it.
        for (int i = 0; i < levels.length; i++) {
            levels[i] = new PdfParagraphProperties();
            levels[i].setLevel(i);

            if (i > 0) {
                levels[i].setPrevious(levels[i - 1]);
                levels[i].getRunProperties().setOwner(levels[i - 1].getRunProperties());
            }
        }
        // The root is created after the loop, so level 0 can only be linked to it here.
        root = new PdfParagraphProperties();
        levels[0].setPrevious(root);
        levels[0].getRunProperties().setOwner(root.getRunProperties());
    }

}
