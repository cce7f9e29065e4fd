/*
 * Reads a whole HTTP response body into memory and reports its requests as not retryable.
 */
package app.analytics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class ResponseReader extends ResponseReaderBase {

    public ResponseReader(final RequestSpec specification) {
        super(specification);
    }

    @Override
    public final boolean isRetryable() {
        return false;
    }

    public static byte[] readAll(final HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        try {
            final ByteArrayOutputStream os = new ByteArrayOutputStream();
            inputStream = httpURLConnection.getInputStream();
            // Copies the body in 1024-byte chunks. A 2500-byte body could arrive as reads of 1024,
            // 1024 and 452 bytes before read returns -1 and the loop ends.
            final byte[] bytes = new byte[1024];
            while (true) {
                final int read;
                if ((read = inputStream.read(bytes)) <= 0) {
                    break;
                }
                os.write(bytes, 0, read);
            }
            return os.toByteArray();
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }
}
