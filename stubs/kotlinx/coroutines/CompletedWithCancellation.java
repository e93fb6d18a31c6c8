// Stand-in for kotlinx.coroutines' internal CompletedWithCancellation: a result with the handler to run if it is cancelled.
package kotlinx.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CompletedWithCancellation {

    public final Object result;
    public final Function1<Throwable, Unit> onCancellation;

    public CompletedWithCancellation(Object result, Function1<Throwable, Unit> onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
