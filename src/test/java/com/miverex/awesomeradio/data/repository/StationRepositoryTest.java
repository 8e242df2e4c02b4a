/*
 * Checks StationRepository's catalogue rules against the local RadioApiServer: the station-file
 * download with its fallback mirror, and how a Filter ranks search hits, matches sub-genres and
 * orders results. load() downloads the file once, then installs a fresh Filter that the test
 * edits. titles() sets that filter again and reads the titles of the filtered list. tearDown
 * restores the primary host, the forward-server preference and an empty filter, because the
 * repository and preferences outlive each test. The last test checks FilterCountrySetter against
 * the bundled filter assets.
 */
package com.miverex.awesomeradio.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.data.entity.Filter;
import com.miverex.awesomeradio.data.entity.flatbuffer.FbStation;
import com.miverex.awesomeradio.data.remote.TestApiServer;
import com.miverex.awesomeradio.data.remote.response.InputFilters;
import com.miverex.awesomeradio.util.FilterCountrySetter;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The catalogue rules the stations tab rests on: the download with its mirror, and the filter's
 * search priority, genres and sort orders.
 */
@RunWith(RobolectricTestRunner.class)
public class StationRepositoryTest {
    private final StationRepository repository = StationRepository.get();

    @BeforeClass
    public static void setUpClass() {
        TestApiServer.get();
    }

    @After
    public void tearDown() {
        // Undoes the mirror switch and the preference it set, so later tests download from the
        // primary host.
        TestApiServer.get().setPrimaryStationFileDown(false);
        Preferences.setForwardServer(false);
        repository.setFilter(new Filter());
    }

    @Test
    public void theStationFileComesFromTheMirrorWhenThePrimaryHostFails() {
        // With the primary host failing, getStations must still succeed. The forward-server
        // preference and the recorded sync time show that the mirror served the file.
        TestApiServer.get().setPrimaryStationFileDown(true);
        repository.setFilter(new Filter());
        // the listener's country (DE) filters the catalogue down to its one station
        assertEquals("Radio Alpha", repository.getStations().blockingGet().first.get(0).title());
        assertTrue(Preferences.getForwardServer());
        assertEquals(1718000000L, Preferences.getSyncLastTime());
    }

    @Test
    public void aSearchRanksTheFiltersCityThenCountryThenContinent() {
        // Search text together with location fields: hits are ranked by whether they share the
        // filter's city, then its country, then its continent, rather than by popularity.
        Filter filter = load();
        filter.continent = 3;
        filter.countryId = 2;
        filter.country = "Россия";
        filter.city = "Москва";
        filter.search = "A";
        assertEquals(Arrays.asList("Dynamic FM", "Jazz Neva", "Radio Alpha"), titles(filter));
    }

    @Test
    public void aGenreKeepsEachStationNamingOneOfItsSubGenresOnce() {
        Filter filter = load();
        filter.genre = 2;
        // The list is built with both sub-genres named. A station naming either one appears once
        // only, never once per matching name.
        filter.subGenres = new ArrayList<>(Arrays.asList("rock", "metal"));
        filter.sort = Filter.SORT_DESC;
        assertEquals(Arrays.asList("Dynamic FM", "Rock Moscow"), titles(filter));
    }

    @Test
    public void theSortOrdersPopularityTitlesAndNewestFirst() {
        Filter filter = load();
        // An untouched Filter gives popularity order, most listened first.
        assertEquals(Arrays.asList("Rock Moscow", "Radio Alpha", "Dynamic FM", "City News", "Jazz Neva"), titles(filter));
        filter.sort = Filter.SORT_ASC;
        assertEquals(Arrays.asList("Rock Moscow", "Radio Alpha", "Jazz Neva", "Dynamic FM", "City News"), titles(filter));
        // SORT_NEW puts the most recently added station first.
        filter.sort = Filter.SORT_NEW;
        assertEquals(Arrays.asList("City News", "Jazz Neva", "Rock Moscow", "Dynamic FM", "Radio Alpha"), titles(filter));
    }

    @Test
    public void anAustralianListenerStartsInOceaniaWhereTheFilterScreenListsAustralia() throws Exception {
        Filter australia = new Filter();
        // FilterCountrySetter maps a country code to continent and country ids on the given
        // Filter.
        FilterCountrySetter.setCountry("AU", australia);
        Filter newZealand = new Filter();
        FilterCountrySetter.setCountry("NZ", newZealand);
        assertEquals(newZealand.continent, australia.continent);
        // Australia's continent entry in the assets must list its countryId, so the filter screen
        // can show the preselected country under that continent.
        assertTrue(InputFilters.getFiltersFromAssets().continents.get(australia.continent).getSubs().containsKey(australia.countryId));
    }

    private Filter load() {
        // An empty filter is set before the download, so getStations stores the station file. The
        // filtered reads in titles() then work on that stored file.
        repository.setFilter(new Filter());
        repository.getStations().blockingGet();
        Filter filter = new Filter();
        // The same Filter instance is returned, so the caller's edits take effect when titles()
        // sets it again.
        repository.setFilter(filter);
        return filter;
    }

    private List<String> titles(Filter filter) {
        repository.setFilter(filter);
        List<String> titles = new ArrayList<>();
        // Only the first element of the result, the stations, is read.
        for (FbStation station : repository.getFilteredStationsFromFile().blockingGet().first) {
            titles.add(station.title());
        }
        return titles;
    }
}
