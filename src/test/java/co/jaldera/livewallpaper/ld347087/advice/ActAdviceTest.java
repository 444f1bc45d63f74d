package co.jaldera.livewallpaper.ld347087.advice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import co.jaldera.livewallpaper.ld347087.AppTest;
import co.jaldera.livewallpaper.ld347087.R;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Feedback, sent to the replacement server. */
public class ActAdviceTest extends AppTest {

    /**
     * Opens the feedback screen, fills both fields and presses send. The activity is returned so
     * the caller can check whether it closed.
     */
    private ActAdvice open(String suggestion, String contact) {
        ActAdvice activity = Robolectric.buildActivity(ActAdvice.class).setup().get();
        ((EditText) activity.findViewById(R.id.act_advice_suggestion)).setText(suggestion);
        ((EditText) activity.findViewById(R.id.act_advice_contact)).setText(contact);
        activity.findViewById(R.id.act_advice_btn).performClick();
        return activity;
    }

    @Test
    public void feedbackIsSentWithAppParamsThenThanksAndCloses() throws Exception {
        serve(new File(app().getCacheDir(), "site"));
        ActAdvice activity = open("More stars, please & thanks", "me@example.org");
        // Sending runs off the main thread, so the server's record is read only after the
        // downloads settle.
        awaitDownloads();
        assertEquals(1, server.feedback.size());
        Map<String, String> sent = server.feedback.get(0);
        // The text arrives with its ampersand intact, so the GET's query values are encoded before
        // sending.
        assertEquals("More stars, please & thanks", sent.get("content"));
        assertEquals("me@example.org", sent.get("contact"));
        assertEquals(app().getPackageName(), sent.get("cid"));
        assertEquals("1", sent.get("version"));
        assertTrue(server.requests.get(0).startsWith("GET http://api.wallpaper-service.example/wallpaper/feedback?"));
        assertEquals(app().getString(R.string.act_advice_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingTextNetworkOrAnswerToastsAndLetsTheUserRetry() throws Exception {
        serve(new File(app().getCacheDir(), "site"));
        // With an empty suggestion the user gets a toast and the screen stays open. This is
        // checked before the contact.
        assertFalse(open("", "me@example.org").isFinishing());
        assertEquals(app().getString(R.string.act_advice_noleavemsg), ShadowToast.getTextOfLatestToast());
        open("Nice", "");
        assertEquals(app().getString(R.string.act_advice_nocontact), ShadowToast.getTextOfLatestToast());
        // With no network the request is never made and the button stays clickable, so the user
        // can retry.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActAdvice offline = open("Nice", "me@example.org");
        assertEquals(app().getString(R.string.act_advice_nointernet), ShadowToast.getTextOfLatestToast());
        assertTrue(offline.submitButton.isClickable());
        awaitDownloads();
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void unansweredFeedbackToastsFailureAndLetsTheUserRetry() throws Exception {
        // The server is stopped right after it starts, so the request gets no answer.
        serve(new File(app().getCacheDir(), "site")).stop();
        ActAdvice activity = open("Nice", "me@example.org");
        awaitDownloads();
        assertEquals(app().getString(R.string.act_advice_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.submitButton.isClickable());
        assertFalse(activity.isFinishing());
    }
}
