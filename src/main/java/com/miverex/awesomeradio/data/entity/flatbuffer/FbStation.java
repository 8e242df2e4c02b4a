/*
 * Reads one station record directly out of a FlatBuffers-encoded ByteBuffer, without copying it
 * into separate objects, and exposes it through IStation. getRootAsFbStation or __assign points
 * the instance at a table. Each accessor then looks up its field slot with __offset and returns 0
 * or null when that field is absent. The computed methods combine the main stream, the
 * additional-stream vectors and the playing position stored in Preferences, so an index in
 * streamList matches the position that playingStream resolves.
 */
package com.miverex.awesomeradio.data.entity.flatbuffer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.miverex.awesomeradio.Preferences;
import com.miverex.awesomeradio.data.entity.IStation;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

// The static builder methods are stubs in this build and always throw.
public final class FbStation extends Table implements IStation {
    /**
     * Allocates a new FbStation on each call; the two-argument form lets one instance be reused
     * across reads.
     */
    public static FbStation getRootAsFbStation(ByteBuffer _bb) {
        return getRootAsFbStation(_bb, new FbStation());
    }

    /**
     * Forces little-endian order on the caller's buffer, as FlatBuffers requires. It then reads
     * the root offset stored at the buffer's current position and adds that position to get the
     * table's absolute start.
     */
    public static FbStation getRootAsFbStation(ByteBuffer _bb, FbStation obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }

    /**
     * Returns this so calls can be chained, and lets one object be re-pointed at another table,
     * which is how FbStationList.repos reuses instances.
     */
    public FbStation __assign(int _i, ByteBuffer _bb) {
        __init(_i, _bb);
        return this;
    }

    public void __init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    /**
     * Vtable slots run 4, 6, 8 and so on in field order, with id at 4 and continent at 6. __offset
     * returns 0 for a field that was never written, so an absent continent reads as 0.
     */
    @Override
    public int continent() {
        int o = __offset(6);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public static void addContinent(FlatBufferBuilder builder, int continent) {
        throw null;
    }

    /**
     * Strings are stored as offsets to length-prefixed UTF-8 data, and __string decodes a new
     * String on every call, so repeated reads repeat the decoding.
     */
    @Override
    public String country() {
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    /**
     * Returns the string's raw bytes as a ByteBuffer view with element size 1, without decoding a
     * String.
     */
    public ByteBuffer countryAsByteBuffer() {
        return __vector_as_bytebuffer(8, 1);
    }

    /**
     * Gives the same bytes as countryAsByteBuffer, but through the caller-supplied buffer instead
     * of a new view.
     */
    public ByteBuffer countryInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 8, 1);
    }

    public static void addCountry(FlatBufferBuilder builder, int countryOffset) {
        throw null;
    }

