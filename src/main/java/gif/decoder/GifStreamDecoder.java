/*
 * Decodes a GIF from an InputStream by reading the whole stream into a byte array and passing it,
 * wrapped as a ByteBuffer, to the byte-buffer GIF decoder. handles() accepts a stream only when
 * the disableAnimation option is false and the header parsers identify the data as a GIF. decode()
 * returns null instead of throwing when the read fails.
 */
package gif.decoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParserUtils;

import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class GifStreamDecoder implements ResourceDecoder {
    public final ArrayList parsers;
    public final ByteBufferGifDecoder byteBufferDecoder;
    public final ArrayPool arrayPool;

    public GifStreamDecoder(ArrayList parsers, ByteBufferGifDecoder byteBufferDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        InputStream inputStream = (InputStream) source;
        // The option check comes first, so with animation disabled the header parsers never read
        // the stream.
        return !((Boolean) options.get(GifOptions.disableAnimation)).booleanValue() && ImageHeaderParserUtils.getType(this.parsers, inputStream, this.arrayPool) == ImageType.GIF;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) {
        byte[] byteArray = null;
        InputStream inputStream = (InputStream) source;
        // The output buffer starts at 16384 bytes and grows as needed. A 50000-byte stream takes
        // at least four reads of up to 16384 bytes before read returns -1.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
            byteArray = byteArrayOutputStream.toByteArray();
        } catch (IOException ignored) {
            // a failed read leaves no data, so nothing is decoded
        }
        // byteArray stays null only when an IOException stopped the read. Any partial data is
        // dropped rather than decoded.
        if (byteArray == null) {
            return null;
        }
        // width, height and options pass through unchanged to the ByteBuffer decoder, which builds
        // the resource.
        return this.byteBufferDecoder.decode(ByteBuffer.wrap(byteArray), width, height, options);
    }
}
