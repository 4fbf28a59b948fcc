/*
 * Turns the faces property's token list into a Faces holder of FontFaceItem entries. parseValues
 * walks the tokens once with a small state: a pending description, label, local flag and the
 * current function name. It emits an item at each comma and at the end. newInstance returns an
 * object made through the private no-argument constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * The faces property of a font family rule: its sources, separated by commas, each a url() with
 * an optional format() or a local() name ({@link FontFaceItem}). Its default has no source.
 */
public class FontFaceListValue extends TokenListBase<FontFaceListValue.Faces> {

    /** The sources, in their order. */
    public static class Faces {
        private final IGenericList<FontFaceItem> tokens;

        public Faces(IGenericList<FontFaceItem> tokens) {
            this.tokens = tokens;
        }

        public IGenericList<FontFaceItem> getTokens() {
            return tokens;
        }
    }

    private FontFaceListValue() {
    }

    public FontFaceListValue(Token token, IGenericList<Token> tokens) {
        super(TokenType2.FONT_FACES, token, tokens);
    }

    public FontFaceListValue(Faces faces) {
        super(TokenType2.FONT_FACES, faces);
    }

    public static FontFaceListValue createDefault() {
        return new FontFaceListValue(new Faces(new List<FontFaceItem>()));
    }

    public Faces getFaces() {
        return this.getValue();
    }

    @Override
    public Faces parseValues(IGenericList<Token> tokens) {
        List<FontFaceItem> faces = new List<FontFaceItem>();
        String description = null;
        String label = "";
        boolean local = false;
        String function = null;
        for (int i = 0; i < tokens.size(); i++) {
            Token token = tokens.get_Item(i);
            TokenType type = token.getEncodingType();
            if (type == TokenType.WHITESPACE || type == TokenType.COMMENT) {
                continue;
            }
            // A comma with no pending description, as after only format(), adds nothing; the state
            // is reset either way.
            if (type == TokenType.COMMA) {
                if (description != null) {
                    faces.add(new FontFaceItem(description, label, local));
                }
                description = null;
                label = "";
                local = false;
                function = null;
            } else if (type == TokenType.URL) {
                description = new QuotedParser().parse(token);
            } else if (type == TokenType.FUNCTION) {
                // Function names are lowercased and tested with startsWith, so case and any text
                // after the name do not matter.
                function = token.getText() == null ? "" : token.getText().toLowerCase();
            } else if (type == TokenType.RPAREN || type == TokenType.CLOSE_PAREN) {
                // A closing parenthesis ends the function, so later tokens are not read as its
                // arguments.
                function = null;
            } else if (function != null && function.startsWith("format")) {
                label = StringHelper.trimChars(token.getText(), '\'', '"');
            } else if (function != null && function.startsWith("local")) {
                String name = StringHelper.trimChars(token.getText(), '\'', '"');
                // A local name replaces a url description, while later local names are appended
                // with a space; local(Arial Bold) read as two tokens gives "Arial Bold".
                description = description == null || !local ? name : description + " " + name;
                local = true;
            }
        }
        // The last source has no comma after it, so it is added here.
        if (description != null) {
            faces.add(new FontFaceItem(description, label, local));
        }
        return new Faces(faces);
    }

    @Override
    public TokenListBase<Faces> newInstance() {
        return new FontFaceListValue();
    }
}
