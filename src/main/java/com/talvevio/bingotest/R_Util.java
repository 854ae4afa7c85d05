package com.talvevio.bingotest;

import java.lang.reflect.Field;

public class R_Util {
   private static final String R="R$";
   private static final String STRING="@";
   private static final String STRING2="/";
   private static final String STRING3=".";
   
	public static int getR_IntValue(String resName,String packageName) throws SecurityException, NoSuchFieldException, ClassNotFoundException, IllegalArgumentException, IllegalAccessException
	{      int value=-1;
		if(resName.startsWith(STRING)&&resName.contains(STRING2)){
		    String fullName=packageName+STRING3+resName.replace(STRING, R);
		    String fname=fullName.substring(fullName.indexOf(STRING2)+1, fullName.length());
		    String fclass=fullName.substring(0,fullName.indexOf(STRING2));
		    Class<?> clazz=Class.forName(fclass);
		    Field field=clazz.getField(fname);
		    value=field.getInt(null);
		
		}
		return value;
		
		
	}
	
	/**
	 * Returns -1 when any argument is null or when any reflection step fails.
	 */
	public static int getR_IntValueByClassName(String fname,String type,String packageName)
	{		
		int value=-1;
		if(fname!=null&&type!=null&&packageName!=null)
		{
			try {
				String className=packageName+STRING3+R+type;
				value=Class.forName(className).getField(fname).getInt(null);
			} 
			catch (Exception e) {}
		}
		
		return value;
		
	}
	public static Field[] getR_Fields(String type,String packageName) throws SecurityException, ClassNotFoundException
	{
		    String className=packageName+STRING3+R+type;
			Class<?> clazz=Class.forName(className);
			Field[] fields=clazz.getFields();

			
		return fields;
		
	}

}
