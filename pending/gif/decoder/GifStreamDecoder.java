package gif.decoder;

import A1.i;
import A1.k_2;

import D1.B_2;

import E1.g_2;

import I3.u0_2;

import O1.a_2;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class GifStreamDecoder implements k_2 {
    public final ArrayList parsers;
    public final a_2 byteBufferDecoder;
    public final g_2 arrayPool;

    public GifStreamDecoder(ArrayList parsers, a_2 byteBufferDecoder, g_2 arrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean a(Object source, i options) throws IOException {
        InputStream inputStream = (InputStream) source;
        return !((Boolean) options.c(GifOptions.disableAnimation)).booleanValue() && u0_2.r(this.parsers, inputStream, this.arrayPool) == ImageType.GIF;
    }

    @Override
    public final B_2 b(Object source, int width, int height, i options) {
        byte[] byteArray = null;
        InputStream inputStream = (InputStream) source;
        // The whole stream is buffered in memory in 16384-byte chunks before decoding, so memory
        // grows with the full GIF size.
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
        // Null means the read failed; otherwise the bytes are wrapped without copying and passed
        // on with the requested size.
        if (byteArray == null) {
            return null;
        }
        return this.byteBufferDecoder.b(ByteBuffer.wrap(byteArray), width, height, options);
    }
}
