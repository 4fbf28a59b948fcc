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

        if (this.arguments==null || this.arguments.size()==0) return sb.toString();


        for (int i=0;i<this.getArgNames().length;i++)
        {
            ArgumentBuilder.appendNullSafe(sb,this.getArgNames()[i]);
            if (i!=this.getArgNames().length-1) ArgumentBuilder.appendNullSafe(sb,StringTable.lookup(""));
        }

        ArgumentBuilder.appendNullSafe(sb,ErrorMessages3.lookup(""));

        return sb.toString();
    }

    public static PdfOperator2 createWithArguments(Token op,IGenericList<Token> arguments) {
        if (StringHelper.equalsWithMode(op.getText(), StringTable.lookup(""), (short) 5))
            return new SumOperator(op,arguments);
        else if (StringHelper.equalsWithMode(op.getText(), ErrorMessages3.lookup(""), (short) 5))
            return new DifferenceOperator(op, arguments);
        else if (StringHelper.equalsWithMode(op.getText(), StringTable.lookup(""), (short) 5))
            return new ProductOperator(op, arguments);
        else if (StringHelper.equalsWithMode(op.getText(), ErrorMessages3.lookup(""), (short) 5))
            return new QuotientOperator(op,arguments);
        else if (StringHelper.equalsWithMode(op.getText(), StringTable.lookup(""), (short) 5))
            return new ConditionalFunction(op, arguments);
        else if (StringHelper.equalsWithMode(op.getText(), ErrorMessages3.lookup(""), (short) 5))
            return new ModuloOperator(op, arguments);

        try {
            throw new ParseException2(op);
        }catch (ParseException2 e){
            e.printStackTrace();
        }

        return null;
    }

    public static PdfOperator2 fromToken(Token token){

        String op=StringHelper.toLowerCase(token.getText());

        if (op.equals(StringTable.lookup("")))
            return new NegateOperator(token);
        else if (op.equals(ErrorMessages3.lookup("")))
            return new AbsOperator(token);
        else if (op.equals(StringTable.lookup("")))
            return new MinOperator(token);
        else if (op.equals(ErrorMessages3.lookup("")))
            return new MaxOperator(token);
        else if (op.equals(StringTable.lookup("")))
            return new RoundOperator(token);
        else if (op.equals(ErrorMessages3.lookup("")))
            return new FloorOperator(token);
        else if (op.equals(StringTable.lookup("")))
            return new TokenMatcher(token);
        else if (op.equals(ErrorMessages3.lookup("")))
            return new CeilOperator(token);
        else if (op.equals(StringTable.lookup("")))
            return new DisabledFieldCheck(token);
        else if (op.equals(ErrorMessages3.lookup("")))
            return new SqrtOperator(token);
        else if (op.equals(StringTable.lookup("")))
            return new PowOperator(token);
        else if (op.equals(ErrorMessages3.lookup("")))
            return new LogOperator(token);
        else if (op.equals(StringTable.lookup("")))
            return new ExpOperator(token);
        else if (op.equals(ErrorMessages3.lookup("")))
            return new SinOperator(token);
        else if (op.equals(StringTable.lookup("")))
            return new CosOperator(token);
        else if (op.equals(ErrorMessages3.lookup("")))
            return new NumberInputValidator(token);
        else if (op.equals(StringTable.lookup("")))
            return new TanOperator(token);
        else if (op.equals(ErrorMessages3.lookup("")))
            return new ConcatOperator(token);
        else if (op.equals(StringTable.lookup("")))
            return new LengthOperator(token);
        else if (op.equals(ErrorMessages3.lookup("")))
            return new CheckboxChecked(token);

        try{
            throw new ParseException2(token);
        }
        catch (ParseException2 e){
            e.printStackTrace();
        }

        return null;
    }

}
