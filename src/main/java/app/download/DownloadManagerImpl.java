/*
 * A single app-wide download manager keeps known tasks in memory, runs DownloadTask runnables on a
 * shared executor, and passes the runnables' events on to registered listeners. It is its own
 * DownloadListener, so every running task reports back here; onComplete, onFailure and onPause
 * drop that task from activeTasks. The constructor queues two database loads, and tasks and
 * finishedTasks stay null until they are assigned. Every lookup is keyed by the pair of id and
 * type.
 */
package app.download;

import android.content.Context;

import app.database.DownloadDatabase;
import app.database.LoadCompleteTask;
import app.database.LoadTasksTask;
import app.download2.DownloadExecutor;
import app.download2.DownloadListener;
import app.download2.DownloadTask;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DownloadManagerImpl implements DownloadManager,DownloadListener {
	/**
	 * A single shared DownloadExecutor is created by the first manager that finds none.
	 */
	private final DownloadExecutor downloadExecutor;
    private final List<DownloadListener> listeners;
    /**
     * Set false on the first add and set true again when the list becomes empty; each event method
     * skips the loop while it is true.
     */
    private boolean nolisteners = true;
    final Context context;
    /**
     * Holds one DownloadTask for each started pair of id and type. The copy-on-write list lets
     * findActiveTask iterate while callbacks remove entries.
     */
    private final List<DownloadTask> activeTasks;
    /**
     * Null after construction; while null, onComplete does not record into it and getTask skips
     * it.
     */
    List<DownloadInfo> finishedTasks;
    /**
     * While this is null, addTask drops whatever it is given.
     */
    List<DownloadInfo> tasks;//IO读取任务
    private static DownloadManager instance;

    private DownloadManagerImpl(Context context) {
        // Keeps the application context, since the instance lives as long as the static field.
        this.context = context.getApplicationContext();
        this.activeTasks = new CopyOnWriteArrayList<DownloadTask>();
        this.listeners = new CopyOnWriteArrayList<DownloadListener>();
        if(DownloadExecutor.INSTANCE == null){
        	DownloadExecutor.INSTANCE = new DownloadExecutor();
        }
        this.downloadExecutor = DownloadExecutor.INSTANCE;
        //加载任务
        TaskLoadListener loadListener = new TaskLoadListener(this);
        DownloadDatabase database = DownloadDatabase.getInstance(this.context);
        // Both loads go to the database executor, and each load listener is given this manager.
        database.executor.execute(new LoadTasksTask(database, loadListener));
        //加载完成
        TaskCompleteListener completeListener = new TaskCompleteListener(this);
        database.executor.execute(new LoadCompleteTask(database, completeListener));
    }
    
    /**
           下载管理器获取
     */
    public static DownloadManager getInstance(Context context) {
        // Only the first call builds the manager; later calls return it and ignore their context
        // argument.
        if (instance == null) {
            instance = new DownloadManagerImpl(context.getApplicationContext());
        }
        return instance;
    }
    
    /**
           移除任务
     */
    private void removeActiveTask(DownloadTask task) {
        if (task != null) {
            this.activeTasks.remove(task);
        }
    }
    
    /**
       获取任务
       @param id
       @param type
       @return
     */
    private DownloadTask findActiveTask(long id, int type) {
        for (DownloadTask task : this.activeTasks) {
            if(task.matches(id, type)){
                return task;
            }
        }
        return null;
    }
    
    /**
           删除任务
     */
    private void removeActiveTaskById(long id, int type) {
        this.removeActiveTask(this.findActiveTask(id, type));
    }
    
    @Override
    public final void pauseTask(long id, int type) {
        // A running task is paused and dropped. Otherwise the stored info is marked Pause and
        // onPause is fired directly, so listeners still hear of it.
        DownloadTask task = this.findActiveTask(id, type);
        if (task != null) {
            task.pause();
            this.removeActiveTask(task);
        } else {
            DownloadInfo downloadBean = this.getTask(id, type);
            if (downloadBean != null) {
                downloadBean.state = DownloadState.Pause;
                this.onPause(downloadBean);
            }
        }
    }
    
    @Override
    public final void addTask(DownloadInfo task) {
        // A task whose id and type already appear in either list is ignored; for example, adding
        // id 5 with type 1 twice keeps only the first.
        if(tasks != null){
            DownloadInfo cachedTask = getTask(task.taskId, task.type);
            if(cachedTask == null){
                tasks.add(task);
            }
        }
    }

    @Override
    public final void addListener(DownloadListener downloadListener) {
        // Null and duplicate listeners are ignored.
        if (downloadListener != null && !this.listeners.contains(downloadListener)) {
            this.listeners.add(downloadListener);
            this.nolisteners = false;
        }
    }
    
    @Override
    public final void resumeTask(long id, int type) {
        DownloadInfo downloadBean = this.getTask(id, type);
        // Only Pause, Error and Waiting can be resumed, so a Downloading or Complete task is left
        // alone.
        if (downloadBean != null && (downloadBean.state == DownloadState.Pause || downloadBean.state == DownloadState.Error || downloadBean.state == DownloadState.Waiting)) {
            //为正在调度执行的线程不做处理
            if (this.findActiveTask(id, type) == null) {
                // Passing this as the listener routes the task's events back through this manager.
                DownloadTask task = new DownloadTask(this.context,downloadBean,this);
                this.activeTasks.add(task);
                this.downloadExecutor.executor.execute(task);
            }
        }
    }

    @Override
    public final void onStart(DownloadInfo downloadBean) {
        if (!this.nolisteners) {
            for (DownloadListener listener : this.listeners) {
                listener.onStart(downloadBean);
            }
        }
    }

    @Override
    public final void removeListener(DownloadListener downloadListener) {
        // The flag goes back to true only when the last listener is removed.
        if (downloadListener != null && this.listeners.contains(downloadListener)) {
            this.listeners.remove(downloadListener);
            if (this.listeners.isEmpty()) {
                this.nolisteners = true;
            }
        }
    }
    
    @Override
    public final void deleteTask(long id, int type) {
        // Listeners hear onCancel first. The info then leaves both lists, any running task is
        // cancelled, and the database row and files are removed.
        DownloadInfo downloadBean = this.getTask(id, type);
        if (downloadBean != null) {
            this.onCancel(downloadBean);
            if (this.tasks != null) {
                this.tasks.remove(downloadBean);
            }
            if (this.finishedTasks != null) {
                this.finishedTasks.remove(downloadBean);
            }
            DownloadTask task = this.findActiveTask(id, type);
            if (task != null) {
                task.cancel();
            }
            DownloadDatabase.getInstance(context).delete(downloadBean);
            new File(downloadBean.savePath).delete();
            // The partial file is named savePath plus ".tmp"; File.delete just returns false when
            // a file is absent.
            new File(downloadBean.savePath + ".tmp").delete();
        }
    }

    @Override
    public final void onProgress(DownloadInfo downloadBean) {
        if (!this.nolisteners) {
            for (DownloadListener listener : this.listeners) {
                listener.onProgress(downloadBean);
            }
        }
    }


    @Override
    public final DownloadInfo getTask(long id, int type) {
        // Finished tasks are searched first, so when a pair sits in both lists, the finished entry
        // is returned.
        if (this.finishedTasks != null) {
            for (DownloadInfo downloadBean : this.finishedTasks) {
                if (downloadBean.taskId == id  && downloadBean.type == type) {
                    return downloadBean;
                }
            }
        }
        if (this.tasks != null) {
            for (DownloadInfo downloadBean : this.tasks) {
                if (downloadBean.taskId == id  && downloadBean.type == type) {
                    return downloadBean;
                }
            }
        }
        return null;
    }

    @Override
    public final void onComplete(DownloadInfo downloadBean) {
        if (!this.nolisteners) {
            for (DownloadListener listener : this.listeners) {
                listener.onComplete(downloadBean);
            }
        }
        // The completed info is added to finishedTasks but not removed from tasks.
        if (this.finishedTasks != null) {
            this.finishedTasks.add(downloadBean);
        }
        this.removeActiveTaskById(downloadBean.taskId, downloadBean.type);
    }

    @Override
    public final void onFailure(DownloadInfo downloadBean) {
        if (!this.nolisteners) {
            for (DownloadListener listener : this.listeners) {
                listener.onFailure(downloadBean);
            }
        }
        if (this.tasks != null) {
            // If no entry matches, getTask gives null and remove(null) leaves the list unchanged.
            this.tasks.remove(this.getTask(downloadBean.taskId, downloadBean.type));
        }
        this.removeActiveTaskById(downloadBean.taskId, downloadBean.type);
    }

    @Override
    public final void onPause(DownloadInfo downloadBean) {
        if (!this.nolisteners) {
            for (DownloadListener listener : this.listeners) {
                listener.onPause(downloadBean);
            }
        }
        this.removeActiveTaskById(downloadBean.taskId, downloadBean.type);
    }

    @Override
    public final void onCancel(DownloadInfo downloadBean) {
        if (!this.nolisteners) {
            for (DownloadListener listener : this.listeners) {
                listener.onCancel(downloadBean);
            }
        }
    }
}
