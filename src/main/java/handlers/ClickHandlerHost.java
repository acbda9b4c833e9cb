package handlers;

import android.view.View;

/**
 * A binding that handles its views' clicks, each by the id of its callback.
 */
public interface ClickHandlerHost {
    void _internalCallbackOnClick(int sourceId, View view);
}
