package com.spire.pdf.packages;

/**
 * The kind of a break (the break's type attribute); TypeClearOptions' role of the name OptionType,
 * which is declared as a set of flags. Only the default, which the break options start with, is used.
 */
public enum OptionTypeBreak {
    /**
     * The only constant, which break options start with.
     */
    DEFAULT
}
