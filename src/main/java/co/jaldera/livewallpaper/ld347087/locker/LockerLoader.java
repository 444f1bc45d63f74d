/*
 * Loads each locker config path in turn into a document, setting the global default resource path
 * to that file's folder before each load.
 */
package co.jaldera.livewallpaper.ld347087.locker;

import app.core.Config;
import app.config.load.ConfigLoader;
import app.widget.Document;

import android.util.Log;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class LockerLoader {

    private final LinkedList lockers = new LinkedList();
    private final LinkedList queue = new LinkedList();

    /**
     * 解析 locker 配置文件，并将其添加到文档中
     */
    public static void loadLockers(Document document, List paths) {
        // A null document, or a null or empty path list, makes this a no-op.
        if (document == null) {
            return;
        }
        if (paths == null || paths.size() <= 0) {
            return;
        }

        // Called once before the loop; its return value is not kept.
        ConfigLoader.getInstance();
        String path;
        Iterator pathIter = paths.iterator();
        while (pathIter.hasNext()) {
            path = (String) pathIter.next();
            // Reassigned on every pass, just before that path is loaded. For example
            // /a/templates/3/resource/locker.xml gives /a/templates/3/resource/, and after the
            // loop it holds the folder of the last path.
            Config.defaultResourcePath = new File(path).getParentFile().getAbsolutePath() + File.separator;
            Log.d("Default", "locker父目录 -> " + Config.defaultResourcePath);
            document.update(ConfigLoader.loadConfig(path));
        }
    }
}
