package com.spire.pdf.packages;

/*
 * Class to encapsulate the output from Euclid extended algorithm.
 */
public class ExtendedEuclidResult
{

	public int   gcd;
	public int   coefficientX;   
	public int   coefficientY;
	
	private ExtendedEuclidResult()
	{	
	}
	
	/**
	 * The extended Euclidean GCD algorithm.
	 * Returns gcd, x and y such that (x * a) + (y * b) = gcd(a, b).
	 */
	public static ExtendedEuclidResult extendedGcd( int a, int b)
	{
		int   x = 0;
		int  y = 1;
		int  u = 1;
		int  v = 0;
		
		while (b != 0)
		{
			int   q = a / b;
			int    r = a % b;
			
			a = b;
			b = r;
			
			int   m = u - (x * q);
			u = x;
			x = m;
			
			int   n = v - (y * q);
			v = y;
			y = n;
		}
		
		ExtendedEuclidResult  result = new ExtendedEuclidResult();
		result.coefficientX = u;
		result.coefficientY = v;
		result.gcd = a;

		return result; 
	}
	
}
