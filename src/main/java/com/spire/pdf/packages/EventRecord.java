package com.spire.pdf.packages;

/** An entry a section scanner records: a line of text or a script value, kept with the section's entries. */
public class EventRecord extends DictEntry {
    /**
     * Both fields are null until they are set.
     */
    private String text;
    private ActionType actionType;

    public String getText() {
        return this.text;
    }

    public void setText(String value) {
        this.text = value;
    }

    public ActionType getActionType() {
        return this.actionType;
    }

    /**
     * Sets the action type that getActionType returns.
     */
    public void setType(ActionType value) {
        this.actionType = value;
    }
}
