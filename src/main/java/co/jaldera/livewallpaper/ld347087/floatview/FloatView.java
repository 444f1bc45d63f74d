/*
 * Floating overlay view built from an inflated layout that holds an open button.
 * FloatTouchListener handles touches for both this view and that button, and moves the window by
 * changing layoutParams and passing them to windowManager. Each instance built becomes the static
 * current one that getinstance returns.
 */
package co.jaldera.livewallpaper.ld347087.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.jaldera.livewallpaper.ld347087.MyApplication;
import co.jaldera.livewallpaper.ld347087.R;

public final class FloatView extends LinearLayout{
	
	public static FloatView current;
	public FloatView(Context context) {
		super(context);
		
        setOrientation(VERTICAL);
		View contentView =  LayoutInflater.from(context).inflate(R.layout.floatview, null);
		openButton = (ImageView)contentView.findViewById(R.id.btn_ldxx_open);
		// touchListener is already set here, because field initializers run after super() and
		// before the rest of the constructor body.
		openButton.setOnTouchListener(touchListener);
		this.addView(contentView);
        this.setOnTouchListener(touchListener);
        
        current =this;
	}
	
    WindowManager windowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    /**
     * This object is changed on every drag and snap and passed to updateViewLayout.
     */
    WindowManager.LayoutParams layoutParams = MyApplication.instance.getLayoutParams();
    OnTouchListener touchListener = new FloatTouchListener(this);
    
    float downRawX, downRawY, rawX, rawY;
    float offsetX, offsetY;
    OnClickListener clickListener;
    private ViewFlags flags = new ViewFlags();
    ImageView openButton;
    
    public static FloatView getinstance(){
    	return current;
    }
    
    @Override
    public final void setOnClickListener(OnClickListener l) {
    	// Kept here instead of being passed to View, so the listener fires only through
    	// FloatTouchListener's tap test.
    	clickListener = l;
    }
}
