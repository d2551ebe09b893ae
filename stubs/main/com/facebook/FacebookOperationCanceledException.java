// Stand-in for the Facebook SDK's FacebookOperationCanceledException: no Facebook service is
// rebuilt.
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {
    public FacebookOperationCanceledException(String message) {
        super(message);
    }
}
