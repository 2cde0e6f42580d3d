// Stand-in for an R8-merged lambda class that was placed in the Kotlin stdlib's package (kotlin.text.e; the
// tree's kotlin/text/e.kt can't be compiled, only the stdlib may declare Kotlin code in package kotlin).
// Written in Java for that reason, with only the kind app code uses: BookEndVerticalViewHolder passes e(22)
// as the image-click callback, which accepts the clicked image's String and does nothing.
package kotlin.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class e implements Function1<String, Unit> {
    public final int b;

    public e(int b) {
        this.b = b;
    }

    @Override
    public Unit invoke(String input) {
        return Unit.INSTANCE;
    }
}
