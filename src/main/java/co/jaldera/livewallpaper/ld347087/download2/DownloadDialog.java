package co.jaldera.livewallpaper.ld347087.download2;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.device2.ByteUnit;
import app.device2.DefaultFormatter;
import app.device2.Formatter;
import app.download.DownloadInfo;
import app.download.DownloadState;
import co.jaldera.livewallpaper.ld347087.MyApplication;
import co.jaldera.livewallpaper.ld347087.R;
import co.jaldera.livewallpaper.ld347087.download.DownloadHelper;
import co.jaldera.livewallpaper.ld347087.download.DownloadType;

/**
 * <p>一种基于<b>对话框</b>的，简单下载控件。<p/>
 */
public final class DownloadDialog extends Dialog implements app.download2.DownloadListener, View.OnClickListener {
	// 布局控件
	TextView sizeText;
	TextView percentText;
	ProgressBar progressBar;
	Button actionButton;
	
	// 下载任务项：文件名、id标识、下载url、保存地址
	final long taskId;
	final String fileName, downloadUrl, savePath;
	final Context context;
	
	// 下载监听接口
	DownloadListener listener = DownloadListener.DEFAULT;
	
	// 其他工具类
	private final Handler handler;
	private final Formatter sizeFormatter;
	final DownloadHelper downloadHelper;
	
	// 返回键按下次数
	private int backPressCount = 0;
	
	// 下载控件
	private Button hideButton;
	final boolean cancelable;
	
	public DownloadDialog(Context context, String fileName, String downloadUrl, String savePath) {
		super(context, R.style.DialogPanel);
		
		setContentView(R.layout.dialog_download);
		setCancelable(cancelable = false);
		
		// 窗口任务项相关
		taskId = fileName.hashCode();
		this.fileName = fileName;
		this.downloadUrl = downloadUrl;
		this.context = context;
		this.savePath = savePath;
		
		// 额外的工具对象
		handler = new Handler(context.getMainLooper());
		downloadHelper = MyApplication.instance.getDownloadHelper();
		sizeFormatter = DefaultFormatter.getInstance();
		
		// 控件
		((TextView)findViewById(R.id.txt_title)).setText(this.context.getString(R.string.dialog_download_titleTemplate, fileName));
		sizeText = (TextView)findViewById(R.id.txt_size);
		sizeText.setText("");
		percentText = (TextView)findViewById(R.id.txt_percentage);
		percentText.setText("");
		progressBar = (ProgressBar)findViewById(R.id.progressbar_download);
		actionButton = (Button)findViewById(R.id.btn_download);
		actionButton.setOnClickListener(this);
		hideButton = (Button)findViewById(R.id.btn_hide);
		hideButton.setOnClickListener(this);
	}
	
	/** 下载任务结束，停止一切动作*/
	final void finishDownload() {
		handler.post(new FinishDownloadTask(this));
	}
	
	/** 根据当前进度刷新控件*/
	private void updateProgress(String sizeTxt, int percent) {
		handler.post(new ProgressUpdateTask(this, sizeTxt, percent));
	}
	
	/** 设置下载事件监听器*/
	public final void setListener(DownloadListener listener) {
		if (null != listener) {
			this.listener = listener; 
		}
	}
	
	// 处理下载事件  -->  接口实现
	@Override
	public final void onStart(DownloadInfo info) {
		if (info.taskId == taskId && DownloadType.fromTask(info) == DownloadType.Dialog) {
			int percent = (int)(info.totalSize != 0 ? info.currentSize*100/ info.totalSize : 0);
			updateProgress(sizeFormatter.formatSize(info.currentSize, ByteUnit.MB) + "MB", percent);
		}
	}
	
	// 处理下载事件  -->  接口实现
	@Override
	public final void onProgress(DownloadInfo info) {
		if (info.taskId == taskId && DownloadType.fromTask(info) == DownloadType.Dialog) {
			int percent = (int)(info.totalSize != 0 ? info.currentSize*100/ info.totalSize : 0);
			updateProgress(sizeFormatter.formatSize(info.currentSize, ByteUnit.MB) + "MB", percent);
		}
	}
	
	// 处理下载事件  -->  接口实现
	@Override
	public final void onComplete(DownloadInfo info) {
		if (info.taskId == taskId && DownloadType.fromTask(info) == DownloadType.Dialog) {
			finishDownload();
		}
	}

	// 解绑下载事件监听器
	@Override
	public final void dismiss() {
		super.dismiss();
		downloadHelper.downloadManager.removeListener(this);
	}
	
	// 取消事件无需处理
	@Override
	public final void onCancel(DownloadInfo info) {
	}

	// 处理下载事件  -->  接口实现
	@Override
	public final void onFailure(DownloadInfo info) {
		if (info.taskId == taskId && DownloadType.fromTask(info) == DownloadType.Dialog) {
			// 捕捉Network异常
			handler.post(new NetworkErrorTask(this));
		}
	}
	
	// 处理下载事件  -->  接口实现
	@Override
	public final void onPause(DownloadInfo info) {
		if (info.taskId == taskId && DownloadType.fromTask(info) == DownloadType.Dialog) {
			handler.post(new PauseButtonTask(this));
		}
	}
	
	// 控件触发的事件
	@Override
	public final void onClick(View view) {
		if (view == actionButton) {
			String actionState = actionButton.getText().toString();
			// 判断当前状态
			if (actionState.equalsIgnoreCase(context.getString(R.string.dialog_download_downBtn_state_downloading))) {
				actionButton.setText(R.string.dialog_download_downBtn_state_operating);
				downloadHelper.downloadManager.pauseTask(taskId, DownloadType.Dialog.ordinal());
			} else if (actionState.equalsIgnoreCase(context.getString(R.string.dialog_download_downBtn_state_pause))) {
				actionButton.setText(R.string.dialog_download_downBtn_state_operating);
				downloadHelper.resumeTask(taskId, DownloadType.Dialog);
			}
		} else if (view == hideButton) {
			dismiss();
			DownloadInfo info = downloadHelper.queryTask(taskId, DownloadType.Dialog);
			if (null != info) { info.notify = true; }
		}
	}
	
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode){
		case KeyEvent.KEYCODE_BACK:
			backPressCount ++;
			if(backPressCount < 2){
				Toast.makeText(context, "再按一次，将停止下载...", Toast.LENGTH_SHORT).show();
			}else{
				downloadHelper.deleteTask(taskId, DownloadType.Dialog);
				handler.post(new InterruptErrorTask(this));
			}
			return true;
		case KeyEvent.KEYCODE_SEARCH:
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	public final void show() {
		boolean result = false;
		if (null != downloadHelper.queryTask(taskId, DownloadType.Dialog)
				&& downloadHelper.queryTask(taskId, DownloadType.Dialog).state != DownloadState.Error) {
			result = true;
		}
		if (result || !cancelable){
			super.show();
		}
		downloadHelper.addListener(this);
		new Thread(new StartDownloadTask(this)).start();
	}
}
