/*
 * Parses one or two tokens into a ValueList2 entry and a ValueMapping entry of a property map, and
 * buildDefaults supplies the default form of both entries.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class SequenceOperator extends OperatorBase3 {
    @Override
    public TokenListBase<OperatorBase4> newInstance() {
        return new SequenceOperator();
    }

    public SequenceOperator(Token name, IGenericList<Token> values) {
        super(TokenType2.SEQUENCE, name, values);
    }

    @Override
    public PropertyCollection buildDefaults() {
        PropertyCollection map = new PropertyCollection();
        map.put(ValueList2.createDefault());
        map.put(ValueMapping.createDefault());
        return map;
    }

    private SequenceOperator() {
    }

    @Override
    public PropertyCollection parseTokens(IGenericList<Token> values, PropertyCollection map) {
        // One token fills both entries, two tokens give the first to the list and the second to
        // the mapping, and no tokens throws.
        if (values.size() == 0) {
            throw new ParseException2(this.getToken());
        } else if (values.size() == 1) {
            map.put(new ValueList2(this.getToken(), new Token[]{values.get_Item(0)}));
            map.put(new ValueMapping(this.getToken(), new Token[]{values.get_Item(0)}));
            return map;
        } else if (values.size() == 2) {
            map.put(new ValueList2(this.getToken(), new Token[]{values.get_Item(0)}));
            map.put(new ValueMapping(this.getToken(), new Token[]{values.get_Item(1)}));
            return map;
        } else {
            // With three or more tokens, the exception naming the third token is caught here, its
            // trace is printed, and the map is returned with no new entries.
            try {
                throw new ParseException2(values.get_Item(2));
            } catch (ParseException2 e) {
                e.printStackTrace();
                return map;
            }
        }
    }
}
