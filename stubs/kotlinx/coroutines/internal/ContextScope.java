// Stand-in for kotlinx.coroutines' internal ContextScope: a scope over a coroutine context.
package kotlinx.coroutines.internal;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public class ContextScope implements CoroutineScope {

    public final CoroutineContext coroutineContext;

    public ContextScope(CoroutineContext context) {
        this.coroutineContext = context;
    }
}
