/*
 * Forwards each click to a ClickHandler together with the int fixed at construction, letting one
 * handler serve several listeners and tell them apart.
 */
package app.ui.listener;

import android.view.View;

public final class ClickListener  implements View.OnClickListener {

    public final ClickHandler handler;
    /**
     * Passed as the first argument of handleClick; ItemCardBinding creates its listener with 1.
     */
    public final int position;

    public interface ClickHandler {
        void handleClick(int id, View view);
    }
    public ClickListener(ClickHandler handler, int position) {

        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.handler.handleClick(this.position, view);
    }
}
