/*
 * Builds a small tree of TextNode objects from a byte array of angle-bracket markup. parse finds
 * each '<' with seekTagStart, and readTag reads the tag's name and attributes. The state field
 * then decides where the node goes: the first opening tag becomes the root, the next becomes a
 * child of the root, and the next a child of that node, with its content span recorded.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.CharHelper;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;

/// <summary>
/// 解析标签。
/// </summary>
class TagParser {
    private final byte[] data;
    private int pos;

    public TagParser(byte[] data) {
        this.data = data;
        this.pos = 0;
    }

    private boolean isAtEnd() {
        return this.pos >= this.data.length;
    }

    /**
     * Nesting stage: 0 before the root, 1 waiting for a root child, 2 waiting for a child of last,
     * 3 while that grandchild is open. Opening tags at stage 3 are skipped.
     */
    private int state = 0;
    /**
     * Once set, it stays set, and every later closing tag with this name is ignored.
     */
    private String currentTagName = StringHelper.EMPTY;
    private int tagEnd;
    private int tagStart;

    public final TextNode parse() {
        TextNode root = null;
        TextNode last = null;
        while (this.seekTagStart()) {
            // Example: in <a><b><c>xy</c></b></a>, c gets start 9, just past '>' of <c>, and end
            // 11, the offset of '<' in </c>. The span therefore covers xy.
            this.tagStart = this.pos;
            this.advance();

            boolean flag = false;
            char ch = this.peek();
            if (ch == '/') {
                flag = true;
                this.advance();
            }

            TextNode node = this.readTag();
            if (flag) {
                if (StringHelper.equalsName(this.currentTagName, node.getName())) {
                    continue;
                }
                // Any closing tag at stage 2 drops to stage 1, whatever its name, so the next
                // opening tag becomes a new root child.
                if (this.state == 2) {
                    this.state--;
                }

                if (this.state == 3) {
                    if (last != null) {
                        if (last.findChild(node.getName()) != null) {
                            last.findChild(node.getName()).end = this.tagStart;
                            this.state--;
                        }
                    }
                }
                continue;
            }

            if (this.state == 0) {
                root = node;
                this.state++;
                continue;
            }

            if (this.state == 1) {
                last = node;
                if (root != null) {
                    root.getChildren().addItem(last);
                }
                this.state++;
                continue;
            } else if (this.state == 3) {
                continue;
            }

            if (last != null) {
                // A repeated grandchild name is not added. Because its closing tag is then
                // ignored, the state stays at 2 and later siblings still go under last.
                if (last.findChild(node.getName()) != null) {
                    this.currentTagName = node.getName();
                    continue;
                }
            }
            if (last != null) {
                last.getChildren().addItem(node);
                node.start = this.tagEnd;
                this.state++;
            }
        }
        return root;
    }

    private TextNode readTag() {
        String tagName = this.readName();
        TextNode node = new TextNode();
        node.setName(tagName);
        node.setProperties(new Dictionary<String, String>());
        this.skipWhitespace();

        while (!this.isAtEnd() && this.peek() != '>') {
            if (this.peek() == '/') {
                node.setFlagged(true);
                this.advance();
                this.skipWhitespace();
                continue;
            }

            String key = this.readAttrName();
            this.skipWhitespace();
            String value = StringHelper.EMPTY;
            if (this.peek() == '=') {
                this.advance();
                this.skipWhitespace();
                value = this.readAttrValue();
                this.skipWhitespace();
            }
            // A repeated attribute keeps its last value, and an attribute without '=' gets an
            // empty value.
            if (node.getProperties().containsKey(key)) {
                node.getProperties().removeItemByKey(key);
            }
            node.getProperties().addItem(key, value);
        }
        this.advance();
        this.tagEnd = this.pos;
        return node;
    }

    private String readName() {
        String name = StringHelper.EMPTY;
        while (!this.isAtEnd() && !CharHelper.isWhitespace(this.peek()) && this.peek() != '>') {
            name = StringHelper.concat(new Object[]{name, Character.valueOf(this.peek())});
            this.advance();
        }
        return name;
    }

    private String readAttrName() {
        String attrName = StringHelper.EMPTY;
        while (!this.isAtEnd() && !CharHelper.isWhitespace(this.peek()) && this.peek() != '>' && this.peek() != '=') {
            attrName = StringHelper.concat(new Object[]{attrName, Character.valueOf(this.peek())});
            this.advance();
        }
        return attrName;
    }

    private String readAttrValue() {
        String attrValue = StringHelper.EMPTY;
        // A quoted value still stops at whitespace, so for title="a b" the value is a.
        if (this.peek() == '"') {
            this.advance();
        }

        char ch = this.peek();
        while (!this.isAtEnd() && !CharHelper.isWhitespace(ch) && ch != '"' && ch != '>') {
            attrValue = StringHelper.concat(new Object[]{attrValue, Character.valueOf(ch)});
            this.advance();
            ch = this.peek();
        }

        if (ch == '"') {
            this.advance();
        }
        return attrValue;
    }

    private boolean seekTagStart() {
        while (!this.isAtEnd()) {
            if ('<' == this.peek()) {
                return true;
            }
            this.advance();
        }
        return false;
    }

    private char peek() {
        return this.peekAt(0);
    }

    private char peekAt(int offset) {
        int index = this.pos + offset;
        if (index < this.data.length) {
            // Each byte becomes a char from 0 to 255, so a multi-byte character yields several
            // chars.
            return (char) (this.data[index] & 0xff);
        }
        return '\0';
    }

    private void advance() {
        this.advanceBy(1);
    }

    private void advanceBy(int count) {
        this.pos = IntMath.clampIndex(this.pos + count, this.data.length);
    }

    private void skipWhitespace() {
        while (!this.isAtEnd() && CharHelper.isWhitespace(this.peek())) {
            this.advance();
        }
    }
}
