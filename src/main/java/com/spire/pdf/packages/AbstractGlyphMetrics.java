package com.spire.pdf.packages;

public abstract class AbstractGlyphMetrics implements PointMapping {

    public int advance =0;
    public int originX =0;
    public int originY =0;
    @Override
    public int getByteCount( int width){
        return 1;
    }
    public abstract void reset();
    @Override
    public int getAdvanceFor( int count){
        return advance;
    }
    @Override
    public int getMode() {
        return 0;
    }
    @Override
    public int getAdvanceOffset(){
        return advance;
    }
    @Override
    public abstract ColorOutput applyTo( ColorOutput id,  int bounds);
    @Override
    public int getAdvanceWidth(){
        return advance;
    }
    @Override
    public abstract int mapIndex(int code);
    @Override
    public int getOriginYValue(){
        return originY;
    }
    @Override
    public int getLineOriginY(){
        return originY;
    }
    @Override
    public  ImageTile resetPoint(ImageTile id){
        if (id!=null)
        {
            id.x = 0;
            id.y =0;
            return id;
        }
        else
        {
            return new ImageTile(0, 0);
        }
    }
    public abstract boolean isSupported(int coverage);
    @Override
    public int getLeading(){
        return 0;
    }
    @Override
    public abstract ColorOutput applyInverseTo( ColorOutput id,  int op);
    @Override
    public int getKerning(){
        return 0;
    }
    @Override
    public int getAdvanceAt(int node,  int index){
        if (node == 0)
        {
            return advance;
        }
        throw new RuntimeException(GlyphMessages.decryptText(""));
    }
    @Override
    public int getOffset( int index){
        return 0;
    }
    @Override
    public int getCount(){
        return 1;
    }
    @Override
    public void checkZeroMove( int count,  int encoding){
        if (count!=0||encoding!=0){
            throw new RuntimeException();
        }
    }
    @Override
    public int getOverhang(){
        return 0;
    }
    @Override
    public int getOriginX(){
        return originX;
    }
    @Override
    public int getTop(){
        return originY;
    }
    @Override
    public  ImageTile setUnitPoint(ImageTile id){
        if (id!=null)
        {
            id.x = 1;
            id.y = 1;
            return id;
        }
        else
        {
            return new ImageTile(1, 1);
        }
    }
    @Override
    public abstract int decodeChar(int code);
    @Override
    public int getAdvanceAtY(int node,  int index){
        if (node == 0)
        {
            return originY;
        }
        throw new RuntimeException(MetricsText.decryptText(""));
    }
    @Override
    public int getOriginYFor( int width){
        return originY;
    }
    @Override
    public void unsupported(){
        throw new EndOfLayoutException();
    }
    @Override
    public int getAdvanceNarrow(){
        return advance;
    }
    @Override
    public int getRise( int type){
        return 0;
    }
    @Override
    public int getStretch( int value){
        return 1;
    }
    @Override
    public int getIndent(){
        return 0;
    }
}
