/*
 * Moves a floating overlay window by touch. Dragging moves the window, releasing snaps it to the
 * nearer side of the screen, and a release close to the press point counts as a tap. One instance
 * serves both the FloatView and its open button, told apart by the view argument. All drag state
 * lives in FloatView fields. A tap on the open button launches another app if it is installed and
 * otherwise offers to download it.
 */
package co.jaldera.livewallpaper.ld347087.floatview;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.receiver.PackageRegistry;

import co.jaldera.livewallpaper.ld347087.MyApplication;
import co.jaldera.livewallpaper.ld347087.R;
import co.jaldera.livewallpaper.ld347087.download2.ConfirmDialog;

final class FloatTouchListener implements View.OnTouchListener {
	final FloatView view;

	FloatTouchListener(FloatView view) {
		this.view = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		Rect rect = new Rect();
		view.getWindowVisibleDisplayFrame(rect);
		// rect.top is the top of the visible display frame; it is subtracted from raw Y so the
		// value matches the y used in layoutParams.
		int statusBarHeight = rect.top;

		view.rawX = event.getRawX();
		view.rawY = event.getRawY() - statusBarHeight;
		
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // These offsets are the touch point inside the touched view, kept so the window
                // does not jump under the finger; the press position is saved for the tap test.
                view.offsetX = event.getX();
                view.offsetY = event.getY();
                view.downRawX = view.rawX;
                view.downRawY = view.rawY;
                break;
            case MotionEvent.ACTION_UP:
                // 松手后吸附到屏幕左边或右边
                int w = view.windowManager.getDefaultDisplay().getWidth();
                // Compares the window's left edge with the screen midpoint. For a width of 1080,
                // rawX 700 and offsetX 50, 650 is greater than 540, so x becomes 1080 minus the
                // view width and the window sits flush right. Otherwise x is 0. y keeps the last
                // drag position.
                int middleX = w / 2;
                if (view.rawX - view.offsetX > middleX) {
                	view.layoutParams.x = middleX * 2 - view.getWidth();
                	view.layoutParams.y = (int) (view.rawY - view.offsetY);
                	view.windowManager.updateViewLayout(view, view.layoutParams);
                } else {
                	view.layoutParams.x = 0;
                	view.layoutParams.y = (int) (view.rawY - view.offsetY);
                	view.windowManager.updateViewLayout(view, view.layoutParams);
                }

                view.offsetX = view.offsetY = 0;

                // Tap test: less than 10 px of travel on both axes since ACTION_DOWN. A press at
                // (100,200) and a release at (106,195) is a tap, even though the window also
                // snapped.
                if (Math.abs(view.rawX - view.downRawX) < 10.0f && Math.abs(view.rawY - view.downRawY) < 10.0f) {
                    // The listener stored by FloatView.setOnClickListener is called here, since
                    // this listener consumes every event and normal View clicks never fire.
                    if (view.clickListener != null) {
                    	view.clickListener.onClick(view);
                    }

                    if(v==view.openButton){
	                	if (PackageRegistry.getInstance(MyApplication.instance).isInstalled("co.jaldera.showshow")) {
							Toast.makeText(view.getContext(), "正在打开秀秀", Toast.LENGTH_SHORT).show();
							PackageManager packageManager = MyApplication.instance.getPackageManager();
							// The launch intent is started from the application context, which
							// needs FLAG_ACTIVITY_NEW_TASK.
							Intent intent = packageManager.getLaunchIntentForPackage("co.jaldera.showshow");
							intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
							MyApplication.instance.startActivity(intent);
	                	}else{
	                		String msg = MyApplication.instance.getString(R.string.dialog_content);
	                        // The dialog uses the application context, not an activity, so its
	                        // window is typed as a system alert to show over other apps;
	                        // confirming opens the download dialog.
	                        ConfirmDialog dialog = new ConfirmDialog(MyApplication.instance,msg);
	                        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
	                        dialog.setListener(new UpdatePromptListener(view));
	                        dialog.show();
	                	}
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Follows the finger: the window position is the raw touch position minus the grab
                // offset.
                view.layoutParams.x = (int) (view.rawX - view.offsetX);
                view.layoutParams.y = (int) (view.rawY - view.offsetY);
                view.windowManager.updateViewLayout(view, view.layoutParams);
                break;
        }
        // Returning true consumes every event, so this listener receives the whole gesture from
        // down to up.
        return true;
	}
}
