/*
 * Stand-in for androidx.renderscript (see RenderScript): the pixel format of an allocation. Only
 * 8-bit RGBA exists here.
 */
package androidx.renderscript;

public class Element {

    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
