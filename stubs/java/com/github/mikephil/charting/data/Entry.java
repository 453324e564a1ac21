// Stand-in for MPAndroidChart, which is not served here: a small replacement with only what the app uses.
package com.github.mikephil.charting.data;

public class Entry {

    private final float y;

    protected Entry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
