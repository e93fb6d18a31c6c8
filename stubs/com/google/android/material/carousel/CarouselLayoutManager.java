// Stand-in for Material's carousel layout manager: no carousel here, it counts its posted refreshes.
package com.google.android.material.carousel;

public class CarouselLayoutManager {

    public int refreshes;

    public void refreshKeylineState() {
        refreshes++;
    }
}
