/*
 * Holds a Regex, a CharSequence and an int. On invoke it passes all three unchanged to Regex.a and
 * returns the result, and the constructor only stores them.
 */
package kotlin.text;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    public final Regex b;
    public final CharSequence c;
    public final int e;

    public a_2(Regex b, CharSequence c, int e) {
        this.b = b;
        this.c = c;
        this.e = e;
    }

    @Override
    public final Object invoke() {
        CharSequence c = this.c;
        int e = this.e;
        return Regex.a(b, c, e);
    }
}
