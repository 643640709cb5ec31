package com.zlw.yingsoft.newsfly.request;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.HttpClients;

/**
 * Shared HTTP setup for the senders: the form body of a post and the client that sends it.
 */
public class HttpParameter {

    /** Connect, pool wait and read timeout in milliseconds. */
    public static final int TIMEOUT = 30000;

    /**
     * Puts the parameters into the post as a UTF-8 form body
     * (application/x-www-form-urlencoded), the encoding the ASMX services read.
     */
    public static void setHttpEntity(HttpPost httpPost, List<NameValuePair> parameters) {
        // Names and values are percent-encoded as UTF-8 bytes, so Chinese text arrives intact.
        httpPost.setEntity(new UrlEncodedFormEntity(parameters, StandardCharsets.UTF_8));
    }

    /**
     * A new client for one call, with the timeouts above.
     */
    public static HttpClient getClient() {
        // There are three separate limits: connecting, waiting for a pooled connection, and
        // silence between reads. Each is 30 s.
        RequestConfig config = RequestConfig.custom()
                .setConnectTimeout(TIMEOUT)
                .setConnectionRequestTimeout(TIMEOUT)
                .setSocketTimeout(TIMEOUT)
                .build();
        // Every call builds a new client, so nothing is shared between calls.
        return HttpClients.custom().setDefaultRequestConfig(config).build();
    }
}
