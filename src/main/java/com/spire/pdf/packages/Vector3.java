package com.spire.pdf.packages;

public final class Vector3 {
  private double x;
  private double y;
  private double z;

  /**
   * @return the y
   */
  public double getY() {
    return y;
  }
  /**
   * @return the x
   */
  public double getX() {
    return x;
  }
  /**
   * @return the z
   */
  public double getZ() {
    return z;
  }
  /**
   * @param y the y to set
   */
  public void setY(double y) {
    this.y = y;
  }
  /**
   * @param z the z to set
   */
  public void setZ(double z) {
    this.z = z;
  }
  /**
   * @param x the x to set
   */
  public void setX(double x) {
    this.x = x;
  }
}
