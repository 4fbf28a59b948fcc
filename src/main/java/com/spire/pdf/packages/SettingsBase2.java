package com.spire.pdf.packages;

/**
 * The base of {@link FlagHolder}, which the first commit names SettingsBase, the name of the XML
 * serializer's type-handler base (values made from text, their type and type code); a flag holder
 * is none of them and calls no member of its base.
 */
public abstract class SettingsBase2 {
}
