package handlers;

import android.view.View;

/**
 * A binding's click callback: hands a click on to its host under the callback's id.
 */
public final class ClickCallback implements View.OnClickListener {
    public final int sourceId;
    public final int variant;
    public final ClickHandlerHost host;

    public ClickCallback(int sourceId, int variant, ClickHandlerHost host) {
        this.sourceId = sourceId;
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        host._internalCallbackOnClick(sourceId, view);
    }
}
