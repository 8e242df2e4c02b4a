/*
 * Reads a FlatBuffers root table whose only field, at vtable slot 4, is a vector of station
 * tables. getRootAsFbStationList finds the root in a little-endian buffer, reposLength gives the
 * count, and repos(j) follows the j-th offset to an FbStation over the same buffer.
 */
package com.miverex.awesomeradio.data.entity.flatbuffer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// The static builder methods are stubs in this build and always throw.
public final class FbStationList extends Table {
    public static FbStationList getRootAsFbStationList(ByteBuffer _bb) {
        return getRootAsFbStationList(_bb, new FbStationList());
    }

    /**
     * Sets the caller's buffer to little-endian and adds its current position to the stored root
     * offset.
     */
    public static FbStationList getRootAsFbStationList(ByteBuffer _bb, FbStationList obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }

    public static void finishFbStationListBuffer(FlatBufferBuilder builder, int offset) {
        throw null;
    }

    public static void finishSizePrefixedFbStationListBuffer(FlatBufferBuilder builder, int offset) {
        throw null;
    }

    public FbStationList __assign(int _i, ByteBuffer _bb) {
        __init(_i, _bb);
        return this;
    }

    public void __init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    /**
     * Allocates a new FbStation on each call; passing an instance to the two-argument form reuses
     * it while iterating.
     */
    public FbStation repos(int j) {
        return repos(new FbStation(), j);
    }

    /**
     * __indirect turns the 4-byte relative offset at element j into the absolute position of that
     * station's table. j must be below reposLength(), and null is returned when the vector is
     * absent.
     */
    public FbStation repos(FbStation obj, int j) {
        int o = __offset(4);
        return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null;
    }

    /**
     * Returns 0 when the vector is absent, so iterating an empty list does nothing.
     */
    public int reposLength() {
        int o = __offset(4);
        return o != 0 ? __vector_len(o) : 0;
    }

    public static int createReposVector(FlatBufferBuilder builder, int[] data) {
        throw null;
    }

    public static void startReposVector(FlatBufferBuilder builder, int numElems) {
        throw null;
    }

    public static int createFbStationList(FlatBufferBuilder builder,
                                          int reposOffset) {
        throw null;
    }

    public static void startFbStationList(FlatBufferBuilder builder) {
        throw null;
    }

    public static void addRepos(FlatBufferBuilder builder, int reposOffset) {
        throw null;
    }

    public static int endFbStationList(FlatBufferBuilder builder) {
        throw null;
    }
}
