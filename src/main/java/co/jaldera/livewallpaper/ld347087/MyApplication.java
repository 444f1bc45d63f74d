/*
 * Application object that collects device identifiers at startup, builds request parameters from
 * them, and receives callbacks for every download task from the shared DownloadHelper to drive
 * status-bar notifications. onCreate sets the static instance first, fills the identifier fields,
 * reuses or creates the SystemNotifier and DownloadHelper singletons, and registers itself as a
 * listener. Each callback keys its notification on task.hashCode(), so one task's start, progress,
 * completion and failure update one entry. A task whose notify flag is false has that entry
 * cancelled instead.
 */
package co.jaldera.livewallpaper.ld347087;

import app.device2.Base64Encoder;
import app.device2.DeviceInfo;
import app.device2.Notifier;
import app.device2.SystemNotifier;
import app.download.DownloadInfo;
import app.download2.DownloadListener;
import app.receiver.PackageRegistry;
import app.core.Config;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.WindowManager;

import co.jaldera.livewallpaper.ld347087.config.ConfigMd5Store;
import co.jaldera.livewallpaper.ld347087.download.DownloadHelper;
import co.jaldera.livewallpaper.ld347087.download.DownloadType;
import co.jaldera.livewallpaper.ld347087.download2.DownloadReceiver;

import java.net.URLEncoder;
import java.util.HashMap;

public class MyApplication extends Application implements DownloadListener{
	
	/**
	 * Set at the start of onCreate and null before then; AppName reads it.
	 */
	public static MyApplication instance;
	private Notifier notifier;//系统通知栏通知
	/**
	 * One params object is created with the application and returned by getLayoutParams, so every
	 * caller shares and modifies the same instance.
	 */
	private WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
	
	private String deviceId;//设备唯一号
	private String imsi;
	/**
	 * This default is replaced by the package name in onCreate.
	 */
	private String channelId = "LiveWallpaperAPK";//渠道号
	private String cert;//认证
	private String deviceModel;//设备型号
	private int versionCode;//当前版本号
	
	private DownloadHelper downloadHelper;//下载任务管理帮助类
	
	
	public final DownloadHelper getDownloadHelper() {
		return downloadHelper;
	}

	public final WindowManager.LayoutParams getLayoutParams() {
		return layoutParams;
	}
	
	//下载开始
	@Override
	public final void onStart(DownloadInfo task) {
		if(!task.notify){
			notifier.cancel(task.hashCode());
		}else{
			// The start notification title is formatted from a string resource with the task name.
			String title = this.getString(R.string.notification_download_state_start_title, task.name);
			notifier.notify(task.hashCode(), title);
		}
	}
	
	/**
	 * 获取请求参数列表
	 */
	public final HashMap getRequestParams(){
		// Values are the fields as filled in onCreate. The version code becomes a decimal string,
		// and the device model is URL-encoded with the platform default charset.
		HashMap params = new HashMap();
		params.put("cid", channelId);
		params.put("mac", deviceId);
		params.put("imsi", imsi);
		params.put("cert", cert);
		params.put("version", String.valueOf(versionCode));
		params.put("dev", URLEncoder.encode(deviceModel));
		return params;
	}
	
