/*
 * Turns a station's recent-songs HTML fragment into Song objects. getPlaylist maps the fetched
 * response through parsePlaylist on an io thread. parsePlaylist patches the fragment into XML,
 * builds a DOM and fills songs in three positional passes: one Song per img, then artist and title
 * from item-title divs, then times from time divs. As a result the nth title and nth time land on
 * the Song built from the nth img.
 */
package com.miverex.awesomeradio.data.repository;

import com.miverex.awesomeradio.data.entity.Song;
import com.miverex.awesomeradio.data.entity.XmlSongs;
import com.miverex.awesomeradio.data.remote.ApiClient;
import com.miverex.awesomeradio.data.remote.response.ApiResponse;
import com.miverex.awesomeradio.util.Objects;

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

public class RadioVolnaRepository {

    public static Single<ApiResponse<List<Song>>> getPlaylist(final long stationId) {
        return ApiClient.SERVICE_API.getStationPlaylist(stationId)
                .map(RadioVolnaRepository::parsePlaylist)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Always returns a non-null data list. It is empty when the response failed or is blank, and
     * any exception while parsing is printed and swallowed, keeping the songs added before it.
     */
    private static ApiResponse<List<Song>> parsePlaylist(ApiResponse apiResponse) throws Exception {
        ApiResponse<List<Song>> response = new ApiResponse<>();
        response.data = new ArrayList<>();

        if (apiResponse.isSuccess() && Objects.isNotBlank(apiResponse.data)) {
            DocumentBuilder documentBuilder;
            try {
                XmlSongs xmlSongs = (XmlSongs) apiResponse.data;
                // close the tags that would break XML parsing and wrap the fragment in a root element
                String songsNotValidXml = xmlSongs.songs.replace("loading=\"lazy\">", "loading=\"lazy\"/>");
                // Only an ampersand with a space on each side is escaped, e.g. "Rock & Roll"
                // becomes "Rock &amp; Roll".
                songsNotValidXml = songsNotValidXml.replace("data-lity>", ">").replace(" & ", " &amp; ");
                String validXml = "<div>" + songsNotValidXml + "</div>";
                documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                Document document = documentBuilder.parse(new InputSource(new StringReader(validXml)));

                // Both lists cover the whole tree in document order; the wrapper div added above
                // is in divNodeList too but has no attributes, so the later passes skip it.
                final NodeList imgNodeList = document.getElementsByTagName("img");
                final NodeList divNodeList = document.getElementsByTagName("div");

                int iSong = 0;
                // Every img yields a Song even without a usable src, so the list length equals the
                // img count that the later passes index into.
                for (int i = 0; i < imgNodeList.getLength(); i++) {
                    final org.w3c.dom.Node item = imgNodeList.item(i);
                    Song song = new Song();
                    response.data.add(song);

                    if (item.hasAttributes()) {
                        Node srcNode = item.getAttributes().getNamedItem("src");
                        if (srcNode != null) {
                            String srcValue = srcNode.getNodeValue();
                            // A src containing img-2.jpg leaves the image unset; otherwise a
                            // 40x40bb.jpg part becomes 140x140bb.jpg, and any other src is kept as
                            // is.
                            if (srcValue != null && !srcValue.contains("img-2.jpg")) {
                                song.setImage(srcValue.replace("40x40bb.jpg", "140x140bb.jpg"));
                            }
                        }
                    }
                }
                int iArtist = 0;
                for (int i = 0; i < divNodeList.getLength(); i++) {
                    final org.w3c.dom.Node item = divNodeList.item(i);
                    if (item.hasAttributes()) {
                        Node classNode = item.getAttributes().getNamedItem("class");
                        if (classNode != null && classNode.getNodeValue().equalsIgnoreCase("item-title")) {
                            // E.g. <div class="item-title">Artist - <span>Title</span></div> gives
                            // artist "Artist" from the div's own text and song "Title" from its
                            // child element.
                            String artist = getFirstLevelTextContent(item);
                            String song = getSecondLevelTextContent(item);
                            response.data.get(iArtist).setSong(song);
                            response.data.get(iArtist).setArtist(artist);
                            iArtist++;
                        }
                    }
                }
                // The counter restarts for times, and only time divs that carry data-time advance
                // it.
                iSong = 0;
                for (int i = 0; i < divNodeList.getLength(); i++) {
                    final org.w3c.dom.Node item = divNodeList.item(i);
                    if (item.hasAttributes()) {
                        Node classNode = item.getAttributes().getNamedItem("class");
                        if (classNode != null && classNode.getNodeValue().equalsIgnoreCase("time")) {
                            Node timeNode = item.getAttributes().getNamedItem("data-time");
                            if (timeNode != null) {
                                String time = timeNode.getNodeValue();
                                response.data.get(iSong).setTime(time);
                                iSong++;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    /**
     * Joins only direct text children, each trimmed and stripped of every hyphen, with no
     * separator, so "Jay-Z" becomes "JayZ"; text inside child elements is ignored.
     */
    public static String getFirstLevelTextContent(org.w3c.dom.Node node) {
        NodeList list = node.getChildNodes();
        StringBuilder textContent = new StringBuilder();
        for (int i = 0; i < list.getLength(); ++i) {
            org.w3c.dom.Node child = list.item(i);
            if (child.getNodeType() == org.w3c.dom.Node.TEXT_NODE) {
                textContent.append(child.getTextContent().trim().replace("-", "").trim());
            }
        }
        return textContent.toString();
    }

    /**
     * For each non-text child it appends that child's own trimmed text nodes, joined without
     * separators; deeper descendants are not read.
     */
    public static String getSecondLevelTextContent(org.w3c.dom.Node node) {
        NodeList list = node.getChildNodes();
        StringBuilder textContent = new StringBuilder();
        for (int i = 0; i < list.getLength(); ++i) {
            org.w3c.dom.Node child = list.item(i);
            if (child.getNodeType() != org.w3c.dom.Node.TEXT_NODE) {
                NodeList childList = child.getChildNodes();
                for (int j = 0; j < childList.getLength(); j++) {
                    org.w3c.dom.Node child2 = childList.item(j);
                    if (child2.getNodeType() == org.w3c.dom.Node.TEXT_NODE) {
                        textContent.append(child2.getTextContent().trim());
                    }
                }
            }
        }
        return textContent.toString();
    }
}
