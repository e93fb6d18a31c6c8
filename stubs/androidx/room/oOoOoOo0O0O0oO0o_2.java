// Stand-in for Room's multi-instance invalidation client: its tracker and its observer.
package androidx.room;

public class oOoOoOo0O0O0oO0o_2 {

    public oOoOoOo0oOo0o0oO_2 oOo0oOo0Oo0oO0Oo;
    public oOoOoOo0oOo0o0oO_2.oOoOoOo0oOo0o0oO_3 oOoO0o0oOo0oO0Oo;

    public oOoOoOo0O0O0oO0o_2(oOoOoOo0oOo0o0oO_2 tracker, oOoOoOo0oOo0o0oO_2.oOoOoOo0oOo0o0oO_3 observer) {
        oOo0oOo0Oo0oO0Oo = tracker;
        oOoO0o0oOo0oO0Oo = observer;
    }
}
