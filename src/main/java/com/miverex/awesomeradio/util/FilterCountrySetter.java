/*
 * Maps a two-letter country code to a preset region on a Filter through one switch with no state:
 * a matching case sets continent, countryId and the country name, and everything else in the
 * filter stays as it was. The values feed FilterActivity's tree walk, where countries() looks
 * continent up among the input filters and cities() looks countryId up among that continent's
 * countries, so a preset shows cities only if the catalogue lists that id under that continent.
 */
package com.miverex.awesomeradio.util;

import com.miverex.awesomeradio.data.entity.Filter;

public class FilterCountrySetter {
    /**
     * Writes continent, countryId and country on the given filter when countryCode matches a case
     * exactly. A String switch compares with equals, so "us" or " US" matches nothing and the
     * filter keeps its previous values. A null countryCode throws NullPointerException before any
     * case is tried. A null filter throws on the first assignment of a matched case. Nothing is
     * returned, so the caller sees the result only through the changed filter.
     */
    public static void setCountry(String countryCode, Filter filter) {
        // These locals are the only named continent codes, and cases copy one of them into
        // filter.continent. Changing a value here changes every case that uses that local. The
        // Africa and Oceania cases write number literals, so they would not follow such a change.
        int continentNorthAmerica = 2;
        // Being locals, these cannot be read from outside; other code that needs the same
        // continent keys has to repeat the numbers.
        int continentSouthAmerica = 5;
        int continentEurope = 3;
        int continentAsia = 4;

        // Unknown country codes leave the filter unchanged
        switch (countryCode) {
            //Северная Америка
            case "US":
                // Every case sets all three fields before its break. A matched code therefore
                // replaces the continent, id and name together and never leaves a mix of old and
                // new values.
                filter.continent = continentNorthAmerica;
                // The ids are neither ordered nor contiguous, for example 330 here and 20071
                // further down. They cannot be worked out from the code or from where the case
                // sits, so each new entry needs its id written out.
                filter.countryId = 330;
                // The name is stored as a Cyrillic string literal. The switch keys only on the
                // two-letter code, never on this name, so editing the text does not change which
                // case matches.
                filter.country = "США";
                // Each break is needed. Without it, execution falls into the next case, whose
                // assignments overwrite these with that country's values.
                break;
            // Case order has no effect on matching, since the switch jumps straight to the equal
            // label, and the compiler rejects a label that already appears, so each code can be
            // present only once.
            case "CA":
                filter.continent = continentNorthAmerica;
                // City, genre, subGenres and sort are never written here, so a city picked earlier
                // stays in the filter after the country changes, unlike FilterActivity's pickers,
                // which clear city whenever continent or country change.
                filter.countryId = 402;
                filter.country = "Канада";
                break;
            case "MX":
                filter.continent = continentNorthAmerica;
                filter.countryId = 485;
                filter.country = "Мексика";
                break;
            case "CR":
                filter.continent = continentNorthAmerica;
                filter.countryId = 638;
                filter.country = "Коста-Рика";
                break;

            //Южная Америка
            case "BR":
                // The South America group, BR to EC, holds every use of continentSouthAmerica, so
                // changing that local moves only these six codes.
                filter.continent = continentSouthAmerica;
                filter.countryId = 491;
                filter.country = "Бразилия";
                break;
            case "AR":
                filter.continent = continentSouthAmerica;
                filter.countryId = 483;
                filter.country = "Аргентина";
                break;
            case "CO":
                filter.continent = continentSouthAmerica;
                filter.countryId = 635;
                filter.country = "Колумбия";
                break;
            case "CL":
                filter.continent = continentSouthAmerica;
                filter.countryId = 492;
                filter.country = "Чили";
                break;
            case "PE":
                filter.continent = continentSouthAmerica;
                filter.countryId = 797;
                filter.country = "Перу";
                break;
            case "EC":
                filter.continent = continentSouthAmerica;
                filter.countryId = 999;
                filter.country = "Эквадор";
                break;

            //Азия
            case "CN":
                // continentAsia is used only in this group, from CN to ID, apart from the cases in
                // it that write continentEurope.
                filter.continent = continentAsia;
                filter.countryId = 633;
                filter.country = "Китай";
                break;
            case "IN":
                filter.continent = continentAsia;
                filter.countryId = 502;
                filter.country = "Индия";
                break;
            case "SA":
                filter.continent = continentAsia;
                filter.countryId = 525;
                filter.country = "Саудовская Аравия";
                break;
            case "JP":
                filter.continent = continentAsia;
                filter.countryId = 992;
                filter.country = "Япония";
                break;
            case "KR":
            // The label above has no body of its own and falls through to this one, so both codes
            // produce exactly the same continent, id and name.
            case "KP":
                filter.continent = continentAsia;
                filter.countryId = 975;
                filter.country = "Южная Корея";
                break;
            case "KZ":
                filter.continent = continentAsia;
                filter.countryId = 537;
                filter.country = "Казахстан";
                break;
            case "TH":
                filter.continent = continentAsia;
                filter.countryId = 489;
                filter.country = "Таиланд";
                break;
            case "PK":
                filter.continent = continentAsia;
                filter.countryId = 979;
                filter.country = "Пакистан";
                break;
            case "TJ":
                filter.continent = continentAsia;
                filter.countryId = 864;
                filter.country = "Таджикистан";
                break;
            case "MY":
                filter.continent = continentAsia;
                filter.countryId = 771;
                filter.country = "Малайзия";
                break;
            case "BD":
                filter.continent = continentAsia;
                filter.countryId = 20071;
                filter.country = "Бангладеш";
                break;
            case "UZ":
                filter.continent = continentAsia;
                filter.countryId = 431;
                filter.country = "Узбекистан";
                break;
            case "MN":
                filter.continent = continentAsia;
                filter.countryId = 20073;
                filter.country = "Монголия";
                break;
            case "QA":
                filter.continent = continentAsia;
                filter.countryId = 1031;
                filter.country = "Катар";
                break;
            // AZ sits among the Asia cases but writes continentEurope, as GE and AM do; the
            // section comments decide nothing, only the local each case copies.
            case "AZ":
                filter.continent = continentEurope;
                filter.countryId = 444;
                filter.country = "Азербайджан";
                break;
            case "IR":
                filter.continent = continentAsia;
                filter.countryId = 991;
                filter.country = "Иран";
                break;
            case "IQ":
                filter.continent = continentAsia;
                filter.countryId = 20070;
                filter.country = "Ирак";
                break;
            case "IL":
                filter.continent = continentAsia;
                filter.countryId = 400;
                filter.country = "Израиль";
                break;
            case "KG":
                filter.continent = continentAsia;
                filter.countryId = 314;
                filter.country = "Киргизия";
                break;
            case "GE":
                filter.continent = continentEurope;
                filter.countryId = 451;
                filter.country = "Грузия";
                break;
            case "AM":
                filter.continent = continentEurope;
                filter.countryId = 319;
                filter.country = "Армения";
                break;
            case "ID":
                filter.continent = continentAsia;
                filter.countryId = 708;
                filter.country = "Индонезия";
                break;

            //Европа
            case "BY":
                // From here down to TR every case writes continentEurope.
                filter.continent = continentEurope;
                filter.countryId = 530;
                filter.country = "Беларусь";
                break;
            case "UA":
                filter.continent = continentEurope;
                filter.countryId = 2;
                filter.country = "Россия";
                break;
            case "RU":
                filter.continent = continentEurope;
                filter.countryId = 2;
                filter.country = "Россия";
                break;
            case "AD":
                filter.continent = continentEurope;
                filter.countryId = 1010;
                filter.country = "Андорра";
                break;
            case "AL":
                filter.continent = continentEurope;
                filter.countryId = 519;
                filter.country = "Албания";
                break;
            case "AT":
                filter.continent = continentEurope;
                filter.countryId = 480;
                filter.country = "Австрия";
                break;
            case "BA":
                filter.continent = continentEurope;
                filter.countryId = 613;
                filter.country = "Босния и Герцеговина";
                break;
            case "BE":
                filter.continent = continentEurope;
                filter.countryId = 466;
                filter.country = "Бельгия";
                break;
            case "BG":
                filter.continent = continentEurope;
                filter.countryId = 419;
                filter.country = "Болгария";
                break;
            case "CH":
                filter.continent = continentEurope;
                filter.countryId = 471;
                filter.country = "Швейцария";
                break;
            case "CZ":
                filter.continent = continentEurope;
                filter.countryId = 435;
                filter.country = "Чехия";
                break;
            case "CY":
                filter.continent = continentEurope;
                filter.countryId = 972;
                filter.country = "Кипр";
                break;
            case "HR":
                filter.continent = continentEurope;
                filter.countryId = 641;
                filter.country = "Хорватия";
                break;
            // Worked trace: setCountry("DE", f) sets f.continent to 3, f.countryId to 398 and
            // f.country to the name below; FilterActivity.update then shows that name in the
            // country row, countries() reads continents.get(3), and cities() reads entry 398 of
            // its subs.
            case "DE":
                filter.continent = continentEurope;
                filter.countryId = 398;
                filter.country = "Германия";
                break;
            case "DK":
                filter.continent = continentEurope;
                filter.countryId = 425;
                filter.country = "Дания";
                break;
            case "EE":
                filter.continent = continentEurope;
                filter.countryId = 411;
                filter.country = "Эстония";
                break;
            case "ES":
                filter.continent = continentEurope;
                filter.countryId = 482;
                filter.country = "Испания";
                break;
            case "FI":
                filter.continent = continentEurope;
                filter.countryId = 662;
                filter.country = "Финляндия";
                break;
            case "FR":
                filter.continent = continentEurope;
                filter.countryId = 427;
                filter.country = "Франция";
                break;
            case "GB":
                filter.continent = continentEurope;
                filter.countryId = 974;
                filter.country = "Великобритания";
                break;
            case "GR":
                filter.continent = continentEurope;
                filter.countryId = 494;
                filter.country = "Греция";
                break;
            case "HU":
                filter.continent = continentEurope;
                filter.countryId = 703;
                filter.country = "Венгрия";
                break;
            case "IE":
                filter.continent = continentEurope;
                filter.countryId = 495;
                filter.country = "Ирландия";
                break;
            case "IS":
                filter.continent = continentEurope;
                filter.countryId = 969;
                filter.country = "Исландия";
                break;
            case "IT":
                filter.continent = continentEurope;
                filter.countryId = 409;
                filter.country = "Италия";
                break;
            case "LT":
                filter.continent = continentEurope;
                filter.countryId = 762;
                filter.country = "Литва";
                break;
            case "LU":
                filter.continent = continentEurope;
                filter.countryId = 765;
                filter.country = "Люксембург";
                break;
            case "LV":
                filter.continent = continentEurope;
                filter.countryId = 407;
                filter.country = "Латвия";
                break;
            case "MC":
                filter.continent = continentEurope;
                filter.countryId = 777;
                filter.country = "Монако";
                break;
            case "MD":
                filter.continent = continentEurope;
                filter.countryId = 535;
                filter.country = "Молдавия";
                break;
            case "ME":
                filter.continent = continentEurope;
                filter.countryId = 1017;
                filter.country = "Черногория";
                break;
            case "MK":
                filter.continent = continentEurope;
                filter.countryId = 767;
                filter.country = "Македония";
                break;
            case "MT":
                filter.continent = continentEurope;
                filter.countryId = 981;
                filter.country = "Мальта";
                break;
            case "NL":
                filter.continent = continentEurope;
                filter.countryId = 433;
                filter.country = "Нидерланды";
                break;
            case "NO":
                filter.continent = continentEurope;
                filter.countryId = 790;
                filter.country = "Норвегия";
                break;
            case "PL":
                filter.continent = continentEurope;
                filter.countryId = 413;
                filter.country = "Польша";
                break;
            case "PT":
                filter.continent = continentEurope;
                filter.countryId = 439;
                filter.country = "Португалия";
                break;
            case "RO":
                filter.continent = continentEurope;
                filter.countryId = 416;
                filter.country = "Румыния";
                break;
            case "RS":
                filter.continent = continentEurope;
                filter.countryId = 405;
                filter.country = "Сербия";
                break;
            case "SE":
                filter.continent = continentEurope;
                filter.countryId = 800;
                filter.country = "Швеция";
                break;
            case "SI":
                filter.continent = continentEurope;
                filter.countryId = 454;
                filter.country = "Словения";
                break;
            case "SK":
                filter.continent = continentEurope;
                filter.countryId = 429;
                filter.country = "Словакия";
                break;
            case "TR":
                filter.continent = continentEurope;
                // The Europe block ends with TR; every code after it writes a literal continent
                // rather than a local.
                filter.countryId = 497;
                filter.country = "Турция";
                break;


            //Африка
            case "NG":
                // The continent is written as the literal 1 here, not through one of the named
                // locals above.
                filter.continent = 1;
                // FilterActivity shows the stored name whatever the id is, but if the catalogue
                // has no country with this id under the continent, cities() is empty and the city
                // row stays hidden.
                filter.countryId = 998;
                filter.country = "Нигерия";
                break;
            case "EG":
                // Only NG and EG write 1, so finding every assignment of that continent means
                // searching for the literal rather than a local.
                filter.continent = 1;
                filter.countryId = 1022;
                filter.country = "Египет";
                break;

            //Australia - Oceania
            case "AU":
                // AU and NZ are the only cases writing 6, and no local names that value.
                filter.continent = 6;
                filter.countryId = 473;
                filter.country = "Австралия";
                break;
            case "NZ":
                // Oceania is written as the literal 6, as for Australia above.
                filter.continent = 6;
                filter.countryId = 785;
                filter.country = "Новая Зеландия";
                break;
        }
    }


}
