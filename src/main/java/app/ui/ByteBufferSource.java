package app.ui;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Rewinder that returns an existing buffer
 */
public class ByteBufferSource implements DataRewinder<ByteBuffer> {

    private final ByteBuffer data;

    public ByteBufferSource(ByteBuffer data) {
        this.data = data;
    }

    @Override
    public void cleanup() {
        // Nothing to do.
    }

    /**
     * Returns the buffer reset to its start
     * @return the buffer
     */
    @NonNull
    @Override
    public ByteBuffer rewindAndGet() {
        // Reads data from beginning of buffer
        // so need to rewind buffer
        ((Buffer) data).position(0);
        return data;
    }


    /**
     * Factory class for ByteBufferSource
     */
    public static class Factory implements DataRewinder.Factory<ByteBuffer> {

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer model) {
            return new ByteBufferSource(model);
        }
    }
}
