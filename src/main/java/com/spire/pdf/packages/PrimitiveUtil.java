package com.spire.pdf.packages;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Helpers for matching classes and arguments against parameter types, taking
 * primitives and their wrappers into account.
 */
public final class PrimitiveUtil
{
  private static final HashMap<Class,Class> primitiveToWrapper = new HashMap<Class,Class>();
  private static final HashMap<Class,Class> wrapperToPrimitive = new HashMap<Class,Class>();

  private static boolean[][] conversionTable = {
    //TO:    char,   byte,   short,  int,    long,   double, float
    { true,   false,  false,  true,   true,   true,   true  }, //CHAR
    { false,  true,   true,   true,   true,   true,   true  }, //BYTE
    { false,  false,  true,   true,   true,   true,   true  }, //SHORT
    { false,  false,  false,  true,   true,   true,   true  }, //INT
    { false,  false,  false,  false,  true,   true,   true  }, //LONG
    { false,  false,  false,  false,  false,  true,   false }, //DOUBLE
    { false,  false,  false,  false,  false,  true,   true  }  //FLOAT
  };

  static
  {
    primitiveToWrapper.put( byte.class,     Byte.class );
    primitiveToWrapper.put( short.class,    Short.class );
    primitiveToWrapper.put( int.class,      Integer.class );
    primitiveToWrapper.put( long.class,     Long.class );
    primitiveToWrapper.put( float.class,    Float.class );
    primitiveToWrapper.put( double.class,   Double.class );
    primitiveToWrapper.put( boolean.class,  Boolean.class );
    primitiveToWrapper.put( char.class,     Character.class );
    primitiveToWrapper.put( void.class,     Void.class );

    Iterator iterator = primitiveToWrapper.entrySet().iterator();
    while( iterator.hasNext() )
    {
      Map.Entry e = (Map.Entry)iterator.next();
      wrapperToPrimitive.put( (Class)e.getValue(), (Class)e.getKey() );
    }
  }

