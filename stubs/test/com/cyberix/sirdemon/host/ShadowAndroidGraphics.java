// Stand-in for EGL: libGDX asks EGL through JNI whether OpenGL ES 2.0 is there, and no EGL exists
// here, so this Robolectric shadow answers yes.
package com.cyberix.sirdemon.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
