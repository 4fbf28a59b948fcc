/*
 * Turns a postfix expression string into an array of StackOperator objects and runs them against a
 * Stack. parse normalizes the text and splits it into tokens. It gathers brace-delimited
 * procedures into ProgramBlock objects, maps keyword tokens through the keywords table to operator
 * instances, and treats any other token as a PdfNumericValue. execute runs the array in order
 * against one shared stack and returns its contents reversed. evaluate starts from a fresh stack,
 * while evaluateWithStack works on the caller's stack and leaves values in it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class ExpressionParser {
   /**
    * Position lookup for operator tokens. Each position is a case number in parse's switch, so
    * inserting, removing or reordering entries in the static table changes which operator a token
    * builds.
    */
   private static final StringIndex keywords;
   /**
    * Separator array handed to splitByChars when tokenizing; it holds no characters.
    */
   private static char[] emptyChars = new char[0];

   /**
    * Returns one operator per recognized token, in input order. A token that is neither a keyword
    * nor a parsable number is dropped after its stack trace is printed, and parsing goes on, so
    * the program can be shorter than the token count.
    */
   public static StackOperator[] parse(String expression) {
      ArrayList operators = new ArrayList();
      // depth counts the open braces of the procedure being collected into block; zero means
      // tokens are turned into operators directly.
      int depth = 0;
      int lastBrace = 0;
      String block = "";
      // When the text starts with the encoded prefix and does not end with the encoded suffix,
      // everything after the last closing brace is cut off. If no '}' exists, lastIndexOf gives
      // -1, which fails the > 0 test and leaves the text unchanged.
      if (!expression.endsWith(ColorPixels.xorString("")) && expression.startsWith(com.spire.ms.System.Exception.fromEncoded("")) && (lastBrace = expression.lastIndexOf(125)) > 0 && lastBrace < expression.length()) {
         expression = expression.substring(0, lastBrace + 1);
      }

      // Both replacements run before trimming and splitting, so their substitutions are already in
      // place when the tokens are formed.
      expression = expression.replace(ColorPixels.xorString(""), com.spire.ms.System.Exception.fromEncoded(""));
      expression = expression.replace(ColorPixels.xorString(""), com.spire.ms.System.Exception.fromEncoded(""));
      expression = TextUtil.trimWhitespace(expression);
      // Brace characters at both ends are trimmed off, so the wrapper around the whole expression
      // does not itself become a ProgramBlock.
      String[] tokens = TextUtil.splitByChars(TextUtil.trimChars(expression, '{', '}'), emptyChars);
      int count = tokens.length;

      for(int index = 0; index < count; ++index) {
         String token = tokens[index];
         // Empty and null tokens produce nothing.
         if (!TextUtil.sameOrEqual(token, "") && token != null) {
            StackOperator operator;
            // Brace-delimited procedures are collected as text until their braces balance.
            if (token.charAt(0) == '{') {
               // An opening brace while a block is already open adds a space before the token; the
               // first token of a block is appended with no separator.
               if (++depth > 1) {
                  block = TextUtil.concatStrings(block, " ");
               }

               block = TextUtil.concatStrings(block, token);
               // A token such as "{1" leaves the block open. With tokens "{1" and "2}", depth goes
               // to 1 and then back to 0, and one ProgramBlock is emitted over "{1 2}".
               if (token.charAt(token.length() - 1) != '}') {
                  continue;
               }

               // Nested tokens "{a", "{b}" and "c}" take depth 1, then 2 and back to 1, then 0, so
               // they form one ProgramBlock over "{a {b} c}" with the inner procedure kept as
               // text.
               --depth;
               if (depth != 0) {
                  continue;
               }

               operator = new ProgramBlock(new ProcedureText(block));
               msArrayList.add(operators, operator);
               block = "";
            } else if (depth != 0) {
               // While a block is open, every token is appended as text, keywords and numbers
               // included, instead of being turned into an operator here.
               block = new StringBuilder().insert(0, block).append(" ").append(token).toString();
               if (token.charAt(token.length() - 1) != '}') {
                  continue;
               }

               --depth;
               if (depth != 0) {
                  continue;
               }

               operator = new ProgramBlock(new ProcedureText(block));
               msArrayList.add(operators, operator);
               block = "";
            } else {
               // Positions 2, 28 and 31 are the literal entries "sub", "and" and "not", which
               // build SubtractOperator, AndOperator and NotOperator. A new operator instance is
               // created for every occurrence of a keyword.
               switch (keywords.indexOf(token)) {
                  // These positions are recognized but add no operator, so such tokens are
                  // consumed quietly instead of falling through to numeric parsing.
                  case 0:
                  case 43:
                  case 44:
                     break;
                  case 1:
                     operator = new Operator01();
                     msArrayList.add(operators, operator);
                     break;
                  case 2:
                     operator = new SubtractOperator();
                     msArrayList.add(operators, operator);
                     break;
                  case 3:
                     operator = new MultiplyOperator();
                     msArrayList.add(operators, operator);
                     break;
                  case 4:
                     operator = new Operator04();
                     msArrayList.add(operators, operator);
                     break;
                  case 5:
                     operator = new Operator05();
                     msArrayList.add(operators, operator);
                     break;
                  case 6:
                     operator = new Operator06();
                     msArrayList.add(operators, operator);
                     break;
                  case 7:
                     operator = new Operator07();
                     msArrayList.add(operators, operator);
                     break;
                  case 8:
                     operator = new AbsOperator();
                     msArrayList.add(operators, operator);
                     break;
                  case 9:
                     operator = new Operator09();
                     msArrayList.add(operators, operator);
                     break;
                  case 10:
                     operator = new Operator10();
                     msArrayList.add(operators, operator);
                     break;
                  case 11:
                     operator = new Operator11();
                     msArrayList.add(operators, operator);
                     break;
                  case 12:
                     operator = new Operator12();
                     msArrayList.add(operators, operator);
                     break;
                  case 13:
                     operator = new Operator13();
                     msArrayList.add(operators, operator);
                     break;
                  case 14:
                     operator = new Operator14();
                     msArrayList.add(operators, operator);
                     break;
                  case 15:
                     operator = new CosineOperator();
                     msArrayList.add(operators, operator);
                     break;
                  case 16:
                     operator = new Operator16();
                     msArrayList.add(operators, operator);
                     break;
                  case 17:
                     operator = new Operator17();
                     msArrayList.add(operators, operator);
                     break;
                  case 18:
                     operator = new Operator18();
                     msArrayList.add(operators, operator);
                     break;
                  case 19:
                     operator = new Operator19();
                     msArrayList.add(operators, operator);
                     break;
                  case 20:
                     operator = new Operator20();
                     msArrayList.add(operators, operator);
                     break;
                  case 21:
                     operator = new StackTransform();
                     msArrayList.add(operators, operator);
                     break;
                  case 22:
                     operator = new EqualsOperator2();
                     msArrayList.add(operators, operator);
                     break;
                  case 23:
                     operator = new NotEqualsOperator();
                     msArrayList.add(operators, operator);
                     break;
                  case 24:
                     operator = new Operator24();
                     msArrayList.add(operators, operator);
                     break;
                  case 25:
                     operator = new Operator25();
                     msArrayList.add(operators, operator);
                     break;
                  case 26:
                     operator = new Operator26();
                     msArrayList.add(operators, operator);
                     break;
                  case 27:
                     operator = new Operator27();
                     msArrayList.add(operators, operator);
                     break;
                  case 28:
                     operator = new AndOperator();
                     msArrayList.add(operators, operator);
                     break;
                  case 29:
                     operator = new OrOperator();
                     msArrayList.add(operators, operator);
                     break;
                  case 30:
                     operator = new Operator30();
                     msArrayList.add(operators, operator);
                     break;
                  case 31:
                     operator = new NotOperator();
                     msArrayList.add(operators, operator);
                     break;
                  case 32:
                     operator = new ShiftOperator();
                     msArrayList.add(operators, operator);
                     break;
                  case 33:
                     operator = new Operator33();
                     msArrayList.add(operators, operator);
                     break;
                  case 34:
                     operator = new Operator34();
                     msArrayList.add(operators, operator);
                     break;
                  case 35:
                     operator = new Operator35();
                     msArrayList.add(operators, operator);
                     break;
                  case 36:
                     operator = new Operator36();
                     msArrayList.add(operators, operator);
                     break;
                  case 37:
                     operator = new PopOperator();
                     msArrayList.add(operators, operator);
                     break;
                  case 38:
                     operator = new Operator38();
                     msArrayList.add(operators, operator);
                     break;
                  case 39:
                     operator = new DuplicateOperator();
                     msArrayList.add(operators, operator);
                     break;
                  case 40:
                     operator = new ArrayPackOperator();
                     msArrayList.add(operators, operator);
                     break;
                  case 41:
                     operator = new StackRoller();
                     msArrayList.add(operators, operator);
                     break;
                  case 42:
                     operator = new Operator42();
                     msArrayList.add(operators, operator);
                     break;
                  default:
                     // Any token the table does not match is parsed as a number. If
                     // PdfNumericValue throws, only that token is skipped.
                     try {
                        operator = new PdfNumericValue(token);
                        msArrayList.add(operators, operator);
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                     break;
               }
            }
         }
      }

      StackOperator[] program = (StackOperator[])msArrayList.toArray(operators, StackOperator.class);
      return program;
   }

   /**
    * Operators see any values already on the caller's stack. Whatever is left afterwards stays on
    * that stack and is also returned.
    */
   public static Object[] evaluateWithStack(String expression, Stack<Object> stack) {
      StackOperator[] program = parse(expression);
      return execute(program, stack);
   }

   /**
    * Each entry is cast to StackCommand before it runs, so a StackOperator that is not a
    * StackCommand throws ClassCastException; null entries are skipped. Commands run strictly in
    * array order and all share the one stack.
    */
   public static Object[] execute(StackOperator[] program, Stack<Object> stack) {
      for(int i = 0; i < program.length; ++i) {
         StackCommand command = (StackCommand)program[i];
         if (command != null) {
            command.execute(stack);
         }
      }

      // The stack is copied rather than popped, so it keeps its contents.
      Object[] items = new Object[stack.size()];
      stack.copyTo(ArrayUtil.wrap(items), 0);
      Object[] reversed = new Object[items.length];

      // Reverses the copy: if copyTo wrote [c, b, a], the result is [a, b, c].
      for(int i = 0; i < items.length; ++i) {
         reversed[i] = items[items.length - i - 1];
      }

      return reversed;
   }

   /**
    * Because the stack starts empty, the result holds only what the expression itself leaves
    * behind.
    */
   public static Object[] evaluate(String expression) {
      StackOperator[] program = parse(expression);
      Stack stack = new Stack();
      return execute(program, stack);
   }

   static {
      // Forty-five entries, at positions 0 through 44, match the switch cases one to one. The
      // encoded entries are resolved once, at class load.
      keywords = new StringIndex(new String[]{"", ColorPixels.xorString(""), "sub",
            com.spire.ms.System.Exception.fromEncoded(""), ColorPixels.xorString(""),
            com.spire.ms.System.Exception.fromEncoded(""), ColorPixels.xorString(""),
            com.spire.ms.System.Exception.fromEncoded(""), ColorPixels.xorString(""),
            com.spire.ms.System.Exception.fromEncoded(""), ColorPixels.xorString(""),
            "", com.spire.ms.System.Exception.fromEncoded(""),
            ColorPixels.xorString(""), com.spire.ms.System.Exception.fromEncoded(""),
            ColorPixels.xorString(""), com.spire.ms.System.Exception.fromEncoded(""),
            ColorPixels.xorString(""), com.spire.ms.System.Exception.fromEncoded(""),
            ColorPixels.xorString(""), com.spire.ms.System.Exception.fromEncoded(""),
            ColorPixels.xorString(""), com.spire.ms.System.Exception.fromEncoded(""),
            ColorPixels.xorString(""), com.spire.ms.System.Exception.fromEncoded(""),
            ColorPixels.xorString(""), com.spire.ms.System.Exception.fromEncoded(""),
            ColorPixels.xorString(""), "and", com.spire.ms.System.Exception.fromEncoded(""),
            ColorPixels.xorString(""), "not",
            com.spire.ms.System.Exception.fromEncoded(""), "",
            ColorPixels.xorString(""), com.spire.ms.System.Exception.fromEncoded(""),
            ColorPixels.xorString(""), com.spire.ms.System.Exception.fromEncoded(""),
            ColorPixels.xorString(""), com.spire.ms.System.Exception.fromEncoded(""),
            ColorPixels.xorString(""), "",
            com.spire.ms.System.Exception.fromEncoded(""), ColorPixels.xorString(""),
            com.spire.ms.System.Exception.fromEncoded("")});
   }
}
