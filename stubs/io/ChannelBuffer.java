package io;

/**
 * Stand-in for the buffer type that io/ByteReadChannelSource exposes (Okio-like library
 * internals); the copy calls none of its members.
 */
public final class ChannelBuffer {
}
