/*
 * Feedback request whose whole URL is built once, in the constructor. It takes the application's
 * common request parameters, adds the URL-encoded content and contact, and lets DefaultFormatter
 * append them to the feedback endpoint. getUrl only logs and returns that stored string.
 */
package co.jaldera.livewallpaper.ld347087.advice;

import app.device2.DefaultFormatter;
import app.download2.UrlStringLoader;

import android.content.Context;
import android.util.Log;

import co.jaldera.livewallpaper.ld347087.MyApplication;

import java.net.URLEncoder;
import java.util.HashMap;

public final class FeedbackRequest extends UrlStringLoader {

	String result = null;
	
	protected FeedbackRequest(Context context, String content, String contact) {
		super(context);
		HashMap params = ((MyApplication)context.getApplicationContext()).getRequestParams();
        // Encoded before being added so spaces, ampersands or Chinese text in the message keep the
        // query string well formed.
        params.put("content", URLEncoder.encode(content));
        params.put("contact", URLEncoder.encode(contact));
        result = DefaultFormatter.getInstance().appendParams("http://api.wallpaper-service.example/wallpaper/feedback", params);
        
	}
    
	@Override
	public final String getUrl() {
		Log.i("feedback_debug", result);
		return result;
	}

}
