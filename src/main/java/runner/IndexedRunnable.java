package runner;

import android.view.View;

import dialog.GridDialog;

/** Acts on item index of target once its list has laid out; kind picks the action. */
public class IndexedRunnable implements Runnable {

    private final Object target;
    private final int index;
    private final int kind;

    public IndexedRunnable(Object target, int index, int kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 2) return;
        View cell = ((GridDialog) target).binding.grid.getChildAt(index);
        if (cell != null) cell.requestFocus();
    }
}
