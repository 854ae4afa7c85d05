/*
 * Exercises FileCommon against a temporary folder. The tests cover making, listing, renaming,
 * clearing and deleting directories, and saving and reading bytes, serialized objects and text.
 * They also check that an absolute path is treated as a file while a bare name is looked up as an
 * asset.
 */
package com.talvevio.tools;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileCommonTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void directoriesAreMadeListedAndDeleted() throws Exception {
        String root = dir.getRoot().getPath();
        FileCommon.mkDir(root + "/a/b");
        assertTrue(new File(root, "a/b").isDirectory());
        FileCommon.save2File("1".getBytes(), root + "/a/x.txt");
        FileCommon.save2File("2".getBytes(), root + "/a/y.png");
        FileCommon.save2File("3".getBytes(), root + "/a/b/z.txt");
        List<File> files = new ArrayList<File>();
        // The filter accepts .txt files and the directory b, so the walk enters b and finds z.txt
        // too; the count of 2 and the list hold files only.
        assertEquals(2, FileCommon.getFiles(new File(root, "a"), files, (d, name) -> name.endsWith(".txt") || name.equals("b")));
        assertEquals(Arrays.asList("x.txt", "z.txt"), Arrays.asList(names(files)));
        files.clear();
        // With b no longer accepted, the walk does not enter it, so only x.txt is found.
        assertEquals(1, FileCommon.getFiles(new File(root, "a"), files, (d, name) -> name.endsWith(".txt")));

        assertTrue(FileCommon.reName(new File(root, "a/y.png"), "w.png"));
        assertTrue(new File(root, "a/w.png").exists());
        // A null file gives false rather than throwing.
        assertFalse(FileCommon.reName(null, "v"));
        assertTrue(FileCommon.clearFiles(new File(root, "a/b")));
        // Calling clearFiles a second time on the same path gives false.
        assertFalse(FileCommon.clearFiles(new File(root, "a/b")));
        FileCommon.deleteTree(new File(root, "a"));
        assertFalse(new File(root, "a").exists());
        // Deleting a tree that no longer exists must not throw.
        FileCommon.deleteTree(new File(root, "a"));
    }

    /**
     * Sorted so the check does not depend on the order in which the walk returns files.
     */
    private static String[] names(List<File> files) {
        String[] names = new String[files.size()];
        for (int i = 0; i < names.length; i++) names[i] = files.get(i).getName();
        Arrays.sort(names);
        return names;
    }

    @Test
    public void bytesObjectsAndTextAreSavedAndRead() throws Exception {
        String data = dir.getRoot() + "/data.bin";
        FileCommon.save2File(new byte[] { 1, 2 }, data);
        // Empty and null data leave the earlier file as it was, so the bytes read back are still
        // 1, 2.
        FileCommon.save2File(new byte[0], data);
        FileCommon.save2File(null, data);
        assertArrayEquals(new byte[] { 1, 2 }, FileCommon.load2men(data));

        String obj = dir.getRoot() + "/obj.ser";
        // A null object writes no file at all.
        FileCommon.saveObj(null, obj);
        assertFalse(new File(obj).exists());
        FileCommon.saveObj(new ArrayList<String>(Arrays.asList("k")), obj);
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(obj))) {
            assertEquals(Arrays.asList("k"), in.readObject());
        }

        String txt = dir.getRoot() + "/t.txt";
        FileCommon.copyFile(new ByteArrayInputStream("a\r\nb".getBytes()), txt);
        // Lines come back joined by \n with one added after the last line, so "a\r\nb" reads as
        // "a\nb\n".
        assertEquals("a\nb\n", FileCommon.ReadTxtFile(txt));
        // A directory, a missing file and a null stream all read as an empty string rather than
        // throwing.
        assertEquals("", FileCommon.ReadTxtFile(dir.getRoot().getPath()));
        assertEquals("", FileCommon.ReadTxtFile(dir.getRoot() + "/none.txt"));
        assertEquals("a\n", FileCommon.ReadTxtFile(new ByteArrayInputStream("a".getBytes())));
        assertEquals("", FileCommon.ReadTxtFile((InputStream) null));
    }

    @Test
    public void slashPathsAreFilesOtherPathsAreAssets() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = dir.newFile("f.txt");
        FileCommon.save2File("f".getBytes(), file.getPath());
        assertTrue(FileCommon.exists(context, file.getPath()));
        assertFalse(FileCommon.exists(context, file.getPath() + ".no"));
        assertFalse(FileCommon.exists(context, "f.txt"));
        assertFalse(FileCommon.exists(context, "f.txt", dir.getRoot() + "/"));
        assertFalse(FileCommon.isInAssets(context, "f.txt"));
        try (InputStream in = FileCommon.getFileInputStream(context, file.getPath())) {
            assertEquals("f\n", FileCommon.ReadTxtFile(in));
        }
        try {
            // A bare name is opened as an asset, and since there is no such asset an IOException
            // is expected.
            FileCommon.getFileInputStream(context, "f.txt");
            fail("no such asset");
        } catch (IOException expected) {
        }
    }
}
