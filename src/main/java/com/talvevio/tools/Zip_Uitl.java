/*
 * Compresses text as UTF-8 in the zlib-wrapped deflate form, the form that InflaterInputStream
 * reads in GameTest.serve.
 */
package com.talvevio.tools;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.Deflater;

/**
 * 压缩工具
 */
public class Zip_Uitl {

	public static byte[] deflaterCompress(String str) throws UnsupportedEncodingException {
		Deflater deflater = new Deflater();
		deflater.setInput(str.getBytes("UTF-8"));
		// finish() must come first so that deflate keeps producing output until finished() is
		// true; end() then frees the native buffers.
		deflater.finish();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		while (!deflater.finished())
			bos.write(buffer, 0, deflater.deflate(buffer));
		deflater.end();
		return bos.toByteArray();
	}
}
