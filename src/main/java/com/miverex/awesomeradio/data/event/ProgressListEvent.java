package com.miverex.awesomeradio.data.event;

/**
 * Groups marker classes. The event type alone tells a list to show or hide its progress bar.
 */
public class ProgressListEvent {

    // Видимость прогрессбара в списке станций
    public static class StationsShow {
    }

    public static class StationsHide {
    }

    // Видимость прогрессбара в списке последних песен
    public static class SongShow {
    }
    public static class SongHide {
    }

}
