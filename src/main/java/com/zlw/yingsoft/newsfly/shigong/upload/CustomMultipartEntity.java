/*
 * Sends URL-encoded form parameters while reporting upload progress. writeTo wraps the output
 * stream in a counter, and after each write the counter tells the listener the running byte total
 * and the percentage of the entity's content length sent so far. The listener must be set before
 * the entity is written for its callbacks to fire.
 */
package com.zlw.yingsoft.newsfly.shigong.upload;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;

public class CustomMultipartEntity extends UrlEncodedFormEntity {
    private HttpClientUtil.ProgressListener listener;

    public CustomMultipartEntity(List<? extends NameValuePair> parameters) throws UnsupportedEncodingException {
        super(parameters);
    }

    public void setProgressListener(HttpClientUtil.ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        // The parent writes the encoded body through the wrapper, so every byte it sends passes
        // the counter.
        super.writeTo(new CountingOutputStream(outstream));
    }

    private class CountingOutputStream extends FilterOutputStream {

        private long transferred = 0;

        public CountingOutputStream(OutputStream out) {
            super(out);
        }

        @Override
        public void write(int oneByte) throws IOException {
            out.write(oneByte);
            transferred++;
            if (listener != null) {
                listener.cumulative(transferred);
                // Percentage of the whole form: for example, 512 of 2048 bytes gives (int)(0.25 *
                // 100) = 25.
                listener.progress((int) ((float) transferred / getContentLength() * 100.0F));
            }
        }


        @Override
        public void write(byte[] buffer, int offset, int length) throws IOException {
            out.write(buffer, offset, length);
            // Bulk writes add the whole slice length at once, so progress can jump in steps rather
            // than by single bytes.
            transferred += length;
            if (listener != null) {
                listener.cumulative(transferred);
                listener.progress((int) ((float) transferred / getContentLength() * 100.0F));
            }
        }


    }
}
