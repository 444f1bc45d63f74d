/*
 * Shows the same settings list as ActSetting, with identical click routing for downloads, sharing
 * and feedback. The set-wallpaper row is drawn grey and disabled, and no services are started.
 * Rows are bound in onCreate, and LocaleChecker decides which optional rows appear.
 */
package co.jaldera.livewallpaper.ld347087;

import app.device2.PreviewExtractor;
import app.receiver.PackageRegistry;
import lib.common.core.share.ShareHelper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import co.jaldera.livewallpaper.ld347087.advice.ActAdvice;
import co.jaldera.livewallpaper.ld347087.config.LocaleChecker;
import co.jaldera.livewallpaper.ld347087.download2.DownloadDialog;

import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class ActSettingInWallPaper extends Activity implements View.OnClickListener {
	
	// 视图组件
		private View setWallpaperView;
		private View diyView ;
		private View weatherView;
		private View codeView;
		private View shareView;
		private View feedbackView;
		
		// 壁纸设置工具类
		private WallpaperSetter wallpaperSetter;


		// 条目绑定事件
		private void bindItem(View item, int titleResId, int detailResId){
			((TextView)item.findViewById(R.id.item_title)).setText(getString(titleResId));
			// A detailResId of zero or below, such as -1 for the share and feedback rows, keeps
			// the layout's own detail text.
			if(detailResId>0){
				((TextView)item.findViewById(R.id.item_detail)).setText(getString(detailResId));
			}
			// All rows report to this one listener, which separates them by view id in onClick.
			item.setOnClickListener(this);
		}
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.laybel_setwallpaper:
				wallpaperSetter.setLiveWallpaper();
				break;
			// The diy, weather and code rows fall through to one branch: launch the installed
			// companion package, or offer its APK through DownloadDialog.
			case R.id.laybel_download_diy:
			case R.id.laybel_download_weather:
			case R.id.laybel_download_code:
		
				if(PackageRegistry.getInstance(getApplicationContext()).isInstalled("co.jaldera.showshow")){
					PackageManager packageManager = getPackageManager();
					Intent it = packageManager.getLaunchIntentForPackage("co.jaldera.showshow");
					// setFlags clears any flags already on the launch intent before NEW_TASK and
					// REORDER_TO_FRONT are added.
					it.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);  
					it.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   
					startActivity(it);
				}else{
					// Reached only when the package is not installed; the dialog receives a
					// display name, a download URL and a save path.
					DownloadDialog dialog = new DownloadDialog(this, "星辰动态壁纸",
							"http://download.example/app/show/showapp.apk", "/sdcard/tmp/showshow.apk");
					dialog.show();
				}
				break;
			case R.id.laybel_share:
			
				// Only the share text and chooser title depend on the locale; both branches copy
				// the preview and start a chooser the same way.
				if(LocaleChecker.getInstance(ActSettingInWallPaper.this).isChineseLocale()){
					try {
						String displayName = "我在使用" +"\"" + AppName.APP_NAME + "\""
								+ "这款动态壁纸,"
								+ "效果非常炫酷啊！快和我加入到动态壁纸的行列中来吧！"
								+ "http://download.example/app/show/showapp.apk";
						// The file name shareImg given here must match the name used to build
						// previewPath below, or the shared Uri points elsewhere.
						PreviewExtractor.copyPreviewToFile(
								"shareImg", getApplicationContext());
						String previewPath = getFilesDir() + File.separator
								+ "shareImg";

						Intent intent = ShareHelper.create().createIntent(
								"分享" + AppName.APP_NAME + "壁纸", displayName,
								Uri.fromFile(new File(previewPath)));
						startActivity(Intent.createChooser(intent, "分享"
								+ AppName.APP_NAME + "壁纸"));
					} catch (Exception e) {
						// Failures are printed and the share is silently dropped.
						e.printStackTrace();
					}
				}else{
					try {
						String displayName = "I am using " +"\"" + AppName.APP_NAME + "\""
								+ " live wallpaper, "
								+ "its effects are really cool! Join me and try it! "
								+ "http://download.example/app/show/showapp.apk";
						PreviewExtractor.copyPreviewToFile(
								"shareImg", getApplicationContext());
						String previewPath = getFilesDir() + File.separator
								+ "shareImg";

						Intent intent = ShareHelper.create().createIntent(
								"share wallpaper " + AppName.APP_NAME, displayName,
								Uri.fromFile(new File(previewPath)));
						startActivity(Intent.createChooser(intent, "share wallpaper "
								+ AppName.APP_NAME));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				
				
				break;
			case R.id.laybel_feedback:
				// The feedback row is visible only for a Chinese locale, so this case is reached
				// only there.
				startActivity(new Intent(this, ActAdvice.class));
				break;
			default:
				break;
			}
		}
		

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main);
			((TextView)findViewById(R.id.txtTitlebar)).setText(AppName.APP_NAME);
			
			setWallpaperView = findViewById(R.id.laybel_setwallpaper);
			bindItem(setWallpaperView, R.string.ldwallpaper_label_title_setwallpaper, R.string.ldwallpaper_label_detail_setwallpaper);
			((TextView)setWallpaperView.findViewById(R.id.item_title)).setTextColor(Color.GRAY);
			// A disabled view does not deliver clicks, so the setwallpaper case in onClick is not
			// reached from this row even though bindItem attached the listener.
			setWallpaperView.setEnabled(false);
			
			
			diyView = findViewById(R.id.laybel_download_diy);
			// Hidden by default and shown again below only when the locale is Chinese.
			diyView.setVisibility(View.GONE);
			bindItem(diyView, R.string.ldwallpaper_label_title_diy, R.string.ldwallpaper_label_detail_diy);
			
			weatherView = findViewById(R.id.laybel_download_weather);
			weatherView.setVisibility(View.GONE);
			bindItem(weatherView, R.string.ldwallpaper_label_title_weather, R.string.ldwallpaper_label_detail_weather);
			
			codeView = findViewById(R.id.laybel_download_code);
			codeView.setVisibility(View.GONE);
			bindItem(codeView, R.string.ldwallpaper_label_title_code, R.string.ldwallpaper_label_detail_code);
			
			shareView = findViewById(R.id.laybel_share);
			// -1 leaves the share row without detail text.
			bindItem(shareView, R.string.ldwallpaper_label_title_share, -1);

			feedbackView = findViewById(R.id.laybel_feedback);
			feedbackView.setVisibility(View.GONE);
			bindItem(feedbackView, R.string.ldwallpaper_label_title_feedback, -1);
			
			if(LocaleChecker.getInstance(this).isChineseLocale()){
				diyView.setVisibility(View.VISIBLE);
				weatherView.setVisibility(View.VISIBLE);
				codeView.setVisibility(View.VISIBLE);
				feedbackView.setVisibility(View.VISIBLE);
			}
		
			// Kept for the setwallpaper case in onClick, which this screen's disabled row does not
			// trigger.
			wallpaperSetter = new WallpaperSetter(this);
		}
		
		@Override
		public void onPause() {
			super.onPause();
			// Paired with onResume so the analytics agent can time this screen.
			MobclickAgent.onPause(this);
		}
		@Override
		public void onResume() {
			super.onResume();
			MobclickAgent.onResume(this);
		}

}
