package com.spire.pdf.packages;

/**
 * <p>
 * The <code>LayoutPolicy</code> class represents a 3 by 3 matrix
 * that transforms one coordinate system into another by multiplying
 * a vector representing the original set of coordinates by the
 * equation below. The vector arithmetic is done using homogeneous
 * coordinates, and affine transforms may be compounded by matrix
 * multiplication.
 * <blockquote><pre>
 * [ x`]   [  m00  m01  m02  ] [ x ]   [ m00x + m01y + m02 ]
 * [ y`] = [  m10  m11  m12  ] [ y ] = [ m10x + m11y + m12 ]
 * [ 1 ]   [   0    0    1   ] [ 1 ]   [         1         ]
 * </pre></blockquote>
 */
public class LayoutPolicy {

    public static final int IDENTITY_TYPE = 0;

    public static final int TRANSLATE_TYPE = 1;

    public static final int SHEAR_TYPE = 4;

    public static final int SCALE_TYPE = 2;

    public static final int SCALE_SHEAR_TYPE = SHEAR_TYPE | SCALE_TYPE;

    private static final int IDENTITY_FLAG = 0;

    private static final int TRANSLATE_BIT = 0x0001;
    private static final int SCALE_BIT = 0x0002;
    private static final int SHEAR_BIT = 0x0004;

    private static final int STATE_UNKNOWN = -1;

    public static final int ROTATE_BIT = 0x0010;
    public static final int COMPOUND_MASK = 0x0018;
    public static final int FLIP_BIT = 8;
    public static final int FLIP_FLAG = 64;
    public static final int COMPLETE_FLAG = 0x0020;

    // Resulting type after a quarter-turn rotation, indexed by the current type
    private static int[] TYPE_LOOKUP = {};

    // 0 for the identity, 1 for a pure translation, -1 otherwise
    private int cacheState;

    private float translateX;

    // The linear part of the matrix
    private float scaleX, shearY, shearX, scaleY;

    private float translateY;

    // Combination of TRANSLATE_TYPE, SCALE_TYPE and SHEAR_TYPE
    private int type;

    /**
     * Creates a new identity <code>LayoutPolicy</code>.
     */
    public LayoutPolicy() {
        this.scaleY = 1.0f;
        this.scaleX = 1.0f;
    }

    /**
     * Creates a new <code>LayoutPolicy</code> from the six elements
     * of the first two rows of a 3 by 3 affine transformation matrix.
     *
     * @param scaleX_ the X scale element.
     * @param shearY_ the Y shear element.
     * @param shearX_ the X shear element.
     * @param scaleY_ the Y scale element.
     * @param translateX_ the X translation.
     * @param translateY_ the Y translation.
     */
    public LayoutPolicy(float scaleX_, float shearY_, float shearX_, float scaleY_, float translateX_, float translateY_) {
        this.scaleX = scaleX_;
        this.shearY = shearY_;
        this.shearX = shearX_;
        this.scaleY = scaleY_;
        this.translateX = translateX_;
        this.translateY = translateY_;
        this.updateType();
    }

    /**
     * Returns the six matrix elements as an array.
     *
     * @return the two rows of matrix entries as an array.
     */
    public float[] toArray() {
        return new float[]{this.scaleX, this.shearY, this.shearX, this.scaleY, this.translateX, this.translateY};
    }

    /**
     * Returns true if the matrices are equal; false otherwise.
     *
     * @param firstMatrix the first matrix.
     * @param secondMatrix the second matrix.
     * @return Whether two matrices are equal.
     */
    public static boolean isEqual(LayoutPolicy firstMatrix, LayoutPolicy secondMatrix) {
        return LayoutPolicy.equalsMatrix(firstMatrix, secondMatrix);
    }

    /**
     * Scales this matrix by Scale X and Scale Y.
     *
     * @param scaleX_ the X scale factor.
     * @param scaleY_ the Y scale factor.
     * @param mode the matrix order; 0 prepends.
     */
    public void scaleWithOrder(float scaleX_, float scaleY_, int mode) {
        if (mode == 0) {
            this.scale(scaleX_, scaleY_);
            return;
        }

        LayoutPolicy target = null;
        if (this.type == 1 || this.type == 0) {
            this.type |= (int)2;
        }

        if ((this.type & 4) != 0) {
            this.shearX *= scaleX_;
            this.shearY *= scaleY_;
            if ((this.type & 2) != 0) {
                target = this;
                target.scaleX *= scaleX_;
                target.scaleY *= scaleY_;
            } else {
                target = this;
            }
        } else {
            this.scaleX *= scaleX_;
            this.scaleY *= scaleY_;
            target = this;
        }

        if ((target.type & 1) != 0) {
            this.translateX *= scaleX_;
            this.translateY *= scaleY_;
        }
        this.cacheState = -1;
    }

