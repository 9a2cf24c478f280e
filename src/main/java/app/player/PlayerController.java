/*
 * Video controller subclass that reports a layout id of 0 and returns false from showNetWarning,
 * leaving all other behaviour to BaseVideoController.
 */
package app.player;

import android.content.Context;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class PlayerController extends BaseVideoController {

    public PlayerController(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }
}
