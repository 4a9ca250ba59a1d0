/*
 * Returns a path's last segment or its extension by cutting at the last separator or the last dot.
 */
package com.dorvovex.shishiqiushi.utils;

import android.text.TextUtils;

import java.io.File;

public class FileUtil {

    public static String getFileName(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        // Without a separator, lastIndexOf gives -1, so beginIndex is 0 and the whole path comes
        // back; "a/b.txt" gives "b.txt".
        int beginIndex = filePath.lastIndexOf(File.separator) + 1;
        return filePath.substring(beginIndex);
    }

    public static String getFileExtension(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        // The same rule applies to the dot: "b.txt" gives "txt", and a name with no dot is
        // returned whole.
        int beginIndex = filePath.lastIndexOf('.') + 1;
        return filePath.substring(beginIndex);
    }
}
