// Stand-in for the Facebook SDK's native share dialog: no Facebook service is rebuilt. It can
// only be presented when the Facebook app is installed, and it starts that app's share screen for
// a result.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class FacebookDialog {
    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    public static final String EXTRA_COMPLETION_GESTURE = "completionGesture";
    public static final String EXTRA_DID_COMPLETE = "didComplete";
    private static final int REQUEST_CODE = 64207;

    public enum ShareDialogFeature {
        SHARE_DIALOG
    }

    public interface Callback {
        void onError(PendingCall pendingCall, Exception error, Bundle data);

        void onComplete(PendingCall pendingCall, Bundle data);
    }

    public static class PendingCall {
        private final int requestCode;

        PendingCall(int requestCode) {
            this.requestCode = requestCode;
        }

        public int getRequestCode() {
            return requestCode;
        }
    }

    private final Activity activity;
    private final String link;

    private FacebookDialog(Activity activity, String link) {
        this.activity = activity;
        this.link = link;
    }

    /**
     * Only checks that the Facebook package is installed and ignores the features, whereas the SDK
     * also checks that the installed app supports them.
     */
    public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
        try {
            context.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getNativeDialogCompletionGesture(Bundle result) {
        return result.getString(EXTRA_COMPLETION_GESTURE);
    }

    public static boolean getNativeDialogDidComplete(Bundle result) {
        return result.getBoolean(EXTRA_DID_COMPLETE);
    }

    /**
     * Starts a plain text share intent rather than the SDK's native dialog protocol.
     */
    public PendingCall present() {
        Intent share = new Intent(Intent.ACTION_SEND).setPackage(FACEBOOK_PACKAGE).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, link);
        activity.startActivityForResult(share, REQUEST_CODE);
        return new PendingCall(REQUEST_CODE);
    }

    public static class ShareDialogBuilder {
        private final Activity activity;
        private String link;

        public ShareDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public ShareDialogBuilder setLink(String link) {
            this.link = link;
            return this;
        }

        public FacebookDialog build() {
            return new FacebookDialog(activity, link);
        }
    }
}
