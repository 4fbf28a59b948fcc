/*
 * Names the HTML form-related element tags and tells whether a tag name is one of them.
 */
package com.spire.pdf.packages;

public class FormControlTags
{
    public static final String buttonTag = "button";
    public static final String inputTag = "input";
    public static final String optgroupTag = "optgroup";
    public static final String legendTag = "legend";
    public static final String selectTag = "select";
    public static final String fieldsetTag = "fieldset";
    public static final String labelTag = "label";
    public static final String optionTag = "option";
    public static final String formTag = "form";
    public static final String textareaTag = "textarea";
    
    public static boolean isFormControlTag(String tagName) {
        // Lowercases first, so INPUT and Input also match. A null name throws
        // NullPointerException, and any name outside the ten listed returns false.
        tagName = tagName.toLowerCase();
        if (!"form".equals(tagName) && !"input".equals(tagName) && !"textarea".equals(tagName) && !"label".equals(tagName) && !"fieldset".equals(tagName) && !"legend".equals(tagName) && !"select".equals(tagName) && !"optgroup".equals(tagName) && !"option".equals(tagName) && !"button".equals(tagName)) {
            return false;
        }
        return true;
    }
}
