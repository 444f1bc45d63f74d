/*
 * Contract for a download manager: tasks are added, paused, resumed, deleted or looked up by the
 * pair of id and type, and listeners register to hear download events.
 */
package app.download;

import app.download2.DownloadListener;

public interface DownloadManager {
    /**
           添加下载任务
     */
    void addTask(DownloadInfo task);

    /**
           删除下载
     */
    void deleteTask(long id, int type);

    /**
           停止下载
     */
    void pauseTask(long id, int type);

    /**
           继续下载
     */
    void resumeTask(long id, int type);

    /**
           根据id和资源类型,找到DownloadInfo
     */
    DownloadInfo getTask(long id, int type);

    /**
       添加下载侦听器
     */
    void addListener(final DownloadListener downloadListener);

    /**
       移除下载侦听器
     */
    void removeListener(final DownloadListener downloadListener);
}
