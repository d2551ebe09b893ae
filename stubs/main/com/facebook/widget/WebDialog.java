// Stand-in for the Facebook SDK's feed dialog: no Facebook service is rebuilt. A plain dialog shows
// the story with Post and Cancel; Post completes with a new post id, Cancel with none, and closing
// it otherwise reports a cancelled operation.
package com.facebook.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

import java.util.UUID;

public class WebDialog {

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    private final AlertDialog dialog;

    private WebDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class FeedDialogBuilder {
        private final Context context;
        private final Bundle params;
        private OnCompleteListener listener;

        /**
         * The session is ignored, unlike the SDK, which uses its access token for the feed dialog.
         */
        public FeedDialogBuilder(Context context, Session session, Bundle params) {
            this.context = context;
            this.params = params;
        }

        public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        public WebDialog build() {
            String story = params.getString("caption") + "\n" + params.getString("description") + "\n"
                    + params.getString("link");
            AlertDialog dialog = new AlertDialog.Builder(context).setTitle(params.getString("name")).setMessage(story)
                    .setPositiveButton("Post", new DialogInterface.OnClickListener() {
                        // Post reports a random post id and publishes nothing, where the SDK's
                        // dialog posts the story to Facebook.
                        public void onClick(DialogInterface d, int which) {
                            Bundle values = new Bundle();
                            values.putString("post_id", UUID.randomUUID().toString());
                            listener.onComplete(values, null);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface d, int which) {
                            listener.onComplete(new Bundle(), null);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface d) {
                            listener.onComplete(null, new FacebookOperationCanceledException("closed"));
                        }
                    }).create();
            return new WebDialog(dialog);
        }
    }
}
