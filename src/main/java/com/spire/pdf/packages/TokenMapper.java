/*
 * Parses a list of KIND_217 tokens into a PropertyCollection of related sub-properties.
 * buildDefaults supplies twelve default entries. parseTokens then walks the tokens in order and
 * routes each one by its encoding type into one of three groups. Each group puts four entries
 * built from that single token into the collection.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.util.Iterator;

public class TokenMapper extends ParameterizedBase {
   private TokenMapper() {
   }

   public TokenMapper(Token token, IGenericList<Token> values) {
      super(TokenType2.KIND_217, token, values);
   }

   @Override
   public PropertyCollection buildDefaults() {
      // Returns a fresh collection on every call; parseTokens later receives the defaults and
      // fills them in.
      PropertyCollection map = new PropertyCollection();
      map.put(TokenValueList3.empty());
      map.put(TokenSequenceParser2.empty());
      map.put(TokenHolder.create());
      map.put(TokenSequence6.createDefault());
      map.put(ValueOperand.create());
      map.put(ColorOperator2.create());
      map.put(MoveRule.create());
      map.put(ColorOperand.createDefault());
      map.put(FirstSideProperty.create());
      map.put(OtherProperty.create());
      map.put(StyleOperator.createEmpty());
      map.put(SecondSideProperty.create());
      return map;
   }

   @Override
   public TokenListBase<PropertyCollection> newInstance() {
      return new TokenMapper();
   }

   @Override
   public PropertyCollection parseTokens(IGenericList<Token> values, PropertyCollection defaults) {
      // The defaults argument is changed in place and returned, so it is also the result.
      Iterator iterator = values.iterator();

      while (iterator.hasNext()) {
         Token token = (Token) iterator.next();
         switch(token.getEncodingType()) {
         case KIND_36:
         case KIND_99:
         case KIND_211:
         case KIND_103:
         case KIND_289:
         case KIND_71:
         case KIND_106:
         case KIND_205:
         case KIND_23:
         case KIND_73:
         case KIND_72:
         case KIND_92:
            // A token of any of these types, for example KIND_36, is passed as a one-element array
            // to TokenValueList3, TokenSequence6, TokenSequenceParser2 and TokenHolder.
            defaults.put(new TokenValueList3(this.getToken(), new Token[]{token}));
            defaults.put(new TokenSequence6(this.getToken(), new Token[]{token}));
            defaults.put(new TokenSequenceParser2(this.getToken(), new Token[]{token}));
            defaults.put(new TokenHolder(this.getToken(), new Token[]{token}));
            break;
         case KIND_318:
         case KIND_42:
            // This group wraps the token in a one-element list, not an array, for its four
            // constructors.
            defaults.put(new ValueOperand(this.getToken(), ArrayUtil.listOf(new Token[]{token})));
            defaults.put(new ColorOperand(this.getToken(), ArrayUtil.listOf(new Token[]{token})));
            defaults.put(new ColorOperator2(this.getToken(), ArrayUtil.listOf(new Token[]{token})));
            defaults.put(new MoveRule(this.getToken(), ArrayUtil.listOf(new Token[]{token})));
            break;
         case KIND_214:
         case KIND_OTHER:
         case KIND_102:
         case KIND_7:
         case KIND_114:
         case KIND_62:
         case KIND_14:
         case KIND_57:
         case KIND_177:
         case KIND_208:
            // KIND_214 and the other listed types feed the first-side, second-side, other and
            // style entries.
            defaults.put(new FirstSideProperty(this.getToken(), new Token[]{token}));
            defaults.put(new SecondSideProperty(this.getToken(), new Token[]{token}));
            defaults.put(new OtherProperty(this.getToken(), new Token[]{token}));
            defaults.put(new StyleOperator(this.getToken(), new Token[]{token}));
            break;
         default:
            // For an unlisted type, the stack trace is printed and the loop moves on to the next
            // token without adding anything for it.
            try {
               throw new ParseException2(token);
            } catch (ParseException2 e) {
               e.printStackTrace();
            }
         }
      }

      return defaults;
   }
}
