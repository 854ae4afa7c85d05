/*
 * Static helpers for Android file work: creating and deleting directory trees, listing files
 * recursively, renaming, writing bytes or serialized objects, and reading files or streams into
 * bytes or text. In exists and getFileInputStream, a path starting with "/" is read from the
 * filesystem and any other path as an app asset. Both text readers append "\n" after each line,
 * which is the separator CsvLoader.loadFromStr splits on. No state is shared between methods.
 */
package com.talvevio.tools;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.StringTokenizer;

/**
 * 文件操作
 */
public class FileCommon {

    /**
     * 创建文件夹(创建文件夹/xxx/xxx)
     */
    public static void mkDir(String filepath) {
        Log.i("FileCommon.mkDir", filepath);
        File filePath = new File(filepath);
        if (!filePath.exists()) {
            // Builds the path one segment at a time from the root, so a relative path is created
            // as if it began with "/". For "data/x" it makes "/data/" and then "/data/x/".
            StringTokenizer st = new StringTokenizer(filepath, "/");
            String path1;
            String path2 = "";

            // 创建目录
            while (st.hasMoreTokens()) {
                path1 = st.nextToken() + "/";
                path2 += path1;
                File inbox = new File("/" + path2);
                if (!inbox.exists())
                    inbox.mkdirs();
            }
        }
    }

    /**
     * 用递归遍历整个目录或文件取得所有文件
     */
    public static int getFiles(File dirFile, List<File> fileList, FilenameFilter filenameFilter) {
        // Returns the number of files added across all subdirectories. listFiles applies the
        // filter to directories too, so a rejected directory is not descended into. A path that is
        // not a directory, or cannot be listed, gives null and a count of zero.
        int j = 0;
        File[] listFile = dirFile.listFiles(filenameFilter);
        if (listFile != null) {
            for (File filetmp : listFile) {
                if (filetmp.isDirectory()) {
                    j += getFiles(filetmp, fileList, filenameFilter);
                } else {
                    fileList.add(filetmp);
                    j++;
                }
            }
            return j;
        } else {
            return j;
        }

    }

    /**
     * 重命名
     */
    public static boolean reName(File file, String newName) {
        boolean bl = false;
        if (file != null && newName != null) {
            // The new file keeps the same parent directory, so only the last name changes.
            String newPath = file.getParent() + "/" + newName;
            File newfile = new File(newPath);
            bl = file.renameTo(newfile);
        }
        return bl;
    }

    /**
     * 保存Obj
     */

    public static void saveObj(Object aimObject, String path) throws IOException, FileNotFoundException {
        // A null object writes nothing and leaves any existing file untouched. Closing os also
        // closes fs, and the finally block still closes fs if the object stream throws.
        if (aimObject != null) {
            FileOutputStream fs = new FileOutputStream(path);
            try {
                ObjectOutputStream os = new ObjectOutputStream(fs);
                os.writeObject(aimObject);
                os.close();
            } finally {
                fs.close();
            }
        }
    }

    /**
     * 保存byte[]
     */
    public static void save2File(byte[] data, String aimFilePath) throws IOException, FileNotFoundException {
        // Null or empty data opens no stream, so an existing file is neither created nor
        // truncated.
        if (data != null && data.length > 0) {
            FileOutputStream fs = new FileOutputStream(aimFilePath);
            try {
                fs.write(data);
            } finally {
                fs.close();
            }
        }
    }

    /**
     * 读取文件
     */
    public static byte[] load2men(String readFormPath) throws IOException, FileNotFoundException {
        FileInputStream fs = new FileInputStream(new File(readFormPath));
        try {
            // The buffer is sized from available() and filled by a single read call.
            byte[] data = new byte[fs.available()];
            fs.read(data);
            return data;
        } finally {
            fs.close();
        }
    }

