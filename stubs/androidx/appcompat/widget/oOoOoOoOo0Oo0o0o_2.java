// Stand-in for an AppCompat widget's posted action: counts the times it ran.
package androidx.appcompat.widget;

public class oOoOoOoOo0Oo0o0o_2 {

    public int runs;

    public void oOoOoOoOoOoOoO0o() {
        runs++;
    }
}