	//下载进度更新
	@Override
	public final void onProgress(DownloadInfo task) {
		if (!task.notify) {
			notifier.cancel(task.hashCode());
		} else {

			// Dialog-type downloads get a progress notification whose tap sends a broadcast to
			// DownloadReceiver carrying the task's name, URL and save path; other types get a
			// plain progress notification.
			if (DownloadType.fromTask(task) == DownloadType.Dialog) {
			
				Intent intent = new Intent();
				intent.setClass(this, DownloadReceiver.class);
				intent.putExtra("_displayName", task.name);
				intent.putExtra("_downUrl", task.url);
				intent.putExtra("_savePath", task.savePath);
				
				// Using task.hashCode() as the request code with FLAG_UPDATE_CURRENT keeps one
				// PendingIntent per task and refreshes its extras on each update.
				PendingIntent pendingIntent = PendingIntent.getBroadcast(this,
						task.hashCode(), intent,
						PendingIntent.FLAG_UPDATE_CURRENT);

				String title = this.getString(
						R.string.notification_download_state_downloading_title,
						task.name);
				long currentSize = task.currentSize;
				long totalSize = task.totalSize;
				// The percentage is computed in long before the cast, and a total of zero or below
				// shows 0. For example, 3,000,000 of 12,000,000 bytes gives 300,000,000 /
				// 12,000,000 = 25.
				int progress = (int) (totalSize > 0 ? currentSize * 100
						/ totalSize : 0);
				String brief = this.getString(
						R.string.notification_download_state_downloading_content, progress
								+ "%");
				Log.d("Default", "发送了包含跳转的通知");
				notifier.showProgressWithIntent(task.hashCode(), title, brief,
						progress, pendingIntent);
			} else {
				String title = this.getString(
						R.string.notification_download_state_downloading_title,
						task.name);
				long currentSize = task.currentSize;
				long totalSize = task.totalSize;
				int progress = (int) (totalSize > 0 ? currentSize * 100
						/ totalSize : 0);
				String brief = this.getString(
						R.string.notification_download_state_downloading_content, progress
								+ "%");

				notifier.showProgress(task.hashCode(), title, brief, progress);
			}
		}
	}
	//下载完成
	@Override
	public final void onComplete(DownloadInfo task) {
		// For a Dialog download named config.xml in any letter case, task.extra is saved through
		// ConfigMd5Store whether or not the task notifies.
		if(DownloadType.fromTask(task) == DownloadType.Dialog){
			if(task.name.equalsIgnoreCase("config.xml")){
				Log.d("Default", "配置文件下载完毕");
				ConfigMd5Store.getInstance(this).saveMd5(task.extra);
			}
		}
		if(!task.notify){
			notifier.cancel(task.hashCode());
		}else{
			// Notifying Dialog downloads are handed to PackageRegistry to install from savePath
			// and their notification is removed; other types get a completion notification with
			// sound.
			if(DownloadType.fromTask(task) == DownloadType.Dialog){
				PackageRegistry.getInstance(this).install(task.savePath);
				notifier.cancel(task.hashCode());
			}else{
				String title = this.getString(R.string.notification_download_state_complete_title, task.name);
				notifier.notifyWithSound(task.hashCode(), title);
			}
		}
		
	}
	
	//下载失败
	@Override
	public final void onFailure(DownloadInfo task) {
		if(!task.notify){
			notifier.cancel(task.hashCode());
		}else{
			String title = this.getString(R.string.notification_download_state_error_title, task.name);
			notifier.notifyWithSound(task.hashCode(), title);
		}
		// The failed task is removed from the helper under its type, after its notification has
		// been updated.
		downloadHelper.deleteTask(task.taskId,DownloadType.fromTask(task));
	}
	//下载停止
	@Override
	public final void onPause(DownloadInfo task) {
		// Pausing always clears the task's notification, whatever its notify flag.
		notifier.cancel(task.hashCode());
	}
	
	@Override
	public final void onCancel(DownloadInfo task) {
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before anything else, so code reached from the following lines that reads
		// MyApplication.instance finds it set.
		instance = this;
		
		DeviceInfo deviceInfo = DeviceInfo.getInstance(this);
		deviceId =deviceInfo.getDeviceId();//设备唯一号
		imsi =deviceInfo.getSubscriberId();//sim卡唯一号
		// cert is the Base64 form of the device id's bytes in the platform default charset.
		cert = new String(Base64Encoder.encode(deviceId.getBytes()));//用于认证的cert参数
		versionCode = deviceInfo.getVersionCode();//版本号
		deviceModel = DeviceInfo.getModel();//设备型号
		channelId = getPackageName();//设置渠道号
		
		// Static singletons created earlier in the process are reused; otherwise they are created
		// here from the application context.
		if (SystemNotifier.instance == null) {
			SystemNotifier.instance = new SystemNotifier(getApplicationContext());
		}
		notifier = SystemNotifier.instance;
		Context context = MyApplication.instance;
		if (DownloadHelper.instance == null) {
			DownloadHelper.instance = new DownloadHelper(context.getApplicationContext());
		}
		downloadHelper = DownloadHelper.instance;
		// Registered once per onCreate; from then on, every task's callbacks arrive in the methods
		// above.
		downloadHelper.addListener(this);//添加每个下载任务都共有的下载监听事件
		
		// 初始化配置
		Config.getInstance(MyApplication.this);
		
	}
}
