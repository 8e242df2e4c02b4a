/*
 * Fetches a station's day playlist as HTML and turns its li entries into Songs. getPlaylist
 * negates the id before the request, e.g. -12 is sent as 12. parsePlaylist patches the markup so
 * the XML parser accepts it, then reads each entry's name_track text as artist and title and its
 * data-date as time. Parse errors are not caught here and reach the subscriber.
 */
package com.miverex.awesomeradio.data.repository;

import android.text.Html;

import com.miverex.awesomeradio.data.entity.Song;
import com.miverex.awesomeradio.data.remote.ApiClient;
import com.miverex.awesomeradio.data.remote.response.ApiResponse;

import io.reactivex.schedulers.Schedulers;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import io.reactivex.Single;

import okhttp3.ResponseBody;

public class TopradioRepository {

    public static Single<ApiResponse<List<Song>>> getPlaylist(final long stationId) {
        final long stationIdAbsolute = stationId * (-1);
        return ApiClient.SERVICE_API.getStationPlaylist3(stationIdAbsolute, "get_playlist_day")
                .map(TopradioRepository::parsePlaylist)
                .subscribeOn(Schedulers.io());
    }

    // the page is HTML, so unclosed tags and bare ampersands are patched before XML parsing
    private static ApiResponse<List<Song>> parsePlaylist(ResponseBody responseBody) throws Exception {
        ApiResponse<List<Song>> response = new ApiResponse<>();
        response.data = new ArrayList<>();
        // Every ampersand is escaped, including ones already written as entities, and a slash is
        // added to a tag ending right before </a>.
        final String xml = responseBody.string().replace("\"></a>", "\"/></a>")
                .replace("&", "&amp;");

        DocumentBuilder documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        Document document = documentBuilder.parse(new InputSource(new StringReader(xml)));

        NodeList nodeList = document.getElementsByTagName("li");

        // One Song is created per li even without a name_track child, so the list length always
        // equals the li count.
        for (int temp = 0; temp < nodeList.getLength(); temp++) {
            Node liNode = nodeList.item(temp);//node == "li"
            Song song = new Song();
            response.data.add(song);

            NodeList child = liNode.getChildNodes();
            for (int i = 0; i < child.getLength(); i++) {
                Node nodeAttr = child.item(i);

                // Text nodes have null attributes, so only element children are examined; one
                // child may supply both the track text and the date.
                if (nodeAttr.getAttributes() != null) {
                    Node classNode = nodeAttr.getAttributes().getNamedItem("class");
                    if (classNode != null && classNode.getNodeValue().equals("name_track")) {
                        // getTextContent undoes the XML escaping and Html.fromHtml decodes the
                        // page's own entities, so &amp;amp; in the patched string ends as a plain
                        // ampersand.
                        String songStr = Html.fromHtml(nodeAttr.getTextContent()).toString();

                        // Text before the first " - " becomes the artist, and the text after it
                        // becomes the title; e.g. "the beatles - let it be" gives artist "The
                        // Beatles" and song "Let it be".
                        String[] songSplit = songStr.split(" - ");
                        String timeAttr = songSplit[0];
                        // an entry without the separator gives its whole text as both
                        String songAttr = songSplit.length > 1 ? songSplit[1] : songStr;

                        String[] timeSplit = timeAttr.split(" ");
                        StringBuilder timeSplitBuild = new StringBuilder();
                        for (String temp2 : timeSplit) {
                            // leading or repeated spaces leave empty words
                            if (temp2.isEmpty()) continue;
                            timeSplitBuild.append(temp2.substring(0, 1).toUpperCase() + temp2.substring(1));
                            timeSplitBuild.append(" ");
                        }

                        song.setArtist(timeSplitBuild.toString().trim());
                        // Only the title's first character is upper-cased; the rest keeps its
                        // case.
                        StringBuilder temp2 = new StringBuilder(songAttr);
                        temp2.setCharAt(0, Character.toUpperCase(temp2.charAt(0)));
                        song.setSong(temp2.toString());
                    }

                    Node timeNode = nodeAttr.getAttributes().getNamedItem("data-date");
                    if (timeNode != null) {
                        // The data-date value is stored unchanged as the time.
                        song.setTime(timeNode.getNodeValue());
                    }
                }
            }
        }
        return response;
    }
}
