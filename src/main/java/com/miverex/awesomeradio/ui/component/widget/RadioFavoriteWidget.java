/*
 * RadioWidget variant with its own layout and its own class; the base provider uses that class to
 * find this widget's instances, to pass 2 to playOrStop and to show only state whose stationType
 * is 2.
 */
package com.miverex.awesomeradio.ui.component.widget;

import com.miverex.awesomeradio.R;

public class RadioFavoriteWidget extends RadioWidget {

	@Override
	public int getLayout() {
		return R.layout.widget_radio_favorite;
	}

	@Override
	public Class getWidgetClass() {
		return RadioFavoriteWidget.class;
	}
}
