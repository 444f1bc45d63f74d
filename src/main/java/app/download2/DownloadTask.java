/*
 * Downloads info.url to info.savePath on the calling thread, moving info through DownloadState
 * values, telling the listener of each change and persisting info through DownloadDatabase. Bytes
 * go to savePath plus ".tmp" and are renamed onto savePath only when currentSize equals totalSize.
 * A nonzero currentSize with an existing tmp file takes a ranged resume path; otherwise the file
 * is fetched from byte 0. pause() and cancel() only set volatile flags, which the read loops check
 * between buffers before run() records the outcome.
 */
package app.download2;

import android.content.Context;

import app.device2.DeviceInfo;
import app.device2.Md5Utils;
import app.download.DownloadInfo;
import app.download.DownloadState;
import app.database.DownloadDatabase;
import app.database.SaveTask;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;

/**
 * 下载任务
 */
public final class DownloadTask implements Runnable {
    private final Context appContext;
    private final DownloadInfo info;
    private final DownloadListener listener;
    private final String md5;

    /**
     * Written by pause() and cancel() from other threads and read by the download loop, hence
     * volatile; the loop checks once per buffer, so a stop takes effect after the read in progress
     * returns.
     */
    private volatile boolean paused = false;
    private volatile boolean cancelled = false;

    public DownloadTask(Context context, DownloadInfo info, DownloadListener listener) {
        this.appContext = context.getApplicationContext();
        this.info = info;
        this.listener = listener;
        this.md5 = null;
    }

    /** 暂停下载 */
    public synchronized void pause() {
        this.paused = true;
    }

    /**
     * A task is identified by taskId and type together; an equal taskId with another type does not
     * match.
     */
    public boolean matches(long taskId, int type) {
        return this.info.taskId == taskId && this.info.type == type;
    }

    public synchronized void cancel() {
        this.cancelled = true;
    }

