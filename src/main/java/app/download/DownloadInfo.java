/*
 * Holds the data for one download and rebuilds it from a database row. fromCursor reads columns by
 * name, URL-decodes the string columns, and turns the stored integer state into a DownloadState.
 * equals and hashCode compare only taskId and type, which is the same pair the download manager
 * uses to find, match and remove entries in its lists. The full constructor fills defaults for a
 * new task, and the empty one is what fromCursor fills field by field.
 */
package app.download;

import android.database.Cursor;

import java.net.URLDecoder;

/**
下载信息
其中savePath是下载的文件全路径
name 是文件名
lastModified 是最后更新时间
url 是下载的url
state是下载的状态(出错、下载中、完成、暂停、等待)
type 是类型
 */
public final class DownloadInfo {
    //////////////attr////////////////////////////////////////////////
    public long taskId;
    public String url;
    public String iconUrl;
    public String name;
    public long lastModified;
    /**
     * Read from column size_loaded in fromCursor; the full constructor starts it at 0.
     */
    public long currentSize;
    public long totalSize;
    public String savePath;
    public String extra; //一些描述性的额外字段
    public String extra2; //一些描述性的额外字段
    public String extra3; //一些描述性的额外字段
	
    public int type;
    /**
     * fromCursor maps stored codes 1 to 5 onto this field, and the full constructor starts it at
     * Error.
     */
    public DownloadState state;
    public boolean newTask = true;
    public boolean notify = true;//是否进行通知
    public boolean saveToDatabase = true;//是否保存到数据库

    //////////////////////基本方法/////////////////////////////////////////////////
    @Override
    public final String toString() {
        // The labels differ from the field names; for example taskId prints as _id and savePath
        // prints as _filePath.
        return "DownloadBean [_id=" + this.taskId + ", _name=" + this.name +
            ", _downurl=" + this.url + ", _imgUrl=" + this.iconUrl + ", _lastModify=" + this.lastModified +
            ", _currentSize=" + this.currentSize + ", _totalSize=" + this.totalSize + ", _filePath=" + this.savePath +
            ", _state=" + this.state + ", _type=" + this.type + ", _extra=" + this.extra +
            ", _extra2=" + this.extra2 + ", _extra3=" + this.extra3 + ", _isNewTask=" + this.newTask +
            ", _notify=" + this.notify + ", _save2database=" + this.saveToDatabase + "]";
    }
    
    /**
     * Two instances are equal when their id and type match.
     */
    @Override
    public final boolean equals(Object object) {
        // instanceof is false for null, so comparing with null returns false.
        return object instanceof DownloadInfo && ((DownloadInfo) object).taskId == this.taskId
                && ((DownloadInfo) object).type == this.type;
    }
    
    @Override
    public final int hashCode() {
        // For example, taskId 7 and type 2 give 70000 + 2 = 70002; equal objects share both
        // fields, so they always hash alike.
        return (int) this.taskId * 10000 + this.type;
    }
    //////////////////presist method///////////////////////////////////////////////////////
    
    /**
       cursor 的curPos需要move到有值的位置上
     */
    public static DownloadInfo fromCursor(Cursor cursor) {
        // Any exception raised while reading or decoding a column is printed, and the method
        // returns null rather than a half-filled object.
        try {
            DownloadInfo bean = new DownloadInfo();
            bean.taskId = cursor.getLong(cursor.getColumnIndex("id"));
            // URLDecoder.decode throws on null, so a null name, file_url or save_path makes the
            // whole row come back as null.
            bean.name = URLDecoder.decode(cursor.getString(cursor.getColumnIndex("name")));
            bean.url = URLDecoder.decode(cursor.getString(cursor.getColumnIndex("file_url")));
            bean.totalSize = cursor.getLong(cursor.getColumnIndex("size"));
            bean.lastModified = cursor.getLong(cursor.getColumnIndex("time"));
            bean.currentSize = cursor.getLong(cursor.getColumnIndex("size_loaded"));
            bean.savePath = URLDecoder.decode(cursor.getString(cursor.getColumnIndex("save_path")));
            bean.extra = cursor.getString(cursor.getColumnIndex("extra"));
            // Null optional columns become "" before decoding, so they never reach the decoder.
            if (bean.extra == null) {
                bean.extra = "";
            } else {
                bean.extra = URLDecoder.decode(bean.extra);
            }
            bean.extra2 = cursor.getString(cursor.getColumnIndex("extra2"));
            if (bean.extra2 == null) {
                bean.extra2 = "";
            } else {
                bean.extra2 = URLDecoder.decode(bean.extra2);
            }
            bean.extra3 = cursor.getString(cursor.getColumnIndex("extra3"));
            if (bean.extra3 == null) {
                bean.extra3 = "";
            } else {
                bean.extra3 = URLDecoder.decode(bean.extra3);
            }
            
            bean.type = cursor.getInt(cursor.getColumnIndex("type"));
            
            //添加展示图
            if (cursor.getString(cursor.getColumnIndex("icon_url")) != null) {
                bean.iconUrl = URLDecoder.decode(cursor.getString(cursor.getColumnIndex("icon_url")));
            }
            
            // Example: a stored 4 becomes Pause, and 0 or any value above 5 falls to Error.
            int state = cursor.getInt(cursor.getColumnIndex("state"));
            switch (state) {
                case 1:
                    bean.state = DownloadState.Error;
                    break;
                case 2:
                    bean.state = DownloadState.Downloading;
                    break;
                case 3:
                    bean.state = DownloadState.Complete;
                    break;
                case 4:
                    bean.state = DownloadState.Pause;
                    break;
                case 5:
                    bean.state = DownloadState.Waiting;
                    break;
                default:
                    bean.state = DownloadState.Error;
            }
            
            return bean;
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Leaves every string and state null, while newTask, notify and saveToDatabase keep their
     * default of true.
     */
    public DownloadInfo(){
        
    }
    
    /**
     * Null name, url, iconUrl or filePath become "", but the extras are stored as passed, so they
     * may be null.
     */
    public DownloadInfo(long taskId, String name, String filePath, String url,String iconUrl, int type,String extra, String extra2, String extra3) {
        this.taskId = taskId;
        this.name = name == null ? "" : name;
        this.url = url == null ? "" : url;
        this.iconUrl = iconUrl == null ? "" : iconUrl;
        this.type = type;
        this.savePath = filePath == null ? "" : filePath;
        // The last-modified time is stamped with the current wall-clock milliseconds when the
        // object is built.
        this.lastModified = System.currentTimeMillis();
        this.currentSize = 0;
        this.totalSize = 0;
        // The task starts in Error, one of the states from which the manager's resumeTask will
        // start a download.
        this.state = DownloadState.Error;
        this.extra = extra;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }
}
