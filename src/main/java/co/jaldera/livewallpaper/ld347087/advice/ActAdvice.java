/*
 * Feedback screen that collects a suggestion and a contact, checks that both are non-empty, and
 * hands them to an AdviceSubmitter. The submitter reports back through the AdviceListener
 * callbacks implemented here. Those callbacks post DisableSubmitTask or EnableSubmitTask to the UI
 * thread, which grey out or restore the submit button and show a toast. Each click greys the
 * button, and it stays greyed until a failed check or a listener callback turns it back on.
 * Leaving the screen, by finish or by the back key, plays a slide transition.
 */
package co.jaldera.livewallpaper.ld347087.advice;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import co.jaldera.livewallpaper.ld347087.R;

public class ActAdvice extends org.andengine.e.a.a_2  implements View.OnClickListener,  AdviceListener{

	private EditText suggestionInput = null;
	private EditText contactInput = null;
	
	/**
	 * Package-private so DisableSubmitTask and EnableSubmitTask can change its state from their
	 * run methods.
	 */
	Button submitButton = null;
	
	/**
	 * Created in onCreate with this activity as both host and listener, so its activity field is
	 * this same activity.
	 */
	AdviceSubmitter submitter;
	
	/**
	 * Posted through runOnUiThread, as in the two methods below, so these callbacks can touch
	 * views from whatever thread the submitter calls them on.
	 */
	@Override
	public final void onSubmitStart() {
		runOnUiThread(new DisableSubmitTask(this));
	}

	@Override
	public final void onSubmitDone() {
		// Success re-enables the button and shows the act_advice_msg text; the response handler
		// then finishes the activity.
		runOnUiThread(new EnableSubmitTask(this, R.string.act_advice_msg));
	}

	@Override
	public final void onSubmitFailed(int messageResId) {
		// messageResId is a string resource, e.g. act_advice_nointernet from the submitter or
		// act_advice_fail from the response handler.
		runOnUiThread(new EnableSubmitTask(this, messageResId));
	}
	
	@Override
	public void finish(){
		super.finish();
		// Applied right after super.finish() so this slide pair replaces the default closing
		// animation.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_advice_btn:
			String suggestion = suggestionInput.getText().toString();
			String contact = contactInput.getText().toString();
			
			//禁止按钮
			submitButton.setClickable(false);
			// The button is disabled before the inputs are checked, so each early-out branch below
			// must re-enable it, or it stays grey after an empty input.
			submitButton.setTextColor(Color.GRAY);
			
			if (suggestion == null || suggestion.length() == 0) { // 如果留言内容为空不提交
				Toast.makeText(this, getString(R.string.act_advice_noleavemsg), Toast.LENGTH_SHORT).show();
				submitButton.setClickable(true);
				submitButton.setTextColor(Color.BLACK);
			} else if (contact == null || contact.length() == 0) {
				// contact is empty
				Toast.makeText(this, getString(R.string.act_advice_nocontact), Toast.LENGTH_SHORT).show();
				submitButton.setClickable(true);
				submitButton.setTextColor(Color.BLACK);
			} else {
				// On this path the button stays disabled; the submitter's listener callbacks are
				// what turn it back on.
				submitter.submit(suggestion, contact);
			}
			break;
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Built before setContentView because its constructor only stores references and fetches a
		// DeviceInfo, and touches no views.
		submitter=new AdviceSubmitter(this,this);
		
		this.setContentView(R.layout.act_advice);
		
		TextView txtTitle = (TextView) findViewById(R.id.txtTitlebar);
		txtTitle.setText("意见及反馈");
		txtTitle.setTextColor(Color.parseColor("#ffffff"));

		// View lookups must follow setContentView, since findViewById searches the layout just
		// set.
		submitButton = (Button) findViewById(R.id.act_advice_btn);
		submitButton.setOnClickListener(this);

		suggestionInput = (EditText) findViewById(R.id.act_advice_suggestion);
		contactInput = (EditText) findViewById(R.id.act_advice_contact);
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// submitter.activity is this activity, so this is finish() plus the slide transition;
			// the key event is still passed on to super afterwards.
			submitter.activity.finish();
			submitter.activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		}
		return super.onKeyDown(keyCode, event);
	}

	
    
}
