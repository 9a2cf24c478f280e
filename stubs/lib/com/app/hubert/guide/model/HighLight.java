package com.app.hubert.guide.model;

import android.view.View;

/** Stand-in for NewbieGuide's highlight (see com.app.hubert.guide.NewbieGuide). */
public class HighLight {
    public enum Shape { ROUND_RECTANGLE }

    public final View view;
    public final RelativeGuide relativeGuide;

    HighLight(View view, RelativeGuide relativeGuide) {
        this.view = view;
        this.relativeGuide = relativeGuide;
    }
}
