package com.spire.pdf.packages;

/**
 * Where the text after a break resumes (the break's clear attribute). Only the default, which the
 * break options start with, is used.
 */
public enum ClearMode {
    /**
     * The only constant.
     */
    DEFAULT
}
