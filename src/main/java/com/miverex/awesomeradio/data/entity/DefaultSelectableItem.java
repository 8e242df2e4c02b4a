package com.miverex.awesomeradio.data.entity;

/**
 * Selectable item that may have sub-items.
 */
public interface DefaultSelectableItem<T> {

    int getId();

    /**
     * Continent and Genre return null here; Country returns its image.
     */
    String getIcon();

    String getName();

    boolean hasSubs();

    T getSubs();
}
