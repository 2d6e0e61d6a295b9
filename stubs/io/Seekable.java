package io;

/**
 * Stand-in for the byte-source interface that io/ByteReadChannelSource extends (Okio-like
 * library internals); the copy calls none of its members.
 */
public interface Seekable {
}
