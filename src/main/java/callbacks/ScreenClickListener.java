/*
 * Click handler for the feedback screen's send button. It reads and trims the activity's editText
 * and shows a toast when the text is empty. Otherwise it builds an ACTION_SEND email intent with a
 * subject and the text, and shows it through a chooser.
 */
package callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.activities.ScreenDrawingFeedsBacksActivitys;

/**
 * The feedback screen's send: hands the typed text on as the app's feedback; an empty field only
 * gets a message.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int variant;
    public final ScreenDrawingFeedsBacksActivitys activity;

    public ScreenClickListener(int variant, ScreenDrawingFeedsBacksActivitys activity) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Trimming first makes whitespace-only input count as empty; for example, "  " becomes ""
        // and only the toast is shown.
        String text = activity.editText.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(activity, "Please write your feedback first", Toast.LENGTH_SHORT).show();
            return;
        }
        // The message/rfc822 type asks for apps that handle email messages; the subject is a
        // string resource followed by " Feedback".
        Intent intent = new Intent(Intent.ACTION_SEND).setType("message/rfc822")
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(2131886112) + " Feedback")
                .putExtra(Intent.EXTRA_TEXT, text);
        // createChooser shows the app picker on every send rather than using a default app.
        activity.startActivity(Intent.createChooser(intent, "Send feedback"));
    }
}
