/*
 * Binds views to public fields by reflection. Each fillID variant walks the public fields of a
 * target and asks R_Util for the "id" resource whose name equals the field name in the activity's
 * package. It looks that id up in an activity or a view and assigns the view it finds to the
 * field. Fields with no matching view, or whose lookup or assignment throws, are skipped silently,
 * so binding may be partial. traversalLayout visits a view tree.
 */
package com.talvevio.bingotest;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class Activity_Util {
	public interface IOnGet{
		void onGet(Object obj) throws Exception;
	}
	/**
	 * getFields includes inherited public fields, so a subclass of an activity also gets the base
	 * class's public view fields bound. Example: a field b_start receives the view with id name
	 * "b_start" if the layout has one.
	 */
	public static Activity fillID(Activity context) throws IllegalArgumentException, IllegalAccessException{
		Field[] fields=context.getClass().getFields(); 
		String type="id";
		for(Field field:fields){
			try{
				int id=R_Util.getR_IntValueByClassName(field.getName(), type, context.getPackageName());
				View v=context.findViewById(id);
				if(v==null){
					continue;
				}
				field.set(context, v);
				Log.i("Activity_Util.fillID",field.getName());
			}
			catch(Exception e){
				
			}
		}
		return context;
	}
	/**
	 * Looks ids up inside the given view and sets fields on that view. The activity is used only
	 * for its package name.
	 */
	public static View fillID(View view,Activity activity) throws IllegalArgumentException, IllegalAccessException{
		Field[] fields=view.getClass().getFields(); 
		String type="id";
		for(Field field:fields){
			try{
				int id=R_Util.getR_IntValueByClassName(field.getName(), type, activity.getPackageName());
				View v=view.findViewById(id);
				if(v==null){
					continue;
				}
				field.set(view, v);
				Log.i("Activity_Util.fillID",field.getName());
			}
			catch(Exception e){
				
			}
		}
		return view;
	}
	/**
	 * Sets fields on aim and then passes each bound view to onGet. If onGet throws, the exception
	 * is caught and the loop moves on to the next field.
	 */
	public static Object fillID(Activity context,Object aim,IOnGet onGet) throws IllegalArgumentException, IllegalAccessException{
		Field[] fields=aim.getClass().getFields(); 
		String type="id";
		for(Field field:fields){
			try{
				int id=R_Util.getR_IntValueByClassName(field.getName(), type, context.getPackageName());
				View v=context.findViewById(id);
				if(v==null){
					continue;
				}
				field.set(aim, v);
				if(onGet!=null)
					onGet.onGet(v);
			}
			catch(Exception e){
			}
		}
		return aim;
	}
	/**
	 * Same as the variant above, except that views are searched within the given view rather than
	 * the whole activity.
	 */
	public static Object fillID(Activity context,View view,Object aim,IOnGet onGet) throws IllegalArgumentException, IllegalAccessException{
		Field[] fields=aim.getClass().getFields(); 
		String type="id";
		for(Field field:fields){
			try{
				int id=R_Util.getR_IntValueByClassName(field.getName(), type, context.getPackageName());
				View v=view.findViewById(id);
				if(v==null){
					continue;
				}
				field.set(aim, v);
				if(onGet!=null)
					onGet.onGet(v);
			}
			catch(Exception e){
			}
		}
		return aim;
	}
	/**
	 * Visits in post-order: each child subtree comes before its parent, and the root comes last.
	 * Unlike fillID, an exception from onGet stops the traversal and propagates to the caller.
	 */
	public static void traversalLayout(View root,IOnGet onGet)throws Exception{
		if(root instanceof ViewGroup){
			ViewGroup vg=(ViewGroup)root;
			int count=vg.getChildCount();
			for(int i=0;i<count;i++){
				View child=vg.getChildAt(i);
				traversalLayout(child,onGet);
			}
		}
		onGet.onGet(root);
	}
}
