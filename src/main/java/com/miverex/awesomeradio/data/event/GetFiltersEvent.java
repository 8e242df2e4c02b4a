/*
 * Empty signal posted once MainPresenter has stored inputFilters.
 */
package com.miverex.awesomeradio.data.event;

public class GetFiltersEvent {

}
