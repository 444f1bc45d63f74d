package co.jaldera.livewallpaper.ld347087;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;

import app.device.SharedWallpaperSettings;
import app.device.WallpaperIndexStore;
import app.xml.model.TextBlock;
import app.xml.model.loader.TextBlockLoader;
import co.jaldera.livewallpaper.ld347087.config.LocaleChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

/** Locale check, wallpaper index store, file helpers, text blocks and their options. */
public class HelpersTest extends AppTest {

    private boolean chinese(Locale locale) {
        Configuration configuration = new Configuration(app().getResources().getConfiguration());
        configuration.setLocale(locale);
        // Cleared so that getInstance builds a new checker for this context instead of reusing the
        // first locale's result.
        LocaleChecker.instance = null;
        return LocaleChecker.getInstance(app().createConfigurationContext(configuration)).isChineseLocale();
    }

    @Test
    public void chineseLocaleIsChinaOrTaiwan() {
        assertTrue(chinese(Locale.CHINA));
        assertTrue(chinese(Locale.TAIWAN));
        assertFalse(chinese(Locale.US));
        // Chinese with no country does not count; only China and Taiwan do.
        assertFalse(chinese(Locale.CHINESE));
    }

    @Test
    public void wallpaperIndexStartsAtOneAndIsKept() {
        WallpaperIndexStore store = SharedWallpaperSettings.getInstance();
        // A fresh settings store starts at 1, because the singleton is cleared after every test.
        assertEquals(1, store.getWallpaperIndex());
        store.setWallpaperIndex(4);
        // The index is kept in the "WallpaperSetting" preferences under "wallpaperIndex".
        assertEquals(4, app().getSharedPreferences("WallpaperSetting", 0).getInt("wallpaperIndex", 0));
    }

    private File zip(String... entries) throws Exception {
        File file = new File(app().getCacheDir(), "test.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file));
        for (String entry : entries) {
            out.putNextEntry(new ZipEntry(entry));
            // Each entry's content is its own name, so a file's length equals the length of its
            // name.
            out.write(entry.getBytes());
        }
        out.close();
        return file;
    }

    @Test
    public void unzipKeepsEntriesInsideTargetAndDeleteIsRecursive() throws Exception {
        File target = new File(app().getCacheDir(), "out");
        assertTrue(FileUtils.unzip(zip("a/b/c.txt", "d.txt").getPath(), target.getPath() + "/"));
        assertEquals("a/b/c.txt".length(), new File(target, "a/b/c.txt").length());
        // An entry that would land outside the target fails the unzip and writes nothing there.
        assertFalse(FileUtils.unzip(zip("../escape.txt").getPath(), target.getPath() + "/"));
        assertFalse(new File(app().getCacheDir(), "escape.txt").exists());
        // The target path needs its trailing slash; without it the unzip fails.
        assertFalse(FileUtils.unzip(zip("e.txt").getPath(), target.getPath()));

        assertTrue(FileUtils.deleteRecursively(target.getPath()));
        assertFalse(target.exists());
        // Deleting a path that is already gone returns false.
        assertFalse(FileUtils.deleteRecursively(target.getPath()));
    }

    @Test
    public void textBlockLoadsWithItsTextOptions() throws Exception {
        File file = write(new File(app().getCacheDir(), "text.xml"), "<text pContent=\"Hi\" pType=\"Ticker\">"
                + "<options pAlign=\"Right\" pCharactersPerSecond=\"4.5\" pReverse=\"true\"/><font pSize=\"12\"/></text>");
        TextBlock block = TextBlockLoader.loadTextBlock(file.getPath());
        assertEquals("Hi", block.content);
        assertEquals("12", block.font.size);
        org.andengine.c.f.e ticker = (org.andengine.c.f.e) block.options.buildText(block.type);
        // A Ticker block builds the ticker text with the align, speed and reverse from its
        // options.
        assertEquals(org.andengine.f.a_2.RIGHT, ticker.align);
        assertEquals(4.5f, ticker.charactersPerSecond, 0);
        assertTrue(ticker.reverse);
        org.andengine.c.f.c normal = block.options.buildText("Normal");
        // "Normal" keeps the align but does not build a ticker.
        assertFalse(normal instanceof org.andengine.c.f.e);
        assertEquals(org.andengine.f.a_2.RIGHT, normal.align);
        assertNull(block.options.buildText("Other"));
        // An unknown text type builds nothing, and a missing file loads as null.
        assertNull(TextBlockLoader.loadTextBlock(new File(app().getCacheDir(), "none.xml").getPath()));
    }
}