    /**
     * This method returns a new inverse of this matrix.
     *
     * @return a new inverse of this matrix.
     * @throws IllegalStateException if the matrix is singular
     */
    public LayoutPolicy invert() {
        double det = this.getDeterminant();
        if (det == 0.0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        double invX1 = (double) this.scaleY / det;
        double invY1 = (double) (-this.shearY) / det;
        double invX2 = (double) (-this.shearX) / det;
        double invY2 = (double) this.scaleX / det;
        double invX3 = (this.shearX * this.translateY - this.translateX * this.scaleY)
                / det;
        double invY3 = (-this.scaleX * this.translateY + this.shearY * this.translateX) / det;
        return new LayoutPolicy((float) invX1, (float) invY1, (float)invX2, (float)invY2, (float)invX3, (float)invY3);
    }

    /**
     * Get determinant.
     *
     * @return determinant.
     */
    public double getDeterminant() {
        return (this.scaleX * this.scaleY - this.shearX * this.shearY);
    }

    /**
     * Get matrix hash code.
     *
     * @return hash code.
     */
    @Override
    public int hashCode() {
        long hash = (long)Float.floatToIntBits(this.scaleX);
        hash = hash * 31 + (long)Float.floatToIntBits(this.shearX);
        hash = hash * 31 + (long)Float.floatToIntBits(this.translateX);
        hash = hash * 31 + (long)Float.floatToIntBits(this.shearY);
        hash = hash * 31 + (long)Float.floatToIntBits(this.scaleY);
        hash = hash * 31 + (long)Float.floatToIntBits(this.translateY);
        return (int) hash ^ (int) (hash >> 32);
    }

    /*
     * Calculates the type and cache state from the current matrix elements.
     * Values are tested for exact 0 and 1.
     */
    private void updateType() {
        if (this.shearX == 0 && this.shearY == 0) {
            if (this.scaleX == 1 && this.scaleY == 1) {
                if (this.translateX == 0 && this.translateY == 0) {
                    this.type = LayoutPolicy.IDENTITY_TYPE;
                    this.cacheState = 0;
                } else {
                    this.type = LayoutPolicy.TRANSLATE_TYPE;
                    this.cacheState = 1;
                }
            } else if (this.translateX == 0 && this.translateY == 0) {
                this.type = LayoutPolicy.SCALE_TYPE;
                this.cacheState = -1;
            } else {
                this.type = LayoutPolicy.SCALE_TYPE | LayoutPolicy.TRANSLATE_TYPE;
                this.cacheState = -1;
            }
        } else if (this.scaleX == 0 && this.scaleY == 0) {
            if (this.translateX == 0 && this.translateY == 0) {
                this.type = LayoutPolicy.SHEAR_TYPE;
                this.cacheState = -1;
            } else {
                this.type = LayoutPolicy.SHEAR_TYPE | LayoutPolicy.TRANSLATE_TYPE;
                this.cacheState = -1;
            }
        } else if (this.translateX == 0 && this.translateY == 0) {
            this.type = LayoutPolicy.SCALE_SHEAR_TYPE;
            this.cacheState = -1;
        } else {
            this.type = LayoutPolicy.SCALE_SHEAR_TYPE | LayoutPolicy.TRANSLATE_TYPE;
            this.cacheState = -1;
        }
    }

    /*
     * Quarter-turn rotation of the linear part, prepended.
     */
    private void rotateMinus90() {
        float m00 = this.scaleX;
        this.scaleX = -this.shearX;
        this.shearX = m00;
        m00 = this.shearY;
        this.shearY = -this.scaleY;
        this.scaleY = m00;
        int newType = TYPE_LOOKUP[this.type];
        if ((newType & 6) == 2 && this.scaleX == 1.0f && this.scaleY == 1.0f) {
            newType -= 2;
        }
        this.type = newType;
        this.cacheState = -1;
    }

    /*
     * Reports an error via the exception mechanism
     */
    private void reportError() {
        try {
            throw new Exception(MessageDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the offset of a fixed 168 x 115.25 bounds after rotating it by the specified angle.
     *
     * @param rotation the rotation angle.
     * @return the rotated bounds offset.
     */
    public FloatPoint getRotatedBoundsOffset(float rotation) {
        double rotationRadians = (rotation %= 360) * Math.PI / 180.0;
        double cosRatio = Math.cos(rotationRadians);
        double sinRatio = Math.sin(rotationRadians);
        float width = (float)168.00;
        float height = (float)115.25;
        float transformedWidth = (int)Math.max(Math.abs(width * cosRatio - height * sinRatio), Math.abs(width * cosRatio + height * sinRatio));
        float transformedHeight = (int)Math.max(Math.abs(width * sinRatio - height * cosRatio), Math.abs(width * sinRatio + height * cosRatio));
        float offsetX = (transformedWidth - width) / 2;
        float offsetY = (transformedHeight - height) / 2;
        FloatPoint offset = new FloatPoint(offsetX, offsetY);
        return offset;
    }

    /**
     * Prepends the specified <code>LayoutPolicy</code> to this one.
     *
     * @param paramM the matrix to concatenate.
     */
    public void concatenate(LayoutPolicy paramM) {
        int mypolicy = this.type;
        int otherpolicy = paramM.type;
        if (mypolicy == 0) {
            if ((otherpolicy & (int)2) != 0) {
                this.scaleX = paramM.scaleX;
                this.scaleY = paramM.scaleY;
            }
            if ((otherpolicy & (int)4) != 0) {
                this.shearX = paramM.shearX;
                this.shearY = paramM.shearY;
            }
            if ((otherpolicy & (int)1) != 0) {
                this.translateX = paramM.translateX;
                this.translateY = paramM.translateY;
            }
            this.type = otherpolicy;
            this.cacheState = paramM.cacheState;
            return;
        }
        switch (otherpolicy) {
            case 0:
                return;
            case 1:
                this.translate(paramM.translateX, paramM.translateY);
                return;
            case 2:
                this.scale(paramM.scaleX, paramM.scaleY);
                return;
            case 4:
                switch (mypolicy) {
                    case 1:
                        this.scaleX = 0.0f;
                        this.shearX = paramM.shearX;
                        this.shearY = paramM.shearY;
                        this.scaleY = 0.0f;
                        this.type = 5;
                        this.cacheState = -1;
                        return;
                    case 2:
                    case 3:
                        this.shearX = this.scaleX * paramM.shearX;
                        this.scaleX = 0.0f;
                        this.shearY = this.scaleY * paramM.shearY;
                        this.scaleY = 0.0f;
                        this.type = mypolicy ^ (int)6;
                        this.cacheState = -1;
                        return;
                    case 4:
                    case 5:
                        this.scaleX = this.shearX * paramM.shearY;
                        this.shearX = 0.0f;
                        this.scaleY = this.shearY * paramM.shearX;
                        this.shearY = 0.0f;
                        this.type = mypolicy ^ (int)6;
                        this.cacheState = -1;
                        return;
                    case 6:
                    case 7: {
                        float otx = paramM.shearX;
                        float oty = paramM.shearY;
                        float m00 = this.scaleX;
                        this.scaleX = this.shearX * oty;
                        this.shearX = m00 * otx;
                        m00 = this.shearY;
                        this.shearY = this.scaleY * oty;
                        this.scaleY = m00 * otx;
                        this.cacheState = -1;
                        return;
                    }
                }
                break;
        }
        float m00;
        float m10;
        float otx = paramM.scaleX;
        float oty = paramM.shearX;
        float otx2 = paramM.translateX;
        float oty2 = paramM.shearY;
        float m012 = paramM.scaleY;
        float oty3 = paramM.translateY;
        switch (mypolicy) {
            case 1:
                this.scaleX = otx;
                this.shearX = oty;
                this.translateX += otx2;
                this.shearY = oty2;
                this.scaleY = m012;
                this.translateY += oty3;
                this.type = otherpolicy | 1;
                this.cacheState = -1;
                return;
            case 2:
            case 3:
                m00 = this.scaleX;
                this.scaleX = otx * m00;
                this.shearX = oty * m00;
                this.translateX += otx2 * m00;
                m00 = this.scaleY;
                this.shearY = oty2 * m00;
                this.scaleY = m012 * m00;
                this.translateY += oty3 * m00;
                break;
            case 4:
            case 5:
                m00 = this.shearX;
                this.scaleX = oty2 * m00;
                this.shearX = m012 * m00;
                this.translateX += oty3 * m00;
                m00 = this.shearY;
                this.shearY = otx * m00;
                this.scaleY = oty * m00;
                this.translateY += otx2 * m00;
                break;
            case 6:
            case 7:
                if (mypolicy == 6) {
                    this.type = mypolicy | otherpolicy;
                }
                m00 = this.scaleX;
                m10 = this.shearX;
                this.scaleX = otx * m00 + oty2 * m10;
                this.shearX = oty * m00 + m012 * m10;
                this.translateX = this.translateX + otx2 * m00 + oty3 * m10;
                m00 = this.shearY;
                m10 = this.scaleY;
                this.shearY = otx * m00 + oty2 * m10;
                this.scaleY = oty * m00 + m012 * m10;
                this.translateY = this.translateY + otx2 * m00 + oty3 * m10;
                this.cacheState = -1;
                return;
            default:
                this.reportError();

        }
        this.updateType();
    }

    /**
     * Concatenates this <code>LayoutPolicy</code> with the specified
     * <code>LayoutPolicy</code> in the given order.
     *
     * @param paramM the matrix to concatenate.
     * @param mode the matrix order; 0 prepends.
     */
    public void concatenateWithOrder(LayoutPolicy paramM, int mode) {
        if (mode == 0) {
            this.concatenate(paramM);
            return;
        }
        int mypolicy = this.type;
        int otherpolicy = paramM.type;
        switch (otherpolicy) {
            case 0:
                return;
            case 1:
                switch (mypolicy) {
                    case 0:
                    case 2:
                    case 4:
                    case 6:
                        this.translateX = paramM.translateX;
                        this.translateY = paramM.translateY;
                        this.type = mypolicy | 1;
                        this.cacheState |= 1;
                        return;
                    case 1:
                    case 3:
                    case 5:
                    case 7:
                        this.translateX += paramM.translateX;
                        this.translateY += paramM.translateY;
                        return;
                }
                return;
            case 2: {
                float otx = paramM.scaleX;
                float oty = paramM.scaleY;
                if (mypolicy == 1 || mypolicy == 0) {
                    this.type = mypolicy | 2;
                }
                if ((mypolicy & 4) != 0) {
                    this.shearX *= otx;
                    this.shearY *= oty;
                    if ((mypolicy & 2) != 0) {
                        this.scaleX *= otx;
                        this.scaleY *= oty;
                    }
                } else {
                    this.scaleX *= otx;
                    this.scaleY *= oty;
                }
                if ((mypolicy & 1) != 0) {
                    this.translateX *= otx;
                    this.translateY *= oty;
                }
                this.cacheState = -1;
                return;
            }
            case 4:
            {
                float otx = 0.0f;
                float oty = 0.0f;
                if (mypolicy == 5 || mypolicy == 4) {
                    mypolicy |= 2;
                    this.type = mypolicy ^ (int)4;
                }
                if (mypolicy == 1 || mypolicy == 0 || mypolicy == 3 || mypolicy == 2) {
                    this.type = mypolicy ^ (int)4;
                }
                otx = paramM.shearX;
                oty = paramM.shearY;
                float m00 = this.scaleX;
                this.scaleX = this.shearY * otx;
                this.shearY = m00 * oty;
                m00 = this.shearX;
                this.shearX = this.scaleY * otx;
                this.scaleY = m00 * oty;
                m00 = this.translateX;
                this.translateX = this.translateY * otx;
                this.translateY = m00 * oty;
                this.cacheState = -1;
                return;
            }
        }
        float m01 = paramM.scaleX;
        float m02 = paramM.shearX;
        float m03 = paramM.translateX;
        float m10 = paramM.shearY;
        float m11 = paramM.scaleY;
        float m12 = paramM.translateY;
        if ((mypolicy & 0x0001) != 0) {
            float m00 = this.translateX;
            float m02x = this.translateY;
            m03 = m03 + m00 * m01 + m02x * m02;
            m12 = m12 + m00 * m10 + m02x * m11;
        }
        switch (mypolicy) {
            case 0:
            case 1:
                this.translateX = m03;
                this.translateY = m12;
                this.scaleX = m01;
                this.shearY = m10;
                this.shearX = m02;
                this.scaleY = m11;
                this.type = mypolicy | otherpolicy;
                this.cacheState = -1;
                return;
            case 2:
            case 3: {
                this.translateX = m03;
                this.translateY = m12;
                float m00 = this.scaleX;
                this.scaleX = m00 * m01;
                this.shearY = m00 * m10;
                m00 = this.scaleY;
                this.shearX = m00 * m02;
                this.scaleY = m00 * m11;
                break;
            }
            case 4:
            case 5: {
                this.translateX = m03;
                this.translateY = m12;
                float m00 = this.shearY;
                this.scaleX = m00 * m02;
                this.shearY = m00 * m11;
                m00 = this.shearX;
                this.shearX = m00 * m01;
                this.scaleY = m00 * m10;
                break;
            }
            case 6:
            case 7:
                this.translateX = m03;
                this.translateY = m12;
                float m00 = this.scaleX;
                float m11x = this.shearY;
                this.scaleX = m00 * m01 + m11x * m02;
                this.shearY = m00 * m10 + m11x * m11;
                m00 = this.shearX;
                m11x = this.scaleY;
                this.shearX = m00 * m01 + m11x * m02;
                this.scaleY = m00 * m10 + m11x * m11;
                break;
            default:
                this.reportError();
                break;
        }
        this.updateType();
    }

    /**
     * Scales this matrix (prepended).
     *
     * @param scaleX_ the X scale factor.
     * @param scaleY_ the Y scale factor.
     */
    public void scale(float scaleX_, float scaleY_) {
        int state;
        int type = this.type;
        if ((type & (int)2) != 0) {
            this.scaleX *= scaleX_;
            this.scaleY *= scaleY_;
        }
        switch (type) {
            case 0:
            case 1:
                state = type;
                state |= (int)2;
                this.scaleX = scaleX_;
                this.scaleY = scaleY_;
                if (scaleX_ != 1.0f || scaleY_ != 1.0f) {
                    this.type = state;
                    this.cacheState = -1;
                    return;
                }
                return;
            case 2:
            case 3:
                if (this.scaleX == 1.0f && this.scaleY == 1.0f) {
                    this.type = type &= (int)1;
                    this.cacheState = type == 0 ? 0 : 1;
                } else {
                    this.cacheState = -1;
                }
                return;
            case 4:
            case 5:
            case 6:
            case 7:

                this.shearX *= scaleY_;
                this.shearY *= scaleX_;
                if (this.shearX == 0.0f && this.shearY == 0.0f) {
                    type &= (int)1;
                    if (this.scaleX == 1.0f && this.scaleY == 1.0f) {
                        this.cacheState = type == 0 ? 0 : 1;
                    } else {
                        type |= (int)2;
                        this.cacheState = -1;
                    }
                    this.type = type;
                }
                return;
        }
        this.reportError();
    }

    /*
     * Translates the matrix by the specified distance (prepended).
     */
    public void translate(float offsetX, float offsetY) {
        switch (this.type) {
            case 0:
                this.translateX = offsetX;
                this.translateY = offsetY;
                if (offsetX != 0.0f || offsetY != 0.0f) {
                    this.type = 1;
                    this.cacheState = 1;
                }
                return;
            case 1:
                this.translateX += offsetX;
                this.translateY += offsetY;
                if (this.translateX == 0.0f && this.translateY == 0.0f) {
                    this.type = 0;
                    this.cacheState = 0;
                }
                return;
            case 2:
                this.translateX = offsetX * this.scaleX;
                this.translateY = offsetY * this.scaleY;

                if (this.translateX != 0.0f || this.translateY != 0.0f) {
                    this.type = 3;
                    this.cacheState |= 1;
                }
                return;
            case 3:
                this.translateX += offsetX * this.scaleX;
                this.translateY += offsetY * this.scaleY;
                if (this.translateX == 0.0f && this.translateY == 0.0f) {
                    this.type = 2;
                    this.cacheState = this.cacheState == -1 ? -1 : this.cacheState - 1;
                }
                return;
            case 4:
                this.translateX = offsetY * this.shearX;
                this.translateY = offsetX * this.shearY;
                if (this.translateX != 0.0f || this.translateY != 0.0f) {
                    this.type = 5;
                    this.cacheState |= 1;
                }
                return;
            case 5:
                this.translateX += offsetY * this.shearX;
                this.translateY += offsetX * this.shearY;
                if (this.translateX == 0.0f && this.translateY == 0.0f) {
                    this.type = 4;
                    this.cacheState = this.cacheState == -1 ? -1 : this.cacheState - 1;
                }
                return;
            case 6:
                this.translateX = offsetX * this.scaleX + offsetY * this.shearX;
                this.translateY = offsetX * this.shearY + offsetY * this.scaleY;

                if (this.translateX != 0.0f || this.translateY != 0.0f) {
                    this.type = 7;
                    this.cacheState |= 1;
                }
                return;
            case 7:
                this.translateX += offsetX * this.scaleX + offsetY * this.shearX;
                this.translateY += offsetX * this.shearY + offsetY * this.scaleY;
                if (this.translateX == 0.0f && this.translateY == 0.0f) {
                    this.type = 6;
                    this.cacheState = this.cacheState == -1 ? -1 : this.cacheState - 1;
                }
                return;
        }
        this.reportError();
    }

    /**
     * Translates the matrix in the given order.
     *
     * @param offsetX the X offset.
     * @param offsetY the Y offset.
     * @param mode the matrix order; 0 prepends.
     */
    public void translateWithOrder(float offsetX, float offsetY, int mode) {
        if (mode == 0) {
            this.translate(offsetX, offsetY);
            return;
        }
        switch (this.type) {
            case 0:
            case 2:
            case 4:
            case 6:
                this.translateX = offsetX;
                this.translateY = offsetY;
                this.type |= (int)1;
                this.cacheState |= 1;
                return;
            case 1:
            case 3:
            case 5:
            case 7:
                this.translateX += offsetX;
                this.translateY += offsetY;
                return;

        }
    }

    /**
     * Get matrix scale X.
     *
     * @return scale X.
     */
    public float getScaleX() {
        return this.scaleX;
    }

    /**
     * Get matrix shear Y.
     *
     * @return shear Y.
     */
    public float getShearY() {
        return this.shearY;
    }

    /**
     * Get matrix shear X.
     *
     * @return shear X.
     */
    public float getShearX() {
        return this.shearX;
    }

    /**
     * Get matrix scale Y.
     *
     * @return scale Y.
     */
    public float getScaleY() {
        return this.scaleY;
    }

    /**
     * Get matrix translate X.
     *
     * @return translate X.
     */
    public float getTranslateX() {
        return this.translateX;
    }

    /**
     * Get matrix translate Y.
     *
     * @return translate Y.
     */
    public float getTranslateY() {
        return this.translateY;
    }

    /**
     * Creates an <code>AffineMatrix</code> with the six elements of this matrix.
     *
     * @return the new matrix.
     */
    public AffineMatrix toAffineMatrix() {
        return new AffineMatrix(getScaleX(), getShearY(), getShearX(), getScaleY(), getTranslateX(), getTranslateY());
    }

    /**
     * This method returns true if the matrix is null or identity.
     *
     * @param matrix a <code>LayoutPolicy</code> object.
     */
    public static boolean isNullOrIdentity(LayoutPolicy matrix) {
        return matrix == null || matrix.isIdentity();
    }

    /**
     * Returns true if the matrices are not equal; false otherwise.
     *
     * @param firstMatrix the first matrix.
     * @param secondMatrix the second matrix.
     */
    public static boolean notEqual(LayoutPolicy firstMatrix, LayoutPolicy secondMatrix) {
        return !LayoutPolicy.equalsMatrix(firstMatrix, secondMatrix);
    }

    /**
     * This method returns true if this matrix is the identity; false otherwise.
     *
     * @return true if this matrix is the identity.
     */
    public boolean isIdentity() {
        return this.scaleX == 1.0f && this.shearY == 0.0f && this.shearX == 0.0f && this.scaleY == 1.0f && this.translateX == 0.0f && this.translateY == 0.0f;
    }

    /**
     * Transforms the minimum and maximum corners of a rectangle and
     * returns the rectangle bounding them.
     *
     * @param rect the rectangle.
     */
    public FloatRect transformRect(FloatRect rect) {
        FloatPoint pt1 = transformPoint(new FloatPoint(rect.getMinX(), rect.getMinY()));
        FloatPoint pt2 = transformPoint(new FloatPoint(rect.getMaxX(), rect.getMaxY()));
        return BoundsUtil.boundingRect(new FloatPoint[] {pt1, pt2});
    }

    /**
     * Rotates this matrix (prepended).
     *
     * @param rotation the rotation angle in degrees.
     */
    public void rotate(float rotation) {
        if (rotation == 0.0f) {
            return;
        }
        if (rotation == 90.0f || rotation == -270.0f) {
            this.rotate270();
        } else if (rotation == -90.0f || rotation == 270.0f) {
            this.rotateMinus90();
        } else if (rotation == 180.0f || rotation == -180.0f) {
            this.rotate180();
        } else {
            double rotationRadians = MathUtil3.toRadians(rotation);
            double rotationSine = Math.sin(rotationRadians);
            double rotationCosine = Math.cos(rotationRadians);
            if (rotationCosine != 1.0) {
                float temp1 = this.scaleX;
                float temp2 = this.shearX;
                this.scaleX = (float) (temp1 * rotationCosine + temp2 * rotationSine);
                this.shearX = (float) (temp1 * -rotationSine + temp2 * rotationCosine);
                temp1 = this.shearY;
                temp2 = this.scaleY;
                this.shearY = (float) (temp1 * rotationCosine + temp2 * rotationSine);
                this.scaleY = (float) (temp1 * -rotationSine + temp2 * rotationCosine);
                this.updateType();
            }
        }
    }

    /*
     * shortcut to negating the matrix elements
     */

    private void negate() {
        this.scaleX = -this.scaleX;
        this.scaleY = -this.scaleY;
        this.shearX = -this.shearX;
        this.shearY = -this.shearY;
        this.translateX = -this.translateX;
        this.translateY = -this.translateY;
        this.updateType();
    }

    /**
     * Rotates this matrix in the given order.
     *
     * @param rotation the rotation angle in degrees.
     * @param order the matrix order; 0 prepends.
     */
    public void rotateWithOrder(float rotation, int order) {
        if (rotation == 0.0f) {
            return;
        }
        if (order == 0) {
            this.rotate(rotation);
            return;
        }
        if (rotation == 90.0f || rotation == -270.0f) {
            this.rotateMinus270();
        } else if (rotation == -90.0f || rotation == 270.0f) {
            this.rotateMinus90Internal();
        } else if (rotation == 180.0f || rotation == -180.0f) {
            this.negate();
        } else {
            double rotationRadians = MathUtil3.toRadians(rotation);
            double rotationSine = Math.sin(rotationRadians);
            double rotationCosine = Math.cos(rotationRadians);
            if (rotationCosine != 1.0) {
                float temp1 = this.scaleX;
                float temp2 = this.shearY;
                this.scaleX = (float)(temp1 * rotationCosine - temp2 * rotationSine);
                this.shearY = (float) (temp1 * rotationSine + temp2 * rotationCosine);
                temp1 = this.shearX;
                temp2 = this.scaleY;
                this.shearX = (float) (temp1 * rotationCosine - temp2 * rotationSine);
                this.scaleY = (float)(temp1 * rotationSine + temp2 * rotationCosine);
                temp1 = this.translateX;
                temp2 = this.translateY;
                this.translateX = (float) (temp1 * rotationCosine - temp2 * rotationSine);
                this.translateY = (float)(temp1 * rotationSine + temp2 * rotationCosine);
                this.updateType();
            }
        }
    }

    /**
     * This method computes the points that describe the corners of a rectangle when transformed by this matrix.
     *
     * @param rect the rectangle.
     * @return the points that describe the corners of a rectangle.
     */
    public FloatPoint[] transformRectCorners(FloatRect rect) {
        FloatPoint[] points = new FloatPoint[4];
        points[0] = new FloatPoint(rect.getMinX(), rect.getMinY());
        points[1] = new FloatPoint(rect.getMaxX(), rect.getMinY());
        points[2] = new FloatPoint(rect.getMaxX(), rect.getMaxY());
        points[3] = new FloatPoint(rect.getMinX(), rect.getMaxY());
        this.transformPoints(points);
        return points;
    }

    /**
     * Returns the bounds of the rectangle once transformed: the smallest rectangle holding its
     * four transformed corners.
     */
    public FloatRect transformBounds(FloatRect rect) {
        return BoundsUtil.boundingRect(transformRectCorners(rect));
    }

    /**
     * Sets the translation elements, keeping the linear part.
     */
    public void setTranslation(float offsetX, float offsetY) {
        this.translateX = offsetX;
        this.translateY = offsetY;
        this.updateType();
    }

    /**
     * Returns the rotation of the matrix in degrees: the angle the x axis is turned by.
     */
    public float getAngle() {
        return (float) Math.toDegrees(Math.atan2(this.shearY, this.scaleX));
    }

    /**
     * Creates a copy of this matrix.
     *
     * @return the copy.
     */
    public LayoutPolicy clone() {
        LayoutPolicy result = new LayoutPolicy();
        result.scaleX = this.scaleX;
        result.shearY = this.shearY;
        result.shearX = this.shearX;
        result.scaleY = this.scaleY;
        result.translateX = this.translateX;
        result.translateY = this.translateY;
        result.type = this.type;
        result.cacheState = this.cacheState;
        return result;
    }

    /**
     * Transforms each of the specified points in place.
     *
     * @param points the specified points array.
     */
    public void transformPoints(FloatPoint[] points) {
        transformPointsRange(points, 0, points.length);
    }

    /*
     * Quarter-turn rotation of the linear part, prepended.
     */
    private void rotate270() {
        float m00 = this.scaleX;
        this.scaleX = this.shearX;
        this.shearX = -m00;
        m00 = this.shearY;
        this.shearY = this.scaleY;
        this.scaleY = -m00;
        int newType = TYPE_LOOKUP[this.type];
        if ((newType & 6) == 2 && this.scaleX == 1.0f && this.scaleY == 1.0f) {
            newType -= 2;
        }
        this.type = newType;
        this.cacheState = -1;
    }

    /*
     * Quarter-turn rotation of all elements, appended.
     */
    private void rotateMinus90Internal() {
        float m00 = this.scaleX;
        this.scaleX = this.shearY;
        this.shearY = -m00;
        m00 = this.shearX;
        this.shearX = this.scaleY;
        this.scaleY = -m00;
        m00 = this.translateX;
        this.translateX = this.translateY;
        this.translateY = -m00;
        this.updateType();
    }

    /**
     * Transforms a range of the specified points in place.
     *
     * @param points the points array.
     * @param startIndex the first point to transform.
     * @param numberOfPoints the number of points, clipped to the array length.
     */
    public void transformPointsRange(FloatPoint[] points, int startIndex, int numberOfPoints) {
        int start = startIndex;
        int end = startIndex + numberOfPoints;
        int policy = this.type;
        if (end > points.length) {
            end = points.length;
        }
        for (int i = start; i < end; ++i) {
            points[i] = this.transformPoint(points[i]);
        }
    }

    /**
     * Resets this <code>LayoutPolicy</code> to the identity.
     */
    public void reset() {
        this.scaleY = 1.0f;
        this.scaleX = 1.0f;
        this.translateY = 0.0f;
        this.translateX = 0.0f;
        this.shearX = 0.0f;
        this.shearY = 0.0f;
        this.type = LayoutPolicy.IDENTITY_TYPE;
        this.cacheState = 0;
    }

    /*
     * Half-turn rotation of the linear part, prepended.
     */
    private void rotate180() {
        this.scaleX = -this.scaleX;
        this.scaleY = -this.scaleY;
        int mpolicy = this.type;
        if ((mpolicy & 4) != 0) {
            this.shearX = -this.shearX;
            this.shearY = -this.shearY;
        } else if (this.scaleX == 1.0f && this.scaleY == 1.0f) {
            this.type = mpolicy & ~2;
        } else {
            this.type = mpolicy | 2;
        }
        this.cacheState = -1;
    }

    /**
     * Rotates the matrix about the specified point (prepended).
     *
     * @param rotation the rotation angle in degrees.
     * @param point the center of rotation.
     */
    public void rotateAboutPoint(float rotation, FloatPoint point) {
        this.translate(point.getX(), point.getY());
        this.rotate(rotation);
        this.translate(-point.getX(), -point.getY());
    }

    /*
     * Quarter-turn rotation of all elements, appended.
     */
    private void rotateMinus270() {
        float m00 = this.scaleX;
        this.scaleX = -this.shearY;
        this.shearY = m00;
        m00 = this.shearX;
        this.shearX = -this.scaleY;
        this.scaleY = m00;
        m00 = this.translateX;
        this.translateX = -this.translateY;
        this.translateY = m00;
        this.updateType();
    }

    /**
     * Rotates the matrix about the specified point in the given order.
     *
     * @param rotation the rotation angle in degrees.
     * @param point the center of rotation.
     * @param mode the matrix order; 0 prepends.
     */
    public void rotateAboutPointWithOrder(float rotation, FloatPoint point, int mode) {
        if (mode == 0) {
            this.rotateAboutPoint(rotation, point);
            return;
        }
        this.translateWithOrder(-point.getX(), -point.getY(), 1);
        this.rotateWithOrder(rotation, 1);
        this.translateWithOrder(point.getX(), point.getY(), 1);
    }

    /**
     * Return a <code>LayoutPolicy</code> object that represents the
     * transform between two rectangles.
     *
     * @param src a <code>FloatRect</code> object
     * @param dst a <code>FloatRect</code> object
     * @exception NullPointerException when the source or destination rectangle is null.
     */
    public static LayoutPolicy fromRectToRect(FloatRect src, FloatRect dst) {
        LayoutPolicy m = new LayoutPolicy();

        // center src rectangle at origin
        float centerX = src.getX() + src.getWidth() / 2;
        float centerY = src.getY() + src.getHeight() / 2;
        m.translate(-centerX, -centerY);

        // scale src dimension to match dest
        float scaleX = dst.getWidth() / src.getWidth();
        float scaleY = dst.getHeight() / src.getHeight();
        m.scaleWithOrder(scaleX, scaleY, 1);

        // move to dest rectangle location
        centerX = dst.getX() + dst.getWidth() / 2;
        centerY = dst.getY() + dst.getHeight() / 2;
        m.translateWithOrder(centerX, centerY, 1);

        return m;
    }

    /**
     * Creates a <code>LayoutPolicy</code> that maps a rectangle to a parallelogram.
     *
     * @param src the source rectangle.
     * @param dst three points: the origin, the end of the width side and the end of the height side.
     */
    public static LayoutPolicy fromParallelogram(FloatRect src, FloatPoint[] dst) {
        if (dst == null) {
            throw new NullPointerException(MessageDecoder.decode(""));
        }
        if (dst.length != 3) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        FloatPoint origin = dst[0];
        FloatPoint pt1 = dst[1];
        FloatPoint pt2 = dst[2];
        float m00 = (pt1.getX() - origin.getX()) / src.getWidth();
        float m01 = (pt1.getY() - origin.getY()) / src.getWidth();
        float m10 = (pt2.getX() - origin.getX()) / src.getHeight();
        float m11 = (pt2.getY() - origin.getY()) / src.getHeight();
        float m02 = origin.getX() - (m00 * src.getMinX() + m10 * src.getMinY());
        float m12 = origin.getY() - (m01 * src.getMinX() + m11 * src.getMinY());
        return new LayoutPolicy(m00, m01, m10, m11, m02, m12);
    }

    /**
     * Returns true if the object is a <code>LayoutPolicy</code> with the same elements.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LayoutPolicy && LayoutPolicy.equalsMatrix(this, (LayoutPolicy) obj)) {
            return true;
        }
        return false;
    }

    /**
     * Compares the elements of two matrices.
     *
     * @return true if both are the same object or have equal elements; false if only one is null.
     */
    public static boolean equalsMatrix(LayoutPolicy a, LayoutPolicy b) {
        if (ObjectUtils.referenceEquals(a, b)) {
            return true;
        }
        if (ObjectUtils.referenceEquals(null, a)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(null, b)) {
            return false;
        }
        if (a.scaleX == b.scaleX && a.shearY == b.shearY && a.shearX == b.shearX && a.scaleY == b.scaleY && a.translateX == b.translateX && a.translateY == b.translateY) {
            return true;
        }
        return false;
    }


    /**
     * Formats the six matrix elements.
     *
     * @return string.
     */
    @Override
    public String toString() {
        return StringHelper.formatObjects(StringDecoder.decode(""), this.scaleX, this.shearY, this.shearX, this.scaleY, this.translateX, this.translateY);
    }

    /**
     * Returns a new point transformed by this matrix.
     */
    public FloatPoint transformPoint(FloatPoint point) {
        FloatPoint result = new FloatPoint(point.getX(), point.getY());
        int state = this.type;
        float x = result.getX();
        float y = result.getY();

        switch (state) {
            case 2:
                result = new FloatPoint(x * this.scaleX, y * this.scaleY);
                break;
            case 1:
                result = new FloatPoint(x + this.translateX, y + this.translateY);
                break;
            case 3:
                result = new FloatPoint(x * this.scaleX + this.translateX, y * this.scaleY + this.translateY);
                break;
            case 4:
                result = new FloatPoint(y * this.shearX, x * this.shearY);
                break;
            case 5:
                result = new FloatPoint(y * this.shearX + this.translateX, x * this.shearY + this.translateY);
                break;
            case 6:
                result = new FloatPoint(x * this.scaleX + y * this.shearX, x * this.shearY + y * this.scaleY);
                break;
            case 7:
                result = new FloatPoint(x * this.scaleX + y * this.shearX + this.translateX, x * this.shearY + y * this.scaleY + this.translateY);
                break;
            case 0:
                break;
            default:
                this.reportError();
        }
        return result;
    }

}
