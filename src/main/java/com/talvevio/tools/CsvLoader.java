/*
 * Parses comma-separated text whose first line is a header into one map per data row. Each map is
 * keyed by the lower-cased, trimmed header names. It can then fill objects from those maps by
 * reflection. Subclasses supply creatVo, so toVo can build one object per row and call each public
 * setter whose name after "set", lower-cased, matches a column. Splitting uses String.split on
 * "\n" and "," with no quote handling, so a comma always starts a new column.
 */
package com.talvevio.tools;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * csv配置加载
 */
public abstract class CsvLoader<T> {

	private static final String SET = "set";

	/***
	 * 加载csv配置
	 * 
	 * @param str
	 *            csv内容, 第一行为表头
	 */
	public static ArrayList<HashMap<String, String>> loadFromStr(String str) {
		// Returns null for null or empty input. Otherwise it returns a list with one map per line
		// after the header.
		ArrayList<HashMap<String, String>> data = null;

		if (str != null && str.length() > 0) {
			data = new ArrayList<HashMap<String, String>>();
			String[] strings = str.split(NEW_LINE);
			String[] ds;
			ArrayList<String[]> dataLines = new ArrayList<String[]>();
			// String.split drops trailing empty strings, so the final "\n" that ReadTxtFile
			// appends adds no extra row. Header-only text gives an empty list.
			for (int i = 0; i < strings.length; i++) {
				ds = strings[i].split(COMMA);
				dataLines.add(ds);
				if (i > 0)
					data.add(new HashMap<String, String>());
			}

			HashMap<String, String> hm;
			for (int j = 1; j < dataLines.size(); j++) {
				ds = dataLines.get(j);
				// Cells past the header's last column have no key and are dropped.
				for (int i = 0; i < ds.length && i < dataLines.get(0).length; i++) {
					// ----key of map
					String s = dataLines.get(0)[i].toLowerCase().trim();
					// ----value of map
					String v = ds[i];

					hm = data.get(j - 1);
					hm.put(s, v);
				}
			}
		}
		return data;
	}

	/***
	 * 加载csv配置
	 * 
	 * @param filename
	 *            csv文件路径
	 */
	public static ArrayList<HashMap<String, String>> load(String filename) {
		ArrayList<HashMap<String, String>> data = null;
		if (filename != null) {

			// ReadTxtFile returns "" for a missing file or a directory. loadFromStr turns that
			// into null, which toVo converts to an empty list.
			String str = FileCommon.ReadTxtFile(filename);
			data = loadFromStr(str);
		}

		return data;
	}

	/**
	 * 将字符转转换为对象
	 * 
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 * @throws IllegalArgumentException
	 */
	public List<T> loadStr2Vo(String str)
			throws IllegalArgumentException, IllegalAccessException,
			InvocationTargetException {
		ArrayList<HashMap<String, String>> maps = loadFromStr(str);
		return toVo(maps);
	}

	/***
	 * 将csv文件转换为对象
	 * 
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 * @throws IllegalArgumentException
	 */
	public List<T> load2Vo(String filename)
			throws IllegalArgumentException, IllegalAccessException,
			InvocationTargetException {
		ArrayList<HashMap<String, String>> maps = load(filename);
		return toVo(maps);
	}

	// 将map形式转为object
	private List<T> toVo(ArrayList<HashMap<String, String>> maps)
			throws IllegalAccessException, InvocationTargetException {
		List<T> data = new ArrayList<T>();
		if (maps != null && maps.size() > 0) {

			for (int i = 0; i < maps.size(); i++) {
				T vo = creatVo();
				// getMethods lists public methods, inherited ones included, so setters declared on
				// superclasses are matched too.
				Method[] ms = vo.getClass().getMethods();
				for (Method m : ms) {
					String name = m.getName();
					if (name.startsWith(SET)) {
						// 从set方法名中获取列名
						// 例如 setATKRatio
						String sn = name.substring(SET.length(), name.length())
								.toLowerCase().trim();
						// 从map中获取该列的数据
						String v = maps.get(i).get(sn);
						if (v != null) {
							// Any parameter type whose name contains "int", such as int or
							// java.lang.Integer, gets Integer.parseInt. That throws
							// NumberFormatException on a non-numeric cell. Every other setter
							// receives the raw String.
							if (m.getParameterTypes()[0].getName().toLowerCase()
									.contains("int")) {
								m.invoke(vo, Integer.parseInt(v));
							} else {
								m.invoke(vo, v);
							}
						}
					}
				}
				data.add(vo);
			}
		}
		return data;
	}

	/**
	 * 创建一个对象
	 */
	protected abstract T creatVo();

	private static final String COMMA = ",";
	private static final String NEW_LINE = "\n";
}
