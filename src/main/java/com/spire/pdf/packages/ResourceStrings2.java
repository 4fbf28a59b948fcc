package com.spire.pdf.packages;

// Hidden-string holder: getString is a stand-in that returns the empty string.

public class ResourceStrings2 {

	private BitmapImage map;
	private double yScale;
	private double xScale;
	private double exponent;
	private double lightConst;
	private Rect region;
	private RgbColorSource light;

	private final static float HALF = 0.5f;

	private boolean enabled;

	/**
	 * Creates a drawer for the given map and lighting parameters.
	 * 
	 * @param map
	 *            the map image.
	 * @param region
	 *            the region of the map.
	 * @param lightConst
	 *            the light intensity factor.
	 * @param exponent
	 *            the exponent applied to the light term.
	 * @param light
	 *            the color source for the light.
	 * @param xScale
	 *            horizontal step between pixels.
	 * @param yScale
	 *            vertical step between rows.
	 * @param constantLight
	 *            passed to the light when its components are requested.
	 */
	public ResourceStrings2(BitmapImage map, Rect region, double lightConst, double exponent,
			RgbColorSource light, double xScale, double yScale, boolean constantLight) {
		this.map = map;
		this.region = region;
		this.xScale = xScale;
		this.lightConst = lightConst;
		this.exponent = exponent;
		this.light = light;
		this.yScale = yScale;
		this.enabled = constantLight;
		int mapOriginX = region.getWidth(), mapOriginY = region.getHeight();
		if (mapOriginX > 8)
			mapOriginX = 8;
		if (mapOriginY > 8)
			mapOriginY = 8;
	}

