/*
 * Stand-in for androidx.renderscript, which ships only with the Android build tools: the members
 * that BlurHelper and CollectionFragment use, with the blur done in Java.
 */
package androidx.renderscript;

import android.content.Context;

public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    /**
     * Nothing to release: the blur runs in Java.
     */
    public void destroy() {
    }
}
