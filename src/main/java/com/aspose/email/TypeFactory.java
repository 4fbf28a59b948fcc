/*
 * Maps header field names to builders of specific HeaderField classes and falls back to
 * GenericHeaderField for names that are not registered. A single, eagerly created instance fills a
 * dictionary with 60 key-to-factory pairs in its private constructor. create looks the name up and
 * delegates to the matching nested factory, passing the parameters and body through. Each nested
 * factory ignores its name argument and builds exactly one class. For an unmatched name, the
 * GenericHeaderField keeps the parameters and value only when isNamedType accepts the name;
 * otherwise it keeps the name alone.
 */
package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.system.collections.generic.Dictionary;

final class TypeFactory extends HeaderFieldFactory
{
	/**
	 * Registered under HeaderField.keyUpperJ; builds HeaderFieldUpperJ from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory01 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperJ(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperP; builds HeaderFieldUpperP from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory02 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperP(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperQ; builds HeaderFieldUpperQ from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory03 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperQ(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyH; builds HeaderFieldH from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory04 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldH(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperR; builds HeaderFieldUpperR from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory05 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperR(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyJ; builds HeaderFieldJ from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory06 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldJ(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperS; builds HeaderFieldUpperS from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory07 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperS(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperB; builds HeaderFieldUpperB from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory08 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperB(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperT; builds HeaderFieldUpperT from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory09 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperT(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyAa; builds HeaderFieldAa from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory10 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldAa(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyK; builds HeaderFieldK from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory11 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldK(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyL; builds HeaderFieldL from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory12 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldL(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperN; builds HeaderFieldUpperN from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory13 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperN(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyT; builds HeaderFieldT from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory14 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldT(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyM; builds HeaderFieldM from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory15 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldM(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperC; builds HeaderFieldUpperC from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory16 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperC(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperO; builds HeaderFieldUpperO from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory17 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperO(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperU; builds HeaderFieldUpperU from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory18 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperU(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperV; builds HeaderFieldUpperV from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory19 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperV(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyAb; builds HeaderFieldAb from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory20 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldAb(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperD; builds HeaderFieldUpperD from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory21 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperD(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyN; builds HeaderFieldN from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory22 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldN(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyO; builds HeaderFieldO from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory23 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldO(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyAc; builds HeaderFieldAc from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory24 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldAc(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyP; builds HeaderFieldP from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory25 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldP(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyAd; builds HeaderFieldAd from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory26 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldAd(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyI; builds HeaderFieldI from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory27 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldI(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyAe; builds HeaderFieldAe from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory28 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldAe(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyQ; builds HeaderFieldQ from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory29 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldQ(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyR; builds HeaderFieldR from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory30 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldR(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyAf; builds HeaderFieldAf from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory31 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldAf(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyS; builds HeaderFieldS from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory32 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldS(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyF; builds HeaderFieldF from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory33 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldF(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperY; builds HeaderFieldUpperY from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory34 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperY(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperA; builds HeaderFieldUpperA from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory35 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperA(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyAg; builds HeaderFieldAg from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory36 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldAg(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperW; builds HeaderFieldUpperW from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory37 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperW(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperK; builds HeaderFieldUpperK from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory38 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperK(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperM; builds HeaderFieldUpperM from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory39 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperM(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperX; builds HeaderFieldUpperX from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory40 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperX(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperZ; builds HeaderFieldUpperZ from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory41 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperZ(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyU; builds HeaderFieldU from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory42 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldU(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyV; builds HeaderFieldV from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory43 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldV(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyAh; builds HeaderFieldAh from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory44 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldAh(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyW; builds HeaderFieldW from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory45 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldW(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyAi; builds HeaderFieldAi from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory46 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldAi(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyX; builds HeaderFieldX from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory47 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldX(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperL; builds HeaderFieldUpperL from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory48 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperL(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperE; builds HeaderFieldUpperE from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory49 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperE(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperF; builds HeaderFieldUpperF from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory50 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperF(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperG; builds HeaderFieldUpperG from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory51 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperG(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperH; builds HeaderFieldUpperH from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory52 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperH(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyUpperI; builds HeaderFieldUpperI from the parameters and
	 * body and ignores name.
	 */
	private static class ItemFactory53 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldUpperI(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyY; builds HeaderFieldY from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory54 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldY(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyZ; builds HeaderFieldZ from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory55 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldZ(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyG; builds HeaderFieldG from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory56 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldG(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyAj; builds HeaderFieldAj from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory57 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldAj(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyAk; builds HeaderFieldAk from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory58 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldAk(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyAl; builds HeaderFieldAl from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory59 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldAl(headerFieldParameters, body);
		}
	}
	/**
	 * Registered under HeaderField.keyAm; builds HeaderFieldAm from the parameters and body and
	 * ignores name.
	 */
	private static class ItemFactory60 extends HeaderFieldFactory
	{
		@Override
		public HeaderField create(String name, ParameterCollection headerFieldParameters, String body)
		{
			return new com.aspose.email.HeaderFieldAm(headerFieldParameters, body);
		}
	}

	/**
	 * Each newPropertyFactory method returns a new instance of the nested factory with the same
	 * number; the constructor calls each one once.
	 */
	private HeaderFieldFactory newPropertyFactory01()
	{
		return new ItemFactory01();
	}
	private HeaderFieldFactory newPropertyFactory02()
	{
		return new ItemFactory02();
	}
	private HeaderFieldFactory newPropertyFactory03()
	{
		return new ItemFactory03();
	}
	private HeaderFieldFactory newPropertyFactory04()
	{
		return new ItemFactory04();
	}
	private HeaderFieldFactory newPropertyFactory05()
	{
		return new ItemFactory05();
	}
	private HeaderFieldFactory newPropertyFactory06()
	{
		return new ItemFactory06();
	}
	private HeaderFieldFactory newPropertyFactory07()
	{
		return new ItemFactory07();
	}
	private HeaderFieldFactory newPropertyFactory08()
	{
		return new ItemFactory08();
	}
	private HeaderFieldFactory newPropertyFactory09()
	{
		return new ItemFactory09();
	}
	private HeaderFieldFactory newPropertyFactory10()
	{
		return new ItemFactory10();
	}
	private HeaderFieldFactory newPropertyFactory11()
	{
		return new ItemFactory11();
	}
	private HeaderFieldFactory newPropertyFactory12()
	{
		return new ItemFactory12();
	}
	private HeaderFieldFactory newPropertyFactory13()
	{
		return new ItemFactory13();
	}
	private HeaderFieldFactory newPropertyFactory14()
	{
		return new ItemFactory14();
	}
	private HeaderFieldFactory newPropertyFactory15()
	{
		return new ItemFactory15();
	}
	private HeaderFieldFactory newPropertyFactory16()
	{
		return new ItemFactory16();
	}
	private HeaderFieldFactory newPropertyFactory17()
	{
		return new ItemFactory17();
	}
	private HeaderFieldFactory newPropertyFactory18()
	{
		return new ItemFactory18();
	}
	private HeaderFieldFactory newPropertyFactory19()
	{
		return new ItemFactory19();
	}
	private HeaderFieldFactory newPropertyFactory20()
	{
		return new ItemFactory20();
	}
	private HeaderFieldFactory newPropertyFactory21()
	{
		return new ItemFactory21();
	}
	private HeaderFieldFactory newPropertyFactory22()
	{
		return new ItemFactory22();
	}
	private HeaderFieldFactory newPropertyFactory23()
	{
		return new ItemFactory23();
	}
	private HeaderFieldFactory newPropertyFactory24()
	{
		return new ItemFactory24();
	}
	private HeaderFieldFactory newPropertyFactory25()
	{
		return new ItemFactory25();
	}
	private HeaderFieldFactory newPropertyFactory26()
	{
		return new ItemFactory26();
	}
	private HeaderFieldFactory newPropertyFactory27()
	{
		return new ItemFactory27();
	}
	private HeaderFieldFactory newPropertyFactory28()
	{
		return new ItemFactory28();
	}
	private HeaderFieldFactory newPropertyFactory29()
	{
		return new ItemFactory29();
	}
	private HeaderFieldFactory newPropertyFactory30()
	{
		return new ItemFactory30();
	}
	private HeaderFieldFactory newPropertyFactory31()
	{
		return new ItemFactory31();
	}
	private HeaderFieldFactory newPropertyFactory32()
	{
		return new ItemFactory32();
	}
	private HeaderFieldFactory newPropertyFactory33()
	{
		return new ItemFactory33();
	}
	private HeaderFieldFactory newPropertyFactory34()
	{
		return new ItemFactory34();
	}
	private HeaderFieldFactory newPropertyFactory35()
	{
		return new ItemFactory35();
	}
	private HeaderFieldFactory newPropertyFactory36()
	{
		return new ItemFactory36();
	}
	private HeaderFieldFactory newPropertyFactory37()
	{
		return new ItemFactory37();
	}
	private HeaderFieldFactory newPropertyFactory38()
	{
		return new ItemFactory38();
	}
	private HeaderFieldFactory newPropertyFactory39()
	{
		return new ItemFactory39();
	}
	private HeaderFieldFactory newPropertyFactory40()
	{
		return new ItemFactory40();
	}
	private HeaderFieldFactory newPropertyFactory41()
	{
		return new ItemFactory41();
	}
	private HeaderFieldFactory newPropertyFactory42()
	{
		return new ItemFactory42();
	}
	private HeaderFieldFactory newPropertyFactory43()
	{
		return new ItemFactory43();
	}
	private HeaderFieldFactory newPropertyFactory44()
	{
		return new ItemFactory44();
	}
	private HeaderFieldFactory newPropertyFactory45()
	{
		return new ItemFactory45();
	}
	private HeaderFieldFactory newPropertyFactory46()
	{
		return new ItemFactory46();
	}
	private HeaderFieldFactory newPropertyFactory47()
	{
		return new ItemFactory47();
	}
	private HeaderFieldFactory newPropertyFactory48()
	{
		return new ItemFactory48();
	}
	private HeaderFieldFactory newPropertyFactory49()
	{
		return new ItemFactory49();
	}
	private HeaderFieldFactory newPropertyFactory50()
	{
		return new ItemFactory50();
	}
	private HeaderFieldFactory newPropertyFactory51()
	{
		return new ItemFactory51();
	}
	private HeaderFieldFactory newPropertyFactory52()
	{
		return new ItemFactory52();
	}
	private HeaderFieldFactory newPropertyFactory53()
	{
		return new ItemFactory53();
	}
	private HeaderFieldFactory newPropertyFactory54()
	{
		return new ItemFactory54();
	}
	private HeaderFieldFactory newPropertyFactory55()
	{
		return new ItemFactory55();
	}
	private HeaderFieldFactory newPropertyFactory56()
	{
		return new ItemFactory56();
	}
	private HeaderFieldFactory newPropertyFactory57()
	{
		return new ItemFactory57();
	}
	private HeaderFieldFactory newPropertyFactory58()
	{
		return new ItemFactory58();
	}
	private HeaderFieldFactory newPropertyFactory59()
	{
		return new ItemFactory59();
	}
	private HeaderFieldFactory newPropertyFactory60()
	{
		return new ItemFactory60();
	}
	

    /**
     * Package-visible and not final, so other classes in the package can reach it; the constructor
     * fills it with one factory object per key.
     */
    Dictionary<String, HeaderFieldFactory> factories = new Dictionary<String, HeaderFieldFactory>();

    
    /**
     * Created during class initialization, so the dictionary is fully filled before getInstance
     * can return it.
     */
    private static final TypeFactory instance = new TypeFactory();

    public static TypeFactory getInstance()
    {
        return instance;
    }

    /**
     * Each pair links a HeaderField key to the nested factory with the same number as its
     * newPropertyFactory call; for example, keyUpperJ goes to ItemFactory01.
     */
    private TypeFactory()
    {
    	factories.set_Item(HeaderField.keyUpperJ, newPropertyFactory01());
    	factories.set_Item(HeaderField.keyUpperP, newPropertyFactory02());
        factories.set_Item(HeaderField.keyUpperQ, newPropertyFactory03() );
        factories.set_Item(HeaderField.keyH, newPropertyFactory04() );
        factories.set_Item(HeaderField.keyUpperR, newPropertyFactory05() );
        factories.set_Item(HeaderField.keyJ, newPropertyFactory06() );
        factories.set_Item(HeaderField.keyUpperS, newPropertyFactory07() );
        factories.set_Item(HeaderField.keyUpperB, newPropertyFactory08() );
        factories.set_Item(HeaderField.keyUpperT, newPropertyFactory09() );
        factories.set_Item(HeaderField.keyAa, newPropertyFactory10() );
        factories.set_Item(HeaderField.keyK, newPropertyFactory11() );
        factories.set_Item(HeaderField.keyL, newPropertyFactory12() );
        factories.set_Item(HeaderField.keyUpperN, newPropertyFactory13() );
        factories.set_Item(HeaderField.keyT, newPropertyFactory14() );
        factories.set_Item(HeaderField.keyM, newPropertyFactory15() );
        factories.set_Item(HeaderField.keyUpperC, newPropertyFactory16() );
        factories.set_Item(HeaderField.keyUpperO, newPropertyFactory17() );
        factories.set_Item(HeaderField.keyUpperU, newPropertyFactory18() );
        factories.set_Item(HeaderField.keyUpperV, newPropertyFactory19() );
        factories.set_Item(HeaderField.keyAb, newPropertyFactory20() );
        factories.set_Item(HeaderField.keyUpperD, newPropertyFactory21() );
        factories.set_Item(HeaderField.keyN, newPropertyFactory22() );
        factories.set_Item(HeaderField.keyO, newPropertyFactory23() );
        factories.set_Item(HeaderField.keyAc, newPropertyFactory24() );
        factories.set_Item(HeaderField.keyP, newPropertyFactory25() );
        factories.set_Item(HeaderField.keyAd, newPropertyFactory26() );
        factories.set_Item(HeaderField.keyI, newPropertyFactory27() );
        factories.set_Item(HeaderField.keyAe, newPropertyFactory28() );
        factories.set_Item(HeaderField.keyQ, newPropertyFactory29() );
        factories.set_Item(HeaderField.keyR, newPropertyFactory30() );
        factories.set_Item(HeaderField.keyAf, newPropertyFactory31() );
        factories.set_Item(HeaderField.keyS, newPropertyFactory32() );
        factories.set_Item(HeaderField.keyF, newPropertyFactory33() );
        factories.set_Item(HeaderField.keyUpperY, newPropertyFactory34() );
        factories.set_Item(HeaderField.keyUpperA, newPropertyFactory35() );
        factories.set_Item(HeaderField.keyAg, newPropertyFactory36() );
        factories.set_Item(HeaderField.keyUpperW, newPropertyFactory37() );
        factories.set_Item(HeaderField.keyUpperK, newPropertyFactory38() );
        factories.set_Item(HeaderField.keyUpperM, newPropertyFactory39() );
        factories.set_Item(HeaderField.keyUpperX, newPropertyFactory40() );
        factories.set_Item(HeaderField.keyUpperZ, newPropertyFactory41() );
        factories.set_Item(HeaderField.keyU, newPropertyFactory42() );
        factories.set_Item(HeaderField.keyV, newPropertyFactory43() );
        factories.set_Item(HeaderField.keyAh, newPropertyFactory44() );
        factories.set_Item(HeaderField.keyW, newPropertyFactory45() );
        factories.set_Item(HeaderField.keyAi, newPropertyFactory46() );
        factories.set_Item(HeaderField.keyX, newPropertyFactory47() );
        factories.set_Item(HeaderField.keyUpperL, newPropertyFactory48() );
        factories.set_Item(HeaderField.keyUpperE, newPropertyFactory49() );
        factories.set_Item(HeaderField.keyUpperF, newPropertyFactory50() );
        factories.set_Item(HeaderField.keyUpperG, newPropertyFactory51() );
        factories.set_Item(HeaderField.keyUpperH, newPropertyFactory52() );
        factories.set_Item(HeaderField.keyUpperI, newPropertyFactory53() );
        factories.set_Item(HeaderField.keyY, newPropertyFactory54() );
        factories.set_Item(HeaderField.keyZ, newPropertyFactory55() );
        factories.set_Item(HeaderField.keyG, newPropertyFactory56() );
        factories.set_Item(HeaderField.keyAj, newPropertyFactory57() );
        factories.set_Item(HeaderField.keyAk, newPropertyFactory58() );
        factories.set_Item(HeaderField.keyAl, newPropertyFactory59() );
        factories.set_Item(HeaderField.keyAm, newPropertyFactory60() );
    }

    /**
     * A name found in the dictionary gets its registered class; any other name gets a
     * GenericHeaderField, built with or without the parameters and value depending on isNamedType.
     */
    @Override
	public HeaderField create(String name, ParameterCollection headerFieldParameters, String value)
    {
        // tryGetValue writes its result into the one-slot array; factory is read either way but is
        // used only when the lookup succeeded.
        HeaderFieldFactory[] factoryHolder = { null };
        boolean found = factories.tryGetValue(name, factoryHolder);
        HeaderFieldFactory factory = factoryHolder[0];
        if (found)
        {
            return factory.create(name, headerFieldParameters, value);
        }
        else
        {
            if (isNamedType(name))
            {
                return new GenericHeaderField(name, headerFieldParameters, value);
            }
            else
            {
                // This branch drops the parameters and value and keeps only the name.
                return new GenericHeaderField(name);
            }
        }
    }

    /**
     * True only when the name starts with the literal prefix and is strictly longer than it, so a
     * name equal to the prefix alone is rejected.
     */
    private boolean isNamedType(String name)
    {
        return StringExtensions.startsWith(name, "") && name.length() > "".length();
    }


}
