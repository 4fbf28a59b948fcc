package com.spire.pdf.packages;

@ModeSet
public class ContentRecord
    extends AbstractNumeric<ContentRecord>
{

    private int revision;
    
    private byte[] data;

    
    public static boolean areEqual(ContentRecord obj1, ContentRecord obj2) {
        return obj1.equals(obj2);
    }


    @Override
    public boolean equals(Object obj) {
        assert obj != null;
        if (AnnotationMatcher.referenceEquals(null, obj)) {
            return false;
        }
        if (AnnotationMatcher.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof ContentRecord)) {
            return false;
        }
        return isSameContent((ContentRecord) obj);
    }


    public int getRevision() {
        return this.revision;
    }

    public void setRevision(int value) {
        this.revision = value;
    }

    
    public byte[] getData() {
        return this.data;
    }

    
    public void setData(byte[] value) {
        this.data = value;
    }

    @Override
    public Object clone() {
        return this.Clone();
    }

    
    @Override
    public void CloneTo(ContentRecord target)
    {
        target.revision = this.revision;
        target.data = this.data;
    }
    
    
    @Override
    public ContentRecord Clone() 
    {
    	ContentRecord newRecord = new ContentRecord();
        this.CloneTo(newRecord);
        return newRecord;
    }

    

    private boolean isSameContent(ContentRecord obj) {
        if (obj.revision == this.revision
                && AnnotationMatcher.arraysEqual(obj.data, this.data)) {
            return true;
        }
        return false;
    }
}
