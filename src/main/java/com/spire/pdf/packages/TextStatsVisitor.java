/*
 * Walks a document tree and counts sections, paragraphs, lines, words, characters and spaces.
 * Container nodes pass the visitor on to their children; only text runs add to the word, character
 * and space counts, and image nodes add nothing. The counts add up across separate walks until
 * reset is called.
 */
package com.spire.pdf.packages;

public class TextStatsVisitor implements Visitor {
	private int spaceCount;
	
    private int lineCount;

    private int wordCount;

    private int characterCount;

    private int sectionCount;

    private int paragraphCount;

    public int getLineCount() {
        return lineCount;
    }

    public int getWordCount() {
        return wordCount;
    }

    public int getCharacterCount() {
        return characterCount;
    }

    public int getSectionCount() {
        return sectionCount;
    }

    public int getParagraphCount() {
        return paragraphCount;
    }
    
    public int getSpaceCount() {
        return spaceCount;
    }

    public void reset() {
        lineCount = 0;
        wordCount = 0;
        characterCount = 0;
        sectionCount = 0;
        paragraphCount = 0;
        spaceCount = 0;
    }

    @Override
    public void visit(BodyNode body) {
        for (Object s : body.getItems()) {
            ((SectionNode) s).accept(this);
        }
    }

    @Override
    public void visit(SectionNode section) {
        sectionCount++;
        for (Object v : section.getChildren()) {
            ((Visitable) v).accept(this);
        }
    }

    @Override
    public void visit(ImageNode table) {

    }

    @Override
    public void visit(Paragraph p) {
        paragraphCount++;
        for (Object v : p.getChildren()) {
            ((Visitable) v).accept(this);
        }
    }

    @Override
    public void visit(RowContainer line) {
        // Each paragraph in a row container adds one line, on top of any lines counted from
        // carriage returns in the text.
        for (Object p : line.getItems()) {
            ((Paragraph) p).accept(this);
            lineCount++;
        }
    }

    @Override
    public void visit(TextRun2 tr) {
    	countText(tr);
    }

    /**
     * Only cell contents are visited, so rows and cells add nothing to the counts themselves.
     */
    @Override
    public void visit(Table table) {
        for (Object r : table.getRows()) {
            for (Object c : ((Row) r).getCells()) {
                for (Object v : ((Cell) c).getContents()) {
                    ((Visitable) v).accept(this);
                }
            }
        }
    }
    
    /**
     * A space adds to spaceCount and ends a word, a tab only ends a word, and '\r' adds a line and
     * ends a word; any other character, including '\n', adds a character and starts a word after a
     * separator or at the start of the run. For example, "ab cd\r" gives 4 characters, 2 words, 1
     * space and 1 line. Because newWord resets for each run, text split across two runs counts as
     * two words.
     */
    private void countText(TextRun2 run) {
    	// A run with null or empty text adds nothing.
    	if (!StringHelper.isEmptyOrNull(run.getText())) {
    		boolean newWord = true;
            for (int i = 0; i < run.getText().length(); i++) {
                char ch = run.getText().charAt(i);
            	if (ch == ' ') {
            		spaceCount++;
                    newWord = true;
                } else if (ch == '\t') {
                	newWord = true;
                } else if (ch == '\r') {
                	lineCount++;
                	newWord = true;
                } else {
                	characterCount++; 
                	if (newWord) {
                		wordCount++;
                		newWord = false;
                	}
                }
            }
    	}
    }

}
