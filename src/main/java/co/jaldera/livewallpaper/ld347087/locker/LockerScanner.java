/*
 * Finds locker configuration files under a diy folder by looking in its background and then its
 * templates subfolder. For each subdirectory with a number for a name that holds a
 * resource/locker.xml, it returns the path of that file. Missing or unreadable folders give an
 * empty list rather than null.
 */
package co.jaldera.livewallpaper.ld347087.locker;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public final class LockerScanner {

    public static List listWallpaperDirs(String wallDir) {

        List result = new LinkedList<String>();
        // A null or non-directory input returns the empty list, so callers can test size() without
        // a null check.
        if (wallDir == null) {
            return result;
        }

        File dir = new File(wallDir);
        if (!dir.exists() || !dir.isDirectory()) {
            return result;
        }

        // 收集屏保
        result.addAll(LockerScanner.collectLockers(wallDir + "background" + File.separator));
        result.addAll(LockerScanner.collectLockers(wallDir + "templates" + File.separator));
        return result;
    }

    /**
     * Fixed external-storage locations of the diy templates and backgrounds.
     */
    private static final String TEMPLATES_DIR = "/sdcard/ldshowshow/diy/templates" + File.separator;
    private static final String BACKGROUND_DIR = "/sdcard/ldshowshow/diy/background" + File.separator;

    /**
     * Appends resource/locker.xml, adding a separator only when it is missing, so "/a/3" and
     * "/a/3/" both give "/a/3/resource/locker.xml".
     */
    private static String lockerPath(String wallDir) {
        StringBuilder sb = new StringBuilder(80);
        if (wallDir.endsWith(File.separator)) {
            sb.append(wallDir);
        } else {
            sb.append(wallDir).append(File.separator);
        }
        sb.append("resource").append(File.separator).append("locker.xml");

        return sb.toString();
    }

    private static LinkedList collectLockers(String dirPath) {
        LinkedList lockerPathList = new LinkedList();

        File dir = new File(dirPath);
        if (!dir.exists() || !dir.isDirectory()) {
            return lockerPathList;
        }

        // listFiles gives no set order, so the order of results within one folder can vary.
        File[] childs = dir.listFiles();
        // 目录不可读时 listFiles 返回 null
        if (childs == null) {
            return lockerPathList;
        }
        for (File child : childs) {
            String name = child.getName();
            // 只有以数字命名的目录才算壁纸目录
            boolean isWallpaperDir = name == null ? false : name.matches("^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+))?)$");
            // The child must also be a directory holding resource/locker.xml, so numbered folders
            // without a config are skipped.
            isWallpaperDir = isWallpaperDir
                    && child.isDirectory()
                    && new File(lockerPath(child
                    .getAbsolutePath())).exists();
            if (isWallpaperDir) {
                lockerPathList.add(lockerPath(child.getAbsolutePath()));
            }
        }

        return lockerPathList;
    }
}
