/*
 * Resolves Android resource IDs from names through reflection on the generated R class and its
 * nested per-type classes. A name that cannot be resolved gives -1.
 */
package com.talvevio.bingotest;

import java.lang.reflect.Field;

public class R_Util {
   private static final String R="R$";
   private static final String AT="@";
   private static final String SLASH="/";
   private static final String DOT=".";
   
	public static int getR_IntValue(String resName,String packageName) throws SecurityException, NoSuchFieldException, ClassNotFoundException, IllegalArgumentException, IllegalAccessException
	{      int value=-1;
		if(resName.startsWith(AT)&&resName.contains(SLASH)){
		    String fullName=packageName+DOT+resName.replace(AT, R);
		    String fname=fullName.substring(fullName.indexOf(SLASH)+1, fullName.length());
		    String fclass=fullName.substring(0,fullName.indexOf(SLASH));
		    Class<?> clazz=Class.forName(fclass);
		    Field field=clazz.getField(fname);
		    value=field.getInt(null);
		
		}
		return value;
		
		
	}
	
	/**
	 * Same lookup from separate parts; any null argument or any reflection error yields -1 instead
	 * of an exception.
	 */
	public static int getR_IntValueByClassName(String fname,String type,String packageName)
	{		
		int value=-1;
		if(fname!=null&&type!=null&&packageName!=null)
		{
			try {
				String className=packageName+DOT+R+type;
				value=Class.forName(className).getField(fname).getInt(null);
			} 
			catch (Exception e) {}
		}
		
		return value;
		
	}
	/**
	 * Returns the public fields of the nested class R$type, so callers can enumerate every
	 * resource of one type.
	 */
	public static Field[] getR_Fields(String type,String packageName) throws SecurityException, ClassNotFoundException
	{
		    String className=packageName+DOT+R+type;
			Class<?> clazz=Class.forName(className);
			Field[] fields=clazz.getFields();

			
		return fields;
		
	}

}
