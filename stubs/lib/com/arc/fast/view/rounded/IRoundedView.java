package com.arc.fast.view.rounded;

/** Stand-in for arc-fast's rounded-view interface (see RoundedImageView): a view with a radius. */
public interface IRoundedView {
    Config get_config();

    class Config {
        public float radius;
    }
}
