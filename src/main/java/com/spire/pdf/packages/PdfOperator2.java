/*
 * Abstract base for selector operators built from a token, optionally with argument tokens whose
 * texts are copied into argNames when the object is built. Two static factories map operator text
 * to concrete selector classes: createWithArguments handles forms that take arguments and
 * fromToken handles forms without them. When no text matches, they print a ParseException2 stack
 * trace and return null, so callers must check for null. toString rebuilds the text as the name,
 * then the argument texts with separators between them, then a closing piece.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public abstract class PdfOperator2 extends Selector2
{
    private IGenericList<Token> arguments;
    private String[] argNames;

    public String[] getArgNames(){
        return this.argNames;
    }

    public PdfOperator2(Token token)
    {
        super(token);
    }

    /**
     * args must not be null, because its size is read at once; argNames keeps the texts as they
     * were at construction.
     */
    public PdfOperator2(Token token,IGenericList<Token> args)
    {
        this(token);

        this.arguments=args;

        this.argNames=new String[this.arguments.size()];

        for (int i=0;i<this.arguments.size();i++)
            this.argNames[i]=args.get_Item(i).getText();
    }

    @Override
    public String toString()
    {
        
        StringBuilder sb;
        ArgumentBuilder.appendNullSafe(sb = new StringBuilder(),this.getName());

        // For the single-token constructor or an empty list, only the name is returned, with no
        // separators or closing piece.
        if (this.arguments==null || this.arguments.size()==0) return sb.toString();


        for (int i=0;i<this.getArgNames().length;i++)
        {
            ArgumentBuilder.appendNullSafe(sb,this.getArgNames()[i]);
            // The separator goes only between names, so three arguments give two separators.
            if (i!=this.getArgNames().length-1) ArgumentBuilder.appendNullSafe(sb,StringTable.lookup(""));
        }

        // The closing piece is appended once, after the last argument.
        ArgumentBuilder.appendNullSafe(sb,ErrorMessages3.lookup(""));

        return sb.toString();
    }

    public static PdfOperator2 createWithArguments(Token op,IGenericList<Token> arguments) {
        // Text is compared with equalsWithMode in mode 5, and the first matching branch wins, so
        // the order of the branches decides which selector is built.
        if (StringHelper.equalsWithMode(op.getText(), StringTable.lookup(""), (short) 5))
            return new NthSelector(op,arguments);
        else if (StringHelper.equalsWithMode(op.getText(), ErrorMessages3.lookup(""), (short) 5))
            return new NthLastChildSelector(op, arguments);
        else if (StringHelper.equalsWithMode(op.getText(), StringTable.lookup(""), (short) 5))
            return new NthOfTypeSelector(op, arguments);
        else if (StringHelper.equalsWithMode(op.getText(), ErrorMessages3.lookup(""), (short) 5))
            return new NthLastOfTypeSelector(op,arguments);
        else if (StringHelper.equalsWithMode(op.getText(), StringTable.lookup(""), (short) 5))
            return new ContainsSelector(op, arguments);
        else if (StringHelper.equalsWithMode(op.getText(), ErrorMessages3.lookup(""), (short) 5))
            return new LangSelector(op, arguments);

        // The exception is thrown and caught right here, so it is only printed and never reaches
        // the caller, and the method then returns null.
        try {
            throw new ParseException2(op);
        }catch (ParseException2 e){
            e.printStackTrace();
        }

        return null;
    }

    public static PdfOperator2 fromToken(Token token){

        // The text is lowercased and then compared with plain equals, unlike createWithArguments,
        // which relies on equalsWithMode.
        String op=StringHelper.toLowerCase(token.getText());

        if (op.equals(StringTable.lookup("")))
            return new RootSelector(token);
        else if (op.equals(ErrorMessages3.lookup("")))
            return new FirstChildSelector(token);
        else if (op.equals(StringTable.lookup("")))
            return new LastChildSelector(token);
        else if (op.equals(ErrorMessages3.lookup("")))
            return new TokenSelfRefMatcher(token);
        else if (op.equals(StringTable.lookup("")))
            return new FirstOfTypeSelector(token);
        else if (op.equals(ErrorMessages3.lookup("")))
            return new ScopeTagValidator(token);
        else if (op.equals(StringTable.lookup("")))
            return new TokenMatcher(token);
        else if (op.equals(ErrorMessages3.lookup("")))
            return new OnlyOfTypeSelector(token);
        else if (op.equals(StringTable.lookup("")))
            return new DisabledFieldCheck(token);
        else if (op.equals(ErrorMessages3.lookup("")))
            return new EnabledSelector(token);
        else if (op.equals(StringTable.lookup("")))
            return new CheckedSelector(token);
        else if (op.equals(ErrorMessages3.lookup("")))
            return new ZeroTokenMatcher(token);
        else if (op.equals(StringTable.lookup("")))
            return new ReadOnlySelector(token);
        else if (op.equals(ErrorMessages3.lookup("")))
            return new EditableInputFilter(token);
        else if (op.equals(StringTable.lookup("")))
            return new RequiredSelector(token);
        else if (op.equals(ErrorMessages3.lookup("")))
            return new NumberInputValidator(token);
        else if (op.equals(StringTable.lookup("")))
            return new OutOfRangeSelector(token);
        else if (op.equals(ErrorMessages3.lookup("")))
            return new RequiredInputRule(token);
        else if (op.equals(StringTable.lookup("")))
            return new RejectingTokenParser(token);
        else if (op.equals(ErrorMessages3.lookup("")))
            return new CheckboxChecked(token);

        // As in createWithArguments, unknown text only prints a stack trace, and the method
        // returns null instead of throwing.
        try{
            throw new ParseException2(token);
        }
        catch (ParseException2 e){
            e.printStackTrace();
        }

        return null;
    }

}
