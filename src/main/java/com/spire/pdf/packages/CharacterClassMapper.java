/*
 * Converts between CharacterClass values and their five lowercase names, and maps parsed tokens to
 * a class. tryParse and tryRead return the result through the first slot of a caller-supplied
 * array. tryParse and format throw IllegalArgumentException on an unknown input instead of failing
 * softly.
 */
package com.spire.pdf.packages;

/**
 * Character class mapper
 */
public class CharacterClassMapper extends ValueConverter<CharacterClass> {
    /**
     * Positions here are the case numbers in tryParse, so reordering or inserting an entry changes
     * which class each name yields.
     */
    private static final StringIndex lookup = new StringIndex(
            "alpha",
            "alphanumeric",
            "digits",
            "latin",
            "numeric");

    @Override
    public boolean tryParse(String name, CharacterClass[] value) {
        // Lowercasing first makes matching case-insensitive: "Digits" finds index 2 and yields
        // DIGITS. A name not in the list falls through every case to the throw.
        switch (lookup.indexOf(name.toLowerCase())) {
            case 0:
                value[0] = CharacterClass.ALPHA;
                return true;
            case 1:
                value[0] = CharacterClass.ALPHANUMERIC;
                return true;
            case 2:
                value[0] = CharacterClass.DIGITS;
                return true;
            case 3:
                value[0] = CharacterClass.LATIN;
                return true;
            case 4:
                value[0] = CharacterClass.NUMERIC;
                return true;
        }
        throw new IllegalArgumentException("value");
    }

    @Override
    public String format(CharacterClass value) {
        switch (value) {
            case ALPHA:
                return "alpha";
            case ALPHANUMERIC:
                return "alphanumeric";
            case DIGITS:
                return "digits";
            case LATIN:
                return "latin";
            case NUMERIC:
                return "numeric";
        }
        throw new IllegalArgumentException("value");
    }

    @Override
    public boolean tryRead(Token token, CharacterClass[] value) {
        switch (token.getEncodingType()) {
            case TOKEN_ALPHA:
                value[0] = CharacterClass.ALPHA;
                return true;


            case TOKEN_ALPHANUMERIC:
                value[0] = CharacterClass.ALPHANUMERIC;
                return true;

            case TOKEN_DIGITS:
                value[0] = CharacterClass.DIGITS;
                return true;

            case TOKEN_LATIN:
                value[0] = CharacterClass.LATIN;
                return true;

            case TOKEN_NUMERIC:
                value[0] = CharacterClass.NUMERIC;
                return true;
        }
        // An unmatched token type still writes NUMERIC into the slot, so callers must check the
        // false return rather than the slot.
        value[0] = CharacterClass.NUMERIC;
        return false;
    }
}
