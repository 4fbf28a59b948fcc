package com.spire.pdf.packages;

public class BmpImage implements Bitmap2{

    private int width;
    private int height;
    private int resolution;
    private int rowPadding;
    private int pixelDataSize;
    private int headerSize = 54;
    private int fileSize;
    private byte[] bytes;

    private void writeHeader() throws Exception {
        ByteBuffer2 s = new ByteBuffer2(bytes);
        PdfWriter2 writer = new PdfWriter2(s);
        try{
            //Identificador ("BM")
            writer.writeByte((byte)0x42);
            writer.writeByte((byte)0x4D);

            //Tamaño del fichero
            writer.writeInt(fileSize);

            //aplicación de creación (0)
            writer.writeInt(0);

            //Encabezado de bitmap (54)
            writer.writeInt(headerSize);

            //Tamaño de cabecera (40)
            writer.writeInt(40);

            //Ancho de la imagen
            writer.writeInt(getWidth());

            //Alto
            writer.writeInt(-getHeight());

            //Plano (1)
            writer.writeShort((short)0x01);

            //Profundidad de los bits por pixel (24)
            writer.writeShort((short)0x18);

            //Formato de compresión (0)
            writer.writeInt(0);

            //Tamaño de los bits de los datos de la imagen
            writer.writeInt(pixelDataSize);

            //Resolución horizontal del píxel en px/m
            writer.writeInt((int)(100*resolution/2.54));

            //Resolución vertical del píxel en px/m
            writer.writeInt((int)(100*resolution/2.54));

            //Número de colores en la tabla de color (0)
            writer.writeInt(0);

            //Colores importantes (0)
            writer.writeInt(0);

        }finally {
            if (writer != null)
            {
                writer.close();
            }
        }

    }

    public BmpImage(int height, int width)  throws Exception
	{
		this.height = height;
		this.width = width;
		bufferSize = getWidth() * getHeight() * 4 + 54;
		pixelData = new byte[bufferSize];

		writeHeader();
	}

    public BmpImage(int height,int width,int resolution) throws Exception {
        this.resolution = 96;
        this.height = height;
        this.width = width;
        this.rowPadding = ( 4- (width * 3) % 4) % 4;
        this.pixelDataSize = width * height * 3 + height * rowPadding;
        this.fileSize = width * height * 3 + height * rowPadding + headerSize;
        this.resolution = resolution;
        bytes = new byte[this.fileSize];

        writeHeader();
    }

    public void setPixel(int x, int y, byte b, byte g, byte r)
	{
		final int bytesPerPixel = 4;
		final int headerSize = 54;
		int pIndex = (y * width + x) * bytesPerPixel + headerSize;

		pixelData[pIndex] = b;
		pixelData[pIndex + 1] = g;
		pixelData[pIndex + 2] = r;
		pixelData[pIndex + 3] = (byte)255;
	}

    @Override
    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

	private byte[] pixelData;

	private int bufferSize;

	@Override
	public byte[] getPixelData()
	{
		return pixelData;
	}
}
