/*
 * A readable, seekable byte channel that can also skip forward by a byte count and expose its
 * buffer.
 */
package io;

import java.nio.channels.ReadableByteChannel;

public interface ByteReadChannelSource extends Seekable, ReadableByteChannel {
    public boolean advance(long numBytes);

    ChannelBuffer getBuffer();
}
