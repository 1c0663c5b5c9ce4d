/*
 * Stand-in for androidx.renderscript (see RenderScript): a blur of the input allocation, done as a
 * box blur across, then down, in Java.
 */
package androidx.renderscript;

public class ScriptIntrinsicBlur {
    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void forEach(Allocation output) {
        int r = Math.max(1, Math.round(radius));
        int[] across = new int[input.pixels.length];
        blur(input.pixels, across, input.width, input.height, 1, input.width, r);
        blur(across, output.pixels, input.height, input.width, input.width, 1, r);
    }

    /**
     * Averages each pixel with its r neighbours on either side along one direction: lines of
     * length pixels, step apart within a line and lineStep apart from line to line.
     */
    private static void blur(int[] in, int[] out, int length, int lines, int step, int lineStep, int r) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int from = Math.max(0, i - r);
                int to = Math.min(length - 1, i + r);
                int a = 0, red = 0, green = 0, blue = 0;
                for (int j = from; j <= to; j++) {
                    int pixel = in[start + j * step];
                    a += pixel >>> 24;
                    red += (pixel >> 16) & 0xff;
                    green += (pixel >> 8) & 0xff;
                    blue += pixel & 0xff;
                }
                int n = to - from + 1;
                out[start + i * step] = (a / n) << 24 | (red / n) << 16 | (green / n) << 8 | (blue / n);
            }
        }
    }
}
