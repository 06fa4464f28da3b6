/*
 * Wraps another input stream in a 1024-byte buffer that is refilled only when it is empty, and
 * serves reads, skips and chunk copies from that buffer. fillBufferAndCheckClosedStream is the
 * single refill point, and every read path calls it first. The methods share the buffer, its read
 * position, the count of unread bytes, and the end-of-stream and closed flags.
 */
package jg.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FastInputStream extends InputStream {

	public static final int OPTIMAL_BUFFER_SIZE = 1024;

	private InputStream source;

	private byte[] buffer;

	private int availableBytesInBuffer;

	private int positionInBuffer;

	private boolean eof;

	private boolean closed;

	public FastInputStream(final InputStream source) {
		this.source = source;
		buffer = new byte[OPTIMAL_BUFFER_SIZE];
	}

	/**
	 * Refills only when the buffer is empty, retrying while the source returns 0, and sets eof for
	 * good when the source returns -1. Throws once the stream is closed.
	 */
	private void fillBufferAndCheckClosedStream() throws IOException {
		if (closed) {
			throw new IOException("InputStream closed");
		}

		if (eof) {
			return;
		}

		do {
			if (availableBytesInBuffer != 0) {
				return;
			}

			positionInBuffer = 0;
			availableBytesInBuffer = source.read(buffer, 0,
					OPTIMAL_BUFFER_SIZE);
		} while (availableBytesInBuffer != -1);

		availableBytesInBuffer = 0;
		eof = true;
	}

	@Override
	public int read() throws IOException {
		fillBufferAndCheckClosedStream();

		final int result;
		if (eof) {
			result = -1;
		} else {
			availableBytesInBuffer--;
			result = buffer[positionInBuffer++] & 0xFF;
		}

		return result;
	}

	@Override
	public int read(final byte[] buffer) throws IOException {
		return read(buffer, 0, buffer.length);
	}

	/**
	 * Returns at most the bytes already buffered, so a result shorter than length does not mean
	 * end of stream; -1 comes only at the end.
	 */
	@Override
	public int read(final byte[] buffer, final int offset, final int length)
			throws IOException {
		fillBufferAndCheckClosedStream();

		final int result;
		if (eof) {
			result = -1;
		} else {
			result = Math.min(length, availableBytesInBuffer);

			System
					.arraycopy(this.buffer, positionInBuffer, buffer, offset,
							result);
			availableBytesInBuffer -= result;
			positionInBuffer += result;
		}

		return result;
	}

	/**
	 * Loops through refills until the requested count is used up or the source ends.
	 */
	@Override
	public long skip(long bytes) throws IOException {
		long totalSkipped = 0;

		while (bytes > 0) {
			fillBufferAndCheckClosedStream();

			final int skipped = Math.min((int) bytes, availableBytesInBuffer);
			availableBytesInBuffer -= skipped;
			positionInBuffer += skipped;

			bytes -= skipped;

			if (eof) {
				break;
			}

			totalSkipped += skipped;
		}

		return totalSkipped;
	}

	/**
	 * Counts only buffered bytes, not bytes the source could still deliver.
	 */
	@Override
	public int available() throws IOException {
		return availableBytesInBuffer;
	}

	@Override
	public void close() throws IOException {
		// The closed flag makes any later read, skip or copy throw; the buffer is released.
		closed = true;

		if (source != null) {
			source.close();
			source = null;
		}

		buffer = null;
	}

	@Override
	public synchronized void mark(final int readLimit) {
	}

	@Override
	public synchronized void reset() {
	}

	@Override
	public boolean markSupported() {
		return false;
	}

	/**
	 * Writes the whole buffered chunk and returns its size, or -1 at the end, so callers loop
	 * until -1 to copy the full stream.
	 */
	public int copyToOutputStream(final OutputStream destination)
			throws IOException {
		fillBufferAndCheckClosedStream();

		final int result;
		if (eof) {
			result = -1;
		} else {
			result = availableBytesInBuffer;

			if (result > 0) {
				destination.write(buffer, positionInBuffer, result);

				availableBytesInBuffer = 0;
				positionInBuffer = 0;
			}
		}

		return result;
	}

}
