/*
 * Callback that receives a long-pressed item together with its position in the list.
 */
package com.miverex.awesomeradio.ui.component.listener;

public interface OnItemLongClickListener<X> {
    void onItemLongClick(X item, int position);
}
