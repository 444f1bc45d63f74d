/*
 * Callback that takes a storage root, scans its diy folder for locker configs and loads any it
 * finds into the document.
 */
package co.jaldera.livewallpaper.ld347087.locker;

import app.core.Callback;
import app.widget.Document;

import java.io.File;
import java.util.List;

public final class DiyTemplateLoader implements Callback {

    @Override
    public final void notify(Document document, String disk) {
        // The trailing separator is added first, so "/sdcard/x" leads to "/sdcard/x/diy/" rather
        // than "/sdcard/xdiy/".
        if ( !disk.endsWith(File.separator) ) {
            disk = disk + File.separator;
        }
        
        // 定位到 diy 目录
        String diyTemplateDir = disk + "diy" +File.separator;
        List paths = LockerScanner.listWallpaperDirs(diyTemplateDir);
        if (paths.size() > 0) {
            new LockerLoader().loadLockers(document, paths);
        }
    }
}