    @Override
    public String city() {
        int o = __offset(10);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer cityAsByteBuffer() {
        return __vector_as_bytebuffer(10, 1);
    }

    public ByteBuffer cityInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 10, 1);
    }

    public static void addCity(FlatBufferBuilder builder, int cityOffset) {
        throw null;
    }

    /**
     * Read as an 8-byte long, unlike the 4-byte int fields; an absent field gives 0.
     */
    @Override
    public long playlistId() {
        int o = __offset(12);
        return o != 0 ? bb.getLong(o + bb_pos) : 0;
    }

    public static void addPlaylistId(FlatBufferBuilder builder, long playlistId) {
        throw null;
    }

    @Override
    public String fm() {
        int o = __offset(14);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer fmAsByteBuffer() {
        return __vector_as_bytebuffer(14, 1);
    }

    public ByteBuffer fmInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 14, 1);
    }

    public static void addFm(FlatBufferBuilder builder, int fmOffset) {
        throw null;
    }

    @Override
    public String fmPrefix() {
        int o = __offset(16);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer fmPrefixAsByteBuffer() {
        return __vector_as_bytebuffer(16, 1);
    }

    public ByteBuffer fmPrefixInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 16, 1);
    }

    public static void addFmPrefix(FlatBufferBuilder builder, int fmPrefixOffset) {
        throw null;
    }

    @Override
    public String genres() {
        int o = __offset(18);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer genresAsByteBuffer() {
        return __vector_as_bytebuffer(18, 1);
    }

    public ByteBuffer genresInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 18, 1);
    }

    public static void addGenres(FlatBufferBuilder builder, int genresOffset) {
        throw null;
    }

    @Override
    public String title() {
        int o = __offset(20);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer titleAsByteBuffer() {
        return __vector_as_bytebuffer(20, 1);
    }

    public ByteBuffer titleInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 20, 1);
    }

    public static void addTitle(FlatBufferBuilder builder, int titleOffset) {
        throw null;
    }

    @Override
    public String stream() {
        int o = __offset(22);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer streamAsByteBuffer() {
        return __vector_as_bytebuffer(22, 1);
    }

    public ByteBuffer streamInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 22, 1);
    }

    public static void addStream(FlatBufferBuilder builder, int streamOffset) {
        throw null;
    }

    @Override
    public String streamType() {
        int o = __offset(24);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public ByteBuffer streamTypeAsByteBuffer() {
        return __vector_as_bytebuffer(24, 1);
    }

    public ByteBuffer streamTypeInByteBuffer(ByteBuffer _bb) {
        return __vector_in_bytebuffer(_bb, 24, 1);
    }

    public static void addStreamType(FlatBufferBuilder builder, int streamTypeOffset) {
        throw null;
    }

    /**
     * __vector gives the start of the elements, and each element is a 4-byte offset to a string,
     * so element j sits at j * 4. Callers must keep j below addtionalStreamsLength().
     */
    public String addtionalStreams(int j) {
        int o = __offset(26);
        return o != 0 ? __string(__vector(o) + j * 4) : null;
    }

    /**
     * Returns 0 when the vector is absent, so loops over it run zero times.
     */
    public int addtionalStreamsLength() {
        int o = __offset(26);
        return o != 0 ? __vector_len(o) : 0;
    }

    public static int createAddtionalStreamsVector(FlatBufferBuilder builder, int[] data) {
        throw null;
    }

    public static void startAddtionalStreamsVector(FlatBufferBuilder builder, int numElems) {
        throw null;
    }

    public static void addAddtionalStreams(FlatBufferBuilder builder, int addtionalStreamsOffset) {
        throw null;
    }

    /**
     * Indexed the same way as addtionalStreams; playingStreamType reads it with the same stored
     * position that playingStream uses on the streams vector.
     */
    public String addtionalStreamsType(int j) {
        int o = __offset(28);
        return o != 0 ? __string(__vector(o) + j * 4) : null;
    }

    public int addtionalStreamsTypeLength() {
        int o = __offset(28);
        return o != 0 ? __vector_len(o) : 0;
    }

    public static int createAddtionalStreamsTypeVector(FlatBufferBuilder builder, int[] data) {
        throw null;
    }

    public static void startAddtionalStreamsTypeVector(FlatBufferBuilder builder, int numElems) {
        throw null;
    }

    public static void addAddtionalStreamsType(FlatBufferBuilder builder, int addtionalStreamsTypeOffset) {
        throw null;
    }

    public int favorite() {
        int o = __offset(30);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public static void addFavorite(FlatBufferBuilder builder, int favorite) {
        throw null;
    }

    public static int createFbStation(FlatBufferBuilder builder,
                                      int id,
                                      int continent,
                                      int countryOffset,
                                      int cityOffset,
                                      long playlistId,
                                      int fmOffset,
                                      int fmPrefixOffset,
                                      int genresOffset,
                                      int titleOffset,
                                      int streamOffset,
                                      int streamTypeOffset,
                                      int addtionalStreamsOffset,
                                      int addtionalStreamsTypeOffset,
                                      int favorite) {
        throw null;
    }

    /**
     * Slot 4 holds the first field, and the stored playing-stream position is looked up by this
     * id.
     */
    @Override
    public int id() {
        int o = __offset(4);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public static void addId(FlatBufferBuilder builder, int id) {
        throw null;
    }

    public static void startFbStation(FlatBufferBuilder builder) {
        throw null;
    }

    public static int endFbStation(FlatBufferBuilder builder) {
        throw null;
    }

    // computed

    @Override
    public String playingStream() {
        // Position 0 means the main stream, and a position n above 0 means additional stream n -
        // 1. For example, with three additional streams a stored 2 returns addtionalStreams(1),
        // while a stored 5 becomes index 4, which is past the last index 2, so stream() is
        // returned.
        int playingStreamPos = Preferences.getPlayingStreamPos(id());

        if (playingStreamPos == 0) {
            return stream();
        }

        playingStreamPos = playingStreamPos - 1;

        if (playingStreamPos > (addtionalStreamsLength() - 1))
            return stream();
        else
            return addtionalStreams(playingStreamPos);
    }

    @Override
    public String playingStreamType() {
        // Resolves the stored position the same way as playingStream, but against the stream type
        // fields. The bound check uses the type vector's own length, so if the two vectors differ
        // in length, the stream and the type can fall back separately.
        int playingStreamPos = Preferences.getPlayingStreamPos(id());

        if (playingStreamPos == 0) {
            return streamType();
        }

        playingStreamPos = playingStreamPos - 1;

        if (playingStreamPos > (addtionalStreamsTypeLength() - 1))
            return streamType();
        else
            return addtionalStreamsType(playingStreamPos);
    }

    @Override
    public List<String> streamList() {
        // The main stream is element 0, followed by the additional streams, so list index i
        // matches stored playing position i; the capacity of 1 + n avoids regrowth.
        int addtionalStreamsLength = addtionalStreamsLength();
        List<String> streamList = new ArrayList<>(1 + addtionalStreamsLength);
        streamList.add(stream());
        for (int i = 0; i < addtionalStreamsLength; i++) {
            streamList.add(addtionalStreams(i));
        }
        return streamList;
    }

    @Override
    public List<String> streamTypeList() {
        // Same layout as streamList, with streamType() first and then the additional types.
        int addtionalStreamsTypeLength = addtionalStreamsTypeLength();
        List<String> streamTypeList = new ArrayList<>(1 + addtionalStreamsTypeLength);
        streamTypeList.add(streamType());
        for (int i = 0; i < addtionalStreamsTypeLength; i++) {
            streamTypeList.add(addtionalStreamsType(i));
        }
        return streamTypeList;
    }

    @Override
    public List<String> additionalStreamList() {
        // Holds only the additional streams, without the main one, so index i here is playing
        // position i + 1.
        int addtionalStreamsLength = addtionalStreamsLength();
        List<String> additionalStreamList = new ArrayList<>(addtionalStreamsLength);
        for (int i = 0; i < addtionalStreamsLength; i++) {
            additionalStreamList.add(addtionalStreams(i));
        }
        return additionalStreamList;
    }

    @Override
    public List<String> additionalStreamTypeList() {
        // Type counterpart of additionalStreamList, indexed the same way.
        int addtionalStreamsTypeLength = addtionalStreamsTypeLength();
        List<String> additionalStreamTypeList = new ArrayList<>(addtionalStreamsTypeLength);
        for (int i = 0; i < addtionalStreamsTypeLength; i++) {
            additionalStreamTypeList.add(addtionalStreamsType(i));
        }
        return additionalStreamTypeList;
    }
}
