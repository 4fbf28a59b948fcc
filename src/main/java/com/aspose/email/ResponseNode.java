/*
 * Tree node for a parsed response, tagged with an integer type, that holds either leaf text or a
 * list of child nodes. toString picks a format for the node's type. It fills the format with the
 * node's text or, when the text is empty, with its children's renderings joined together,
 * recursing down the tree.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.collections.generic.List;

final class ResponseNode {
    private int type;
    private String text;
    private List<ResponseNode> children;

    public ResponseNode(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public ResponseNode(int type, List<ResponseNode> children) {
        this.type = type;
        this.children = children;
    }

    public final int getType() {
        return type;
    }

    public final String getText() {
        return text;
    }

    public final List<ResponseNode> getChildren() {
        return children;
    }

    public String toString() {
        String format;

        switch (getType()) {
            case 2:
                format = StringDecoder.decode(new byte[] {});
                break;
            case 3:
                format = StringDecoder.decode(new byte[] {});
                break;
            case 4:
                format = StringDecoder.decode(new byte[] {});
                break;
            case 5:
                format = StringDecoder.decode(new byte[] {});
                break;
            default:
                format = StringDecoder.decode(new byte[] {});
                break;
        }

        // Non-empty text takes precedence over children, and with neither the format gets an empty
        // string. For example, a type 2 node with two leaf children renders each child with its
        // own format, joins them, and wraps the result in the type 2 format.
        if (StringHelper.isNullOrEmpty(getText())) {
            if (getChildren() == null || (getChildren().size() == 0)) {
                return StringHelper.format(format, new Object[] { StringHelper.EMPTY });
            }

            TextBuilder result = new TextBuilder();
            for (ResponseNode child : getChildren()) {
                result.writeString(child.toString());
            }

            return StringHelper.format(format, new Object[] { result.toString() });
        } else {
            return StringHelper.format(format, new Object[] { getText() });
        }
    }
}