  /**
   * Checks whether the method's parameter types accept the given types,
   * testing each pair with isClassAssignable.
   *
   * @param method the method
   * @param args an array of actual argument types
   */
  public static boolean methodAcceptsArgTypes( Method method, Class... args )
  {
    Class[] parameters = method.getParameterTypes();
    if( args.length != parameters.length )
    {
      return false;
    }
    for( int i = 0; i < args.length; i++ )
    {
      if( !isClassAssignable( args[i], parameters[i] ) )
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Checks whether rhs is a subtype of lhs.
   *
   * @param rhs A class
   * @param lhs A class
   */
  public static boolean  isClassAssignable( Class rhs, Class lhs )
  {
    return ObjectUtils.isSubtype(rhs, lhs);
  }

  public static boolean  isAssignable( Class rhs, Class lhs )
  {
    return lhs.isAssignableFrom( rhs ) ||
        (rhs.isPrimitive() && lhs.isAssignableFrom(toWrapperClass(rhs))) ||
        (lhs.isPrimitive() && isAssignableViaWrapper( rhs, lhs )) ||
        (lhs.isArray() && ArrayUtil.class.isAssignableFrom(rhs)) ||
        (rhs.isArray() && ArrayUtil.class.isAssignableFrom(lhs)) ||
        isPrimitiveWidening(rhs, lhs);
  }

  /**
   * Checks whether the method's parameter types accept the given types,
   * handling primitives and their wrappers.
   *
   * @param m the method
   * @param types an array of actual argument types
   */
  public static boolean methodAcceptsTypes( Method m, Class... types )
  {
    Class[] parameters = m.getParameterTypes();
    if( types.length != parameters.length )
    {
      return false;
    }
    for( int i = 0; i < types.length; i++ )
    {
      if( !isAssignable( types[i], parameters[i] ) )
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Checks whether the constructor's parameter types accept the given types,
   * handling primitives and their wrappers.
   *
   * @param ctor the constructor
   * @param types an array of actual argument types
   */
  public static boolean constructorAcceptsTypes( Constructor ctor, Class... types )
  {
    Class[] parameters = ctor.getParameterTypes();
    if( types.length != parameters.length )
    {
      return false;
    }
    for( int i = 0; i < types.length; i++ )
    {
      if( !isAssignable( types[i], parameters[i] ) )
      {
        return false;
      }
    }
    return true;
  }

  public static boolean isPrimitiveWidening( Class rhs, Class lhs )
  {
    if( !lhs.isPrimitive() )
    {
      return lhs.equals( rhs );
    }
    if( !rhs.isPrimitive() )
    {
      rhs = toPrimitiveClass( rhs );
    }
    if( rhs == null )
    {
      return false;
    }

    int l = primitiveRank( lhs );
    int r = primitiveRank( rhs );
    if( l == -1 || r == -1 )
    {
      return false;
    }
    return conversionTable[r][l];
  }

  /**
   * Checks whether the method's parameter types accept the given arguments;
   * a null argument fits any non-primitive parameter.
   *
   * @param method the method
   * @param args an array of actual arguments
   */
  public static boolean methodAcceptsArgs( Method method, Object... args )
  {
    Class[] parameters = method.getParameterTypes();
    if( args.length != parameters.length )
    {
      return false;
    }
    for( int i = 0; i < args.length; i++ )
    {
      if( args[i] == null )
      {
        if( parameters[i].isPrimitive() )
        {
          return false;
        }
        continue;
      }
      if( !isAssignable( args[i].getClass(), parameters[i] ) )
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Checks whether the constructor's parameter types accept the given
   * arguments; a null argument fits any non-primitive parameter.
   *
   * @param ctor the constructor
   * @param args an array of actual arguments
   */
  public static boolean constructorAcceptsArgs( Constructor ctor, Object... args )
  {
    Class[] parameters = ctor.getParameterTypes();
    if( args.length != parameters.length )
    {
      return false;
    }
    for( int i = 0; i < args.length; i++ )
    {
      if( args[i] == null )
      {
        if( parameters[i].isPrimitive() )
        {
          return false;
        }
        continue;
      }
      if( !isAssignable( args[i].getClass(), parameters[i] ) )
      {
        return false;
      }
    }
    return true;
  }


  public static boolean matchesParameters( MethodInfo mi, RuntimeType2 ... parameterInfos )
  {
    ParameterInfo[] parameters = mi.getParameterInfos();
    if( parameterInfos.length != parameters.length )
    {
      return false;
    }
    for( int i = 0; i < parameterInfos.length; i++ )
    {
      if( !isClassAssignable( parameterInfos[i].getJavaClass(), parameters[i].getType().getJavaClass() ) )
      {
        return false;
      }
    }
    return true;
  }

  public static Class toPrimitiveClass( Class cls )
  {
    return wrapperToPrimitive.get( cls );
  }

  public static Class toWrapperClass( Class cls )
  {
    return primitiveToWrapper.get( cls );
  }

  public static boolean isAssignableViaWrapper( Class rhs, Class lhs )
  {
    return ObjectUtils.isSubtype(rhs, toWrapperClass( lhs ) );
  }

  public static boolean isAssignableToWrapper( Class rhs, Class lhs )
  {
    return ObjectUtils.isSubtype(rhs,  toPrimitiveClass( lhs ));
  }

  private static byte primitiveRank( Class cls )
  {
    if( cls.equals( char.class ) )
    {
      return 0;
    }
    else if( cls.equals( byte.class ) )
    {
      return 1;
    }
    else if( cls.equals( short.class ) )
    {
      return 2;
    }
    else if( cls.equals( int.class ) )
    {
      return 3;
    }
    else if( cls.equals( long.class ) )
    {
      return 4;
    }
    else if( cls.equals( double.class ) )
    {
      return 5;
    }
    else if( cls.equals( float.class ) )
    {
      return 6;
    }
    return -1;
  }
}
