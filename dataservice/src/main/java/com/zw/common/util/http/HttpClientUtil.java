/*
 * Sends GET and JSON POST requests through one shared java.net.http client with a 5 s connect
 * timeout, a 10 s per-request timeout and redirect following. Both public methods build a request
 * and hand it to send, which maps any non-2xx status to null. Neither method throws: each
 * exception is logged and turned into a fallback, null for GET and an empty JSONArray for the
 * batch POST. An interrupt also restores the thread's interrupt flag.
 */
package com.zw.common.util.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * http 请求工具
 */
public class HttpClientUtil {

    private static final Logger logger = LoggerFactory.getLogger(HttpClientUtil.class);

    private static final Duration CONNECT_TIMEOUT = Duration.ofSeconds(5);

    private static final Duration REQUEST_TIMEOUT = Duration.ofSeconds(10);

    private static final HttpClient HTTP_CLIENT = HttpClient.newBuilder()
            .connectTimeout(CONNECT_TIMEOUT)
            .followRedirects(HttpClient.Redirect.NORMAL)
            .build();

    private HttpClientUtil() {
    }

    /**
     * 发送 GET 请求，参数按 UTF-8 编码后拼接在 url 后面
     *
     * @param url    请求地址
     * @param params 查询参数，可为 null
     * @return 响应体；请求失败或响应码不是 2xx 时返回 null
     */
    public static String sendGet(String url, Map<String, String> params) {
        String requestUrl = appendQuery(url, params);
        try {
            // URI.create sits inside the try, so a malformed url is logged and returns null
            // instead of throwing.
            HttpRequest request = HttpRequest.newBuilder(URI.create(requestUrl))
                    .timeout(REQUEST_TIMEOUT)
                    .GET()
                    .build();
            return send(request);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the blocking send cleared, so callers can still see
            // the interrupt.
            Thread.currentThread().interrupt();
            logger.error("GET请求被中断：{}", url, e);
        } catch (Exception e) {
            logger.error("GET请求失败：{}", url, e);
        }
        return null;
    }

    /**
     * 发送批量 POST 请求（请求体为 json），响应体为 json 数组，数组每一项对应一个子请求的结果
     *
     * @param url      请求地址
     * @param jsonBody 请求体
     * @return 响应的 json 数组；请求失败、响应码不是 2xx 或响应体不是 json 数组时返回空数组
     */
    public static JSONArray doHttPostBatch(String url, String jsonBody) {
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create(url))
                    .timeout(REQUEST_TIMEOUT)
                    .header("Content-Type", "application/json;charset=UTF-8")
                    .POST(HttpRequest.BodyPublishers.ofString(jsonBody, StandardCharsets.UTF_8))
                    .build();
            String body = send(request);
            // A non-2xx status (null from send) and a blank 2xx body both give an empty array.
            if (body == null || body.trim().isEmpty()) {
                return new JSONArray();
            }
            // A JSON object or scalar is logged below and ends as an empty array.
            Object result = JSON.parse(body);
            if (result instanceof JSONArray) {
                return (JSONArray) result;
            }
            logger.error("批量POST请求返回的不是数组：{}，{}", url, body);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            logger.error("批量POST请求被中断：{}", url, e);
        } catch (Exception e) {
            logger.error("批量POST请求失败：{}", url, e);
        }
        return new JSONArray();
    }

    private static String send(HttpRequest request) throws Exception {
        HttpResponse<String> response = HTTP_CLIENT.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        int status = response.statusCode();
        // e.g. 204 passes and returns its body, while 404 or 500 is logged and gives null.
        if (status < 200 || status >= 300) {
            logger.error("http请求响应码错误：{} {}", status, request.uri());
            return null;
        }
        return response.body();
    }

    private static String appendQuery(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        String query = params.entrySet().stream()
                .map(entry -> encode(entry.getKey()) + "=" + encode(entry.getValue()))
                .collect(Collectors.joining("&"));
        // Uses & when the url already has a query, e.g. "/a?x=1" with {y=2} gives "/a?x=1&y=2".
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    private static String encode(String value) {
        // A null key or value becomes empty, e.g. {k=null} gives "k="; URLEncoder writes spaces as
        // +.
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
