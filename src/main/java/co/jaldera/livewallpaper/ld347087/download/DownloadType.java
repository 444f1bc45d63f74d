/*
 * Kinds of download task, stored in DownloadInfo.type by ordinal, so the order of the constants
 * must stay fixed.
 */
package co.jaldera.livewallpaper.ld347087.download;

import app.download.DownloadInfo;

public enum DownloadType {
	Apk,Dialog;
	
	/**
	 * Values it does not know fall back to Apk: 1 gives Dialog, 7 gives Apk.
	 */
	public static DownloadType fromTask(DownloadInfo task){
		DownloadType type = Apk;
		if(task.type == Apk.ordinal()){
			type = Apk;
		}else if(task.type == Dialog.ordinal()){
			type = Dialog;
		}
		return type;
	}
	

}
