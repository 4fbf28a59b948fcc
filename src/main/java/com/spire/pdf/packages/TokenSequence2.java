/*
 * Parses a list of tokens into entries and renders them back as one space-separated string. Each
 * input token becomes exactly one Entry, marked as clip or ellipsis, or holding string text. Any
 * other token type is reported but still yields an entry. render joins the entries' toString
 * output in input order, and getCount and getItem expose the entries by index.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class TokenSequence2 extends TokenBase {
    /**
     * An entry has at most one of three forms, and toString checks them in a fixed order: ellipsis
     * first, then clip, then the formatted text.
     */
    public static class Entry {
        private String text;
        private boolean ellipsis;
        private boolean clip;

        public boolean isEllipsis() {
            return ellipsis;
        }

        public String getText() {
            return text;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (isEllipsis()) {
                TextBuilder.append(builder, "ellipsis");
            }
            else if (isClip()) {
                TextBuilder.append(builder, "clip");
            }else {
                TextBuilder.appendFormatted(builder, ChartTextStyle.decode(""), getText());
            }
            return builder.toString();
        }

        public boolean isClip() {
            return clip;
        }

        public void setClip(boolean clip) {
            this.clip = clip;
        }

        public void setEllipsis(boolean ellipsis) {
            this.ellipsis = ellipsis;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    private IGenericList<Entry> items = new List<Entry>();

    public TokenSequence2() {
        super(Token.createEmpty());
    }

    /**
     * The list must hold at least one token, since its first element is passed to the base
     * constructor before the loop runs.
     */
    public TokenSequence2(IGenericList<Token> tokens) {
        super( tokens.get_Item(0));

        for (Token tk : tokens) {
            Entry entry = new Entry();
            if (tk.getType() == TokenType.CLIP) {
                entry.setClip(true);
            }
            else if (tk.getType() == TokenType.ELLIPSIS) {
                entry.setEllipsis(true);
            }
            else if (tk.getType() == TokenType.STRING) {
                // Quote characters are trimmed from the token text, so a quoted string token is
                // stored without its quotes.
                entry.setText(StringHelper.trimChars(tk.getText(), '\'', '\"'));
            }
            else {
                // An unknown token type only prints a stack trace and does not stop the loop; the
                // entry is still added with no flags set and null text.
                try {
                    throw new ParseException2(tk);
                } catch (ParseException2 e) {
                    e.printStackTrace();
                }
            }

            items.addItem(entry);
        }
    }

    @Override
    public String render() {
        StringBuilder builder = new StringBuilder();
        // Entries are joined with single spaces and no trailing space; for example, a clip entry
        // followed by an ellipsis entry renders as "clip ellipsis", and an empty list renders as
        // an empty string.
        for (int i = 0; i < items.size(); i++) {
            TextBuilder.appendNullSafe(builder, items.get_Item(i));
            if (items.size() - 1 != i){
                TextBuilder.append(builder, " ");
            }
        }
        return builder.toString();
    }

    public int getCount() {
        return items.size();
    }

    public Entry getItem(int index) {
        return items.get_Item(index);
    }

    public static TokenSequence2 createWithEllipsis()
    {
        TokenSequence2 sequence = new TokenSequence2();
        Entry ellipsisEntry = new Entry();
        ellipsisEntry.setClip(true);
        sequence.items.addItem(ellipsisEntry);

        return sequence;
    }
}
