/*
 * Reads and writes a container record made of a fixed header followed by up to six optional child
 * blocks. readContent checks the container header and reads it. It then tries each child in a
 * fixed order (index, page, info, resource, secondary, trailer) and reads a child only when that
 * child's own header matches. Read errors are printed and skipped, so the blocks that fail stay
 * null. writeContent writes the present children in the same order, then goes back to rewrite the
 * header with the length of the body.
 */
package com.spire.pdf.packages;

public class PdfFile extends StreamContent
{
    private LengthPrefixedSequence infoBlock;
    private PdfDocumentBody indexBlock;
    private BlipStoreContainer pageBlock;
    private ResourceBlock2 resourceBlock;
    private SecondaryBlock secondaryBlock;
    private ItemTable trailer;
	
	/**
	 * This starts as an empty header, and readContent or writeContent replaces or fills it.
	 */
	private RecordHeader header = new RecordHeader();
	public RecordHeader getHeader(){
		return header;
	}
	public void setHeader(RecordHeader value){
		header = value;
	}
	
	public LengthPrefixedSequence getInfoBlock() {
		return infoBlock;
	}

	public void setInfoBlock(LengthPrefixedSequence infoBlock) {
		this.infoBlock = infoBlock;
	}

	public PdfDocumentBody getIndexBlock() {
		return indexBlock;
	}

	public void setIndexBlock(PdfDocumentBody indexBlock) {
		this.indexBlock = indexBlock;
	}

	public BlipStoreContainer getPageBlock() {
		return pageBlock;
	}

	public void setPageBlock(BlipStoreContainer pageBlock) {
		this.pageBlock = pageBlock;
	}

	public ResourceBlock2 getResourceBlock() {
		return resourceBlock;
	}

	public void setResourceBlock(ResourceBlock2 resourceBlock) {
		this.resourceBlock = resourceBlock;
	}

	public SecondaryBlock getSecondaryBlock() {
		return secondaryBlock;
	}

	public void setSecondaryBlock(SecondaryBlock secondaryBlock) {
		this.secondaryBlock = secondaryBlock;
	}

	public ItemTable getTrailer() {
		return trailer;
	}

	public void setTrailer(ItemTable trailer) {
		this.trailer = trailer;
	}

	@Override
	public void readContent(ByteStreamReader reader) {
		try {
			AttributeMatcher settings = createHeader();

			// A mismatch throws into the catch just below, which only prints it; reading then goes
			// on to the header.
			if(!AttributeMatcher.readAndMatch(settings, reader))
			{
				throw new Exception(Messages3.decodeMessage(""));
			}

		} catch(Exception ex) {
			ex.printStackTrace();
		}
		
		this.getHeader().read(reader);
		
		try{
            // Children are tried in the same order writeContent emits them; changing one order
            // without the other makes later blocks fail to match.
            if (AttributeMatcher.readAndMatch(PdfDocumentBody.createHeader(), reader))
            {
                this.setIndexBlock(new PdfDocumentBody());
                this.getIndexBlock().readWith(reader);
            }
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		
		try{
            if (AttributeMatcher.readAndMatch(BlipStoreContainer.createHeader(), reader))
            {
                this.setPageBlock(new BlipStoreContainer());
                this.getPageBlock().readWith(reader);
            }
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		
		try{
            if (AttributeMatcher.readAndMatch(LengthPrefixedSequence.createMagicHeader(), reader))
            {
            	this.setInfoBlock(new LengthPrefixedSequence());
            	this.getInfoBlock().readWith(reader);
            }
		} catch(Exception ex){
			ex.printStackTrace();
		}
		
		try{
            if (AttributeMatcher.readAndMatch(ResourceBlock2.createHeader(), reader))
            {
            	this.setResourceBlock(new ResourceBlock2());
            	this.getResourceBlock().readWith(reader);
            }
		} catch(Exception ex){
			ex.printStackTrace();
		}
		
		try{
            if (AttributeMatcher.readAndMatch(SecondaryBlock.createMatcher(), reader))
            {
            	this.setSecondaryBlock(new SecondaryBlock());
            	this.getSecondaryBlock().readWith(reader);
            }
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		
		try{
            // When no trailer header matches, the method returns and the trailer stays unset.
            if (!AttributeMatcher.readAndMatch(ItemTable.createDescriptor(), reader))
            {
                return;
            }
            this.setTrailer(new ItemTable());
            this.getTrailer().readWith(reader);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * The same header settings are used to match the header when reading and to build it when
	 * writing, so they must stay identical for both.
	 */
	public static AttributeMatcher createHeader(){
		AttributeMatcher settings;

        settings = new AttributeMatcher();
        settings.setSecondaryShort((short) 15);
        settings.setPrimaryShort((short) 0);
        settings.setIntValue(61440);
        return settings;
	}

	@Override
	public void writeContent(PdfWriter2 writer) {
		this.setHeader(createHeader().build());
		
		// The start position is kept so the header can be rewritten once the body length is known.
		long fromPos = writer.getStream().getPosition();
        this.getHeader().write(writer);

        if (this.getIndexBlock() != null)
        {
        	this.getIndexBlock().writeWith(writer);
        }
        if (this.getPageBlock() != null)
        {
        	this.getPageBlock().writeWith(writer);
        }
        if (this.getInfoBlock() != null)
        {
        	this.getInfoBlock().writeWith(writer);
        }
        if (this.getResourceBlock() != null)
        {
        	this.getResourceBlock().writeWith(writer);
        }
        if (this.getSecondaryBlock() != null)
        {
        	this.getSecondaryBlock().writeWith(writer);
        }
        if (this.getTrailer() != null)
        {
        	this.getTrailer().writeWith(writer);
        }

        long toPos = writer.getStream().getPosition();

        writer.getStream().seek(fromPos);

        // The stored length leaves out the 8-byte header. A header written at 100 with the body
        // ending at 160 records 52.
        getHeader().setTimestamp(toPos - fromPos - 8);

        getHeader().write(writer);

        // Moving back to the end puts the stream after this record, so the next write follows it.
        writer.getStream().seek(toPos);
	}

}
