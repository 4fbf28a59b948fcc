/*
 * Interface over ComputeBase whose two methods map year, month, day, a Block and a ColorOutput to
 * a ColorOutput.
 */
package com.spire.pdf.packages;

public interface DateComputer extends  ComputeBase
{
  ColorOutput computeDateCached(int year, int month, int day, Block calendar, ColorOutput dateInfo);

  ColorOutput computeDate(int year, int month, int day, Block calendar, ColorOutput dateInfo);
}