    @Override
    public void run() {
        // 手机未联网时标记为暂停或失败
        if (this.appContext == null) {
            return;
        }
        if (!DeviceInfo.getInstance(this.appContext).isNetworkConnected()) {
            // Offline with partial progress keeps the record resumable as Pause through update;
            // with no bytes yet it is stored as Error through save.
            if (this.info.currentSize > 0) {
                this.info.state = DownloadState.Pause;
                DownloadDatabase.getInstance(this.appContext).update(this.info);
                this.listener.onPause(this.info);
            } else {
                this.info.state = DownloadState.Error;
                DownloadDatabase.getInstance(this.appContext).save(this.info);
                this.listener.onFailure(this.info);
            }
            return;
        }
        int step = 0;

        DownloadListener listener = this.listener;
        this.info.state = DownloadState.Downloading;
        listener.onStart(this.info);
        DownloadDatabase dao = DownloadDatabase.getInstance(this.appContext);
        // The record is saved in Downloading state before any file work; when saveToDatabase is
        // set, a SaveTask for the same info is also queued on the database executor.
        dao.save(this.info);
        if (this.info.saveToDatabase) {
            dao.executor.execute(new SaveTask(dao, this.info));
        }

        File file = new File(this.info.savePath);
        // savePath must name a parent directory, since new File(null) throws NullPointerException;
        // the mkdirs result is not checked.
        File dir = new File(file.getParent());
        dir.mkdirs(); // 创建目录

        // 文件已存在
        if (file.exists()) {
            boolean validFile = false;

            File saveFile = new File(this.info.savePath);
            // The file is kept only if this.md5 passes isMd5 and equals the file's hash ignoring
            // case; md5 is assigned null in the constructor. Otherwise the file is deleted and
            // fetched again.
            if (saveFile.exists() && Md5Utils.getInstance().isMd5(this.md5)) {
                String fileMD5 = Md5Utils.getInstance().computeFileMd5(saveFile);
                // 检查MD5
                if (fileMD5.equalsIgnoreCase(this.md5)) {
                    validFile = true;
                }
            }
            if (validFile) {
                HttpClient client = DefaultHttpClient.getInstance(appContext);
                HttpURLConnection conn = null;
                // The response here is discarded and any exception swallowed; the file is reported
                // Complete whatever the server answers.
                try {
                    conn = client.openConnection(this.info.url);
                    conn.connect();
                    conn.getResponseCode();
                    conn.disconnect();
                } catch (Exception e) {
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }

                this.info.state = DownloadState.Complete;
                // Sizes come from the file on disk, not from the server.
                this.info.totalSize = file.length();
                this.info.currentSize = this.info.totalSize;
                dao.update(this.info);
                listener.onComplete(this.info);
                return;
            } else {
                saveFile.delete();
            }
        }

        HttpClient client = DefaultHttpClient.getInstance(appContext);

        File tmpFile = new File(this.info.savePath + ".tmp");
        OutputStream out = null;
        RandomAccessFile raf = null;
        InputStream inputStream = null;
        // 100 KiB read buffer shared by both download paths.
        byte[] buffer = new byte[102400];

        // 已有部分下载的临时文件时断点续传
        if (this.info.state != DownloadState.Error && this.info.currentSize != 0 && tmpFile.exists()) {
            try {
                //准备支持断点续传
                int length;
                raf = new RandomAccessFile(tmpFile, "rw");//打开本地文件
                // Sizes the tmp file to the full length so writes at any offset below totalSize
                // fit.
                raf.setLength(this.info.totalSize);
                HttpURLConnection conn = client.openConnection(this.info.url);
                // Asks for the remaining bytes; with currentSize 4000 and totalSize 10000 the
                // header is "bytes=4000-9999".
                conn.setRequestProperty("Range", "bytes=" + this.info.currentSize + "-" + (this.info.totalSize - 1));
                int responseCode = client.getResponseCode(conn);
                // Progress throttle: under 100 bytes the whole size, otherwise totalSize/25, about
                // 25 onProgress calls. For 1,000,000 bytes step is 40,000, below one full
                // 102,400-byte read, so every full read reports.
                step = (int) (this.info.totalSize < 100 ? this.info.totalSize : this.info.totalSize / 25);
                // Only 206 Partial Content is accepted; a 200 full body, any other status or -1
                // discards the tmp file and sets currentSize to -1 with Error.
                if (responseCode == HttpURLConnection.HTTP_PARTIAL) {
                    this.info.state = DownloadState.Downloading;
                    this.listener.onProgress(this.info);
                    dao.update(this.info);
                    inputStream = new BufferedInputStream(conn.getInputStream());
                    int i = 0;
                    while ((length = inputStream.read(buffer)) != -1) {
                        // Cancel gives Error with onCancel, pause gives Pause with onPause; either
                        // way currentSize stays below totalSize, so the completion check after the
                        // loop fails.
                        if (this.cancelled) {
                            this.info.state = DownloadState.Error;
                            listener.onCancel(this.info);
                            break;
                        } else if (paused) {
                            this.info.state = DownloadState.Pause;
                            listener.onPause(this.info);
                            break;
                        }
                        // Seeking to currentSize before each write puts the chunk at the offset
                        // the Range request started from.
                        raf.seek(this.info.currentSize);
                        raf.write(buffer, 0, length);
                        this.info.currentSize += length;
                        if ((i += length) > step) {
                            listener.onProgress(this.info);
                            i = 0;
                        }
                    }
                } else {
                    conn.disconnect();
                    tmpFile.delete();
                    this.info.currentSize = -1;
                    this.info.state = DownloadState.Error;
                    listener.onFailure(this.info);
                }
                //下载完成
                if (this.info.currentSize == this.info.totalSize) {
                    this.info.state = DownloadState.Complete;
                    tmpFile.renameTo(file);
                    // 下载完成
                    listener.onComplete(this.info);
                }
                dao.update(this.info);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                // An exception after some bytes leaves the download resumable as Pause; with none
                // it is Error. The finally writes the record either way.
                if (this.info.currentSize > 0) {
                    this.info.state = DownloadState.Pause;
                    listener.onPause(this.info);
                } else {
                    this.info.state = DownloadState.Error;
                    listener.onFailure(this.info);
                }
                return;
            } finally {
                dao.update(this.info);
                closeQuietly(out);
                closeQuietly(inputStream);
                closeQuietly(raf);
            }
        }

        try {
            // Restarting from zero: currentSize is reset and FileOutputStream truncates any
            // existing tmp file.
            this.info.currentSize = 0;
            out = new BufferedOutputStream(new FileOutputStream(tmpFile));
            int length;
            HttpURLConnection conn = client.openConnection(this.info.url);
            int responseCode = client.getResponseCode(conn);
            // Only 200 OK starts a fresh download; any other status, including -1, deletes both
            // files and reports failure.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                this.info.state = DownloadState.Downloading;
                // getContentLength gives -1 when the server sends no length.
                this.info.totalSize = conn.getContentLength();
                this.listener.onProgress(this.info);
                dao.update(this.info);
                // With an unknown length totalSize is -1, so step is -1 and every read reports
                // progress.
                step = (int) (this.info.totalSize < 100 ? this.info.totalSize : this.info.totalSize / 25);
                inputStream = new BufferedInputStream(conn.getInputStream());
                int i = 0;
                while ((length = inputStream.read(buffer)) != -1) {
                    // Pause and cancel both stop the loop with Pause; which callback follows is
                    // chosen after the loop by the cancelled flag.
                    if (this.paused || this.cancelled) {
                        this.info.state = DownloadState.Pause;
                        break;
                    }
                    out.write(buffer, 0, length);
                    // Flushing each chunk keeps the tmp file's contents in step with currentSize,
                    // which a later resume uses as its Range start.
                    out.flush();
                    this.info.currentSize += length;
                    if ((i += length) > step) {
                        listener.onProgress(this.info);
                        i = 0;
                    }
                }
                out.flush();
                // 服务器未给出长度时，读完即为全部
                if (this.info.totalSize < 0 && this.info.state == DownloadState.Downloading) {
                    this.info.totalSize = this.info.currentSize;
                }
                //下载完成
                if (this.info.currentSize == this.info.totalSize) {
                    this.info.state = DownloadState.Complete;
                    // The existing target is removed so the tmp file can take its name.
                    file.delete();
                    tmpFile.renameTo(file);
                    // 下载完成
                    listener.onComplete(this.info);
                } // 用户手动取消
                else if (this.cancelled) {
                    this.info.state = DownloadState.Error;
                    listener.onCancel(this.info);
                } // 用户手动暂停
                else if (paused && this.info.currentSize > 0) {
                    listener.onPause(this.info);
                }
                // 未可知原因 视为下载失败
                else {
                    // Reached when the stream ended short of a known totalSize with no pause or
                    // cancel.
                    this.info.state = DownloadState.Error;
                    tmpFile.delete();
                    file.delete();
                    listener.onFailure(this.info);
                }
                dao.update(this.info);
            } else {
                conn.disconnect();
                // 下载失败
                this.info.state = DownloadState.Error;
                tmpFile.delete();
                file.delete();
                listener.onFailure(this.info);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.info.currentSize > 0) {
                this.info.state = DownloadState.Pause;
                listener.onPause(this.info);
            } else {
                this.info.state = DownloadState.Error;
                listener.onFailure(this.info);
            }
        } finally {
            // Every outcome, exceptions included, is written back here; the branches above also
            // update, so the record may be written twice.
            dao.update(this.info);
            closeQuietly(out);
            closeQuietly(inputStream);
            closeQuietly(raf);
        }
    }

    /**
     * Closes a non-null resource and ignores IOException, so cleanup in finally never throws.
     */
    private static void closeQuietly(InputStream input) {
        if (input != null) {
            try {
                input.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Same close for the RandomAccessFile used by the resume path.
     */
    private static void closeQuietly(RandomAccessFile input) {
        if (input != null) {
            try {
                input.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Same close for the tmp file stream, which is still null on the resume path and so skipped.
     */
    private static void closeQuietly(OutputStream output) {
        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
            }
        }
    }
}
