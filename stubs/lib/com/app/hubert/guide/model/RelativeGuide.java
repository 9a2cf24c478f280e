package com.app.hubert.guide.model;

/**
 * Stand-in for NewbieGuide's relative guide (see com.app.hubert.guide.NewbieGuide): a layout shown
 * above (Gravity.TOP) or below its highlighted view.
 */
public class RelativeGuide {
    public final int layout;
    public final int gravity;

    public RelativeGuide(int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity;
    }
}
