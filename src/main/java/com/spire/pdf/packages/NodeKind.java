package com.spire.pdf.packages;

/**
 * The kind of an object of a document written by StateMessages. A node of a kind other than
 * UNSPECIFIED is given a name when it is made (NodeBase.buildLabel); the nodes written so far keep
 * the kind NodeBase gives them.
 */
public enum NodeKind
{
    UNSPECIFIED
}
