/*
 * Callback that receives a clicked item together with its position in the list.
 */
package com.miverex.awesomeradio.ui.component.listener;

public interface OnItemClickListener<X> {
    void onItemClick(X item, int position);
}
