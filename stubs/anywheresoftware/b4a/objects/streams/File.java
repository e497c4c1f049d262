// Stand-in for the B4A runtime's File: DirAssets is read through the AssetManager, DirInternal is the files folder.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static InputStream OpenInput(String dir, String fileName) throws IOException {
        return dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
    }

    public static boolean Exists(String dir, String fileName) {
        // For DirAssets this checks a plain relative path, not the assets. B4A looks the file up
        // among the assets.
        return new java.io.File(dir, fileName).exists();
    }

    public static void Copy(String dir1, String fileName1, String dir2, String fileName2) throws IOException {
        try (InputStream in = OpenInput(dir1, fileName1); OutputStream out = new FileOutputStream(new java.io.File(dir2, fileName2))) {
            in.transferTo(out);
        }
    }

    public static List ReadList(String dir, String fileName) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(OpenInput(dir, fileName), StandardCharsets.UTF_8))) {
            List list = new List();
            list.setObject(new ArrayList<>(reader.lines().toList()));
            return list;
        }
    }
}
