package com.app.hubert.guide.model;

/** Stand-in for NewbieGuide's highlight options (see com.app.hubert.guide.NewbieGuide). */
public class HighlightOptions {
    public final RelativeGuide relativeGuide;

    HighlightOptions(RelativeGuide relativeGuide) {
        this.relativeGuide = relativeGuide;
    }

    public static class Builder {
        private RelativeGuide relativeGuide;

        public Builder setRelativeGuide(RelativeGuide relativeGuide) {
            this.relativeGuide = relativeGuide;
            return this;
        }

        public HighlightOptions build() {
            return new HighlightOptions(relativeGuide);
        }
    }
}