	/**
	 * Computes the lighting values for every pixel of the target.
	 * 
	 * @param target
	 *            the target image.
	 */
	public void renderLighting(BitmapImage target) {
		float[] directions = light.getComponents(enabled);
		int nx = target.getWidth();
		int ny = target.getHeight();
		int tile_loX = 0;
		int tile_loY = 0;
		int[] rgbData = new int[nx * ny];
		for (int i = 0; i < ny; i++) {
			for (int j = 0; j < nx; j++) {
				rgbData[i * nx + j] = ColorConverter.toArgb(target
						.getPixelColor(j, i));
			}
		}
		int x, y;
		int k = target.getWidth() - nx;
		int newPixelPos = 0;
		int intensity = 0;
		double dx = xScale * tile_loX;
		double dy = yScale * tile_loY;
		float norm_f;
		// the largest light component scales the light colour to full range
		double d = directions[0] > directions[1] ? (double) directions[0] : directions[1];
		d = d > directions[2] ? d : directions[2];
		double maxValue = 255.0 / d;
		int lightRGB = (int) (directions[0] * maxValue + 0.5d);
		lightRGB = (lightRGB << 8) | (int) (directions[1] * maxValue + 0.5d);
		lightRGB = (lightRGB << 8) | (int) (directions[2] * maxValue + 0.5d);
		d *= 255.0 * lightConst;
		float[][][] is = new float[ny][][];
		for (y = 0; y < ny; ++y) {
			is[y] = new float[nx][];
			for (x = 0; x < nx; ++x) {
				is[y][x] = new float[3];
			}
		}

		if (!light.isConstant()) {
			/*
			 * Not a constant light source, so have to compute per pixel.
			 */
			float[][] ls = new float[nx][];
			for (x = 0; x < nx; ++x) {
				ls[x] = new float[4];
			}
			for (y = 0; y < ny; ++y) {
				float[][] nsy = is[y];
				for (x = 0; x < nx; ++x) {
					nsy[x] = new float[4];
				}
				light.fillRow((float) dx, (float) (dy + y * yScale),
						(float) xScale, nx, nsy, ls);
				for (x = 0; x < nx; ++x) {
					float[] nsxy = nsy[x];
					float[] ns = ls[x];
					ns[2] += 1.0f;
					norm_f = (float) Math.sqrt(norm_f = ns[0] * ns[0]
							+ ns[1] * ns[1] + ns[2] * ns[2]);
					double dot;
					norm_f = (float) Math.pow((dot = nsxy[0] * ns[0] + nsxy[1] * ns[1]
							+ nsxy[2] * ns[2]) / norm_f, exponent);
					intensity = (int) (d * norm_f + 0.5);
					/*
					 * unless it's out of range, e.g. due to negative
					 * coefficients
					 */
					if ((intensity & 0xFFFFFF00) != 0) {
						intensity = (intensity & 0x80000000) != 0 ? 0 : 255;
					}
					rgbData[newPixelPos++] = (intensity << 24) | lightRGB;
				}
				newPixelPos += k;
			}
		} else if (light instanceof AlphaColorSource) {
			/*
			 * The final component is used as the alpha multiplier for the
			 * intensity.
			 */
			AlphaColorSource white = (AlphaColorSource) light;
			float[][] alphas = new float[nx][];
			for (y = 0; y < ny; ++y) {
				float[][] nsy = (float[][]) is[y];
				white.fillRow((float) dx, (float) (dy + y * yScale),
						(float) xScale, nx, nsy, alphas);
				for (x = 0; x < nx; ++x) {
					float[] nsxy = nsy[x];
					float[] ls = alphas[x];
					double alpha = ls[3];
					if (alpha == 0.0d) {
						intensity = 0;
					} else {
						ls[2] += 1.0f;
						norm_f = (float) Math.sqrt(MathExtensions.sanitize(norm_f = ls[0] * ls[0]
								+ ls[1] * ls[1] + ls[2] * ls[2]));
						double nl = nsxy[0] * ls[0] + nsxy[1] * ls[1]
								+ nsxy[2] * ls[2];
						alpha *= Math.pow(nl / norm_f, exponent);
						intensity = (int) (d * alpha + 0.5);
						/*
						 * unless it's out of range, e.g. due to negative
						 * coefficients
						 */
						if ((intensity & 0xFFFFFF00) != 0) {
							intensity = (intensity & 0x80000000) != 0 ? 0
									: 255;
						}
					}
					rgbData[newPixelPos++] = (intensity << 24) | lightRGB;
				}
				newPixelPos += k;
			}
		} else {
			/*
			 * A constant light gives one normalised light vector for all
			 * pixels.
			 */
			float[] lightVector = new float[3];
			light.fillPixel(0.0f, 0.0f, 0.0f, lightVector);
			lightVector[2] += 1.0f;
			if ((norm_f = (float) Math.sqrt(lightVector[0] * lightVector[0] + lightVector[1]
					* lightVector[1] + lightVector[2] * lightVector[2])) > 0.0f) {
				lightVector[0] /= norm_f;
				lightVector[1] /= norm_f;
				lightVector[2] /= norm_f;
			}
			for (y = 0; y < ny; ++y) {
				float[][] nsy = is[y];
				for (x = 0; x < nx; ++x) {
					float[] nsxy = nsy[x];
					intensity = (int) (d * Math.pow(
							nsxy[0] * lightVector[0] + nsxy[1] * lightVector[1]
									+ nsxy[2] * lightVector[2], exponent) + 0.5);
					/*
					 * unless it's out of range, e.g. due to negative
					 * coefficients
					 */
					if ((intensity & 0xFFFFFF00) != 0) {
						intensity = (intensity & 0x80000000) != 0 ? 0
								: 255;
					}
					rgbData[newPixelPos++] = (intensity << 24) | lightRGB;
				}
				newPixelPos += k;
			}
		}
	}
	
	public static String transformString(String source) {
		int spareKey = (3 << 2) ^ (3 ^ (5 << 4));
		int len = source.length();
		char[] chars = new char[len];
		int l = (5 << 3) ^ (2 ^ 5);
		int k = 1 << 3;
		for (int i = len - 1; i >= 0;) {
			chars[i] = (char) (source.charAt(i) ^ k);
			i--;
			if (i < 0)
				break;
			chars[i] = (char) (source.charAt(i) ^ l);
			i--;
		}
		return new String(chars);
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getString(String s) {
        return "";
    }
}