    /**
     * 删除文件夹 同时删除其中的所有文件
     */
    public static void deleteTree(File path) {
        if (!path.exists()) return;
        // Children are deleted before their directory because File.delete only removes an empty
        // directory.
        if (!path.isFile()) {
            File[] files = path.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                deleteTree(files[i]);
            }
            path.delete();
            return;
        } else {
            path.delete();
            return;
        }
    }

    /**
     * 删除文件夹中的第一个文件
     */
    public static boolean clearFiles(File path) {
        boolean bl = false;
        if (path.exists()) {
            if (path.isDirectory()) {
                // The file deleted is whatever listFiles returns first, and File does not define
                // that order. The entry can also be a subdirectory, and delete fails on a
                // non-empty one.
                File[] files = path.listFiles();
                if (files != null && files.length != 0) {
                    bl = files[0].delete();
                }
            }
        }
        return bl;
    }

    public static boolean isInAssets(Context context, String url) {
        boolean result = false;
        try {
            // Opening the asset is the existence test, and any IOException means false.
            InputStream is = context.getAssets().open(url);
            Log.i("isInAssets", url);
            is.close();
            result = true;
        } catch (IOException e) {
        }

        return result;
    }

    public static boolean exists(Context context, String url) {
        return exists(context, url, "");
    }

    public static boolean exists(Context context, String url, String addPath) {
        boolean result = false;

        // Absolute paths are checked on disk and addPath is ignored. Other paths are prefixed with
        // addPath and looked up in assets, so url "a.csv" with addPath "cfg/" checks the asset
        // "cfg/a.csv".
        if (url.startsWith("/")) {
            File f = new File(url);
            result = f.exists();
        } else {
            result = isInAssets(context, addPath + url);
        }

        return result;
    }

    public static InputStream getFileInputStream(Context context, String path) throws IOException {
        InputStream is = null;
        // The caller owns the returned stream and must close it.
        if (path.startsWith("/")) {
            is = new FileInputStream(path);
        } else {
            is = context.getAssets().open(path);
        }
        return is;
    }

    public static void copyFile(InputStream is, String aimFilePath) throws IOException {
        FileOutputStream out = new FileOutputStream(new File(aimFilePath));
        try {
            // Copies in 4 KB chunks until read returns -1. Only the output is closed here; the
            // input stream stays open for the caller.
            byte[] buffer = new byte[1024 * 4];
            while (true) {
                int n = is.read(buffer);
                if (n == -1)
                    break;
                out.write(buffer, 0, n);
            }
            out.flush();
        } finally {
            out.close();
        }
    }

    /**
     * 读取指定路径文件
     */
    public static String ReadTxtFile(String strFilePath) {
        String path = strFilePath;
        String content = ""; // 文件内容字符串
        // 打开文件
        File file = new File(path);

        // 如果path是传递过来的参数，可以做一个非目录的判断
        if (file.isDirectory()) {
            // A directory returns "" after logging. A missing file also returns "", caught as
            // FileNotFoundException, so callers cannot tell an empty file from a missing one.
            Log.d("TestFile", "The File doesn't not exist.");
        } else {
            InputStream instream = null;
            try {
                instream = new FileInputStream(file);
                if (instream != null) {
                    InputStreamReader inputreader = new InputStreamReader(instream);
                    BufferedReader buffreader = new BufferedReader(inputreader);
                    String line = "";
                    // 分行读取
                    while ((line = buffreader.readLine()) != null) {
                        // readLine strips "\n", "\r" or "\r\n", and each line is rejoined with
                        // "\n", so Windows line endings lose the "\r".
                        content += line + "\n";
                    }
                }
            } catch (FileNotFoundException e) {
                Log.d("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                Log.d("TestFile", e.getMessage());
            } finally {
                if (instream != null)
                    try {
                        instream.close();
                    } catch (IOException e) {
                    }
            }
        }
        return content;
    }

    /**
     * 读取输入流内容, 不关闭流
     */
    public static String ReadTxtFile(InputStream instream) throws IOException {
        String content = ""; // 文件内容字符串

        // A null stream returns "" instead of throwing. The reader is never closed, which keeps
        // the caller's stream open.
        if (instream != null) {
            InputStreamReader inputreader = new InputStreamReader(instream);
            BufferedReader buffreader = new BufferedReader(inputreader);
            String line = "";
            // 分行读取
            while ((line = buffreader.readLine()) != null) {
                content += line + "\n";
            }
        }

        return content;
    }

}
