package com.zw.dataservice;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zw.dataservice.utils.PaasDateFormatUtil;
import com.zw.jedis.redis.util.RedisUtil;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import redis.clients.jedis.Jedis;

/**
 * Base of the job tests: the whole program on the local hosts (scripts/hosts.sh start), seeded
 * with each test's own rows, called over HTTP.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class JobTest {

    protected static final ObjectMapper JSON = new ObjectMapper();

    @Autowired
    protected MockMvc mvc;

    @Autowired
    @Qualifier("phoenixDataSource")
    private DataSource phoenixDataSource;

    @Autowired
    @Qualifier("mysqlDataSource")
    private DataSource mysqlDataSource;

    /** A time in epoch seconds as the yyyyMMddHHmmss text that the query beans take. */
    protected static String fmt(long seconds) {
        return PaasDateFormatUtil.timestampSecFormat(seconds, "yyyyMMddHHmmss");
    }

    /** Runs a Phoenix statement (UPSERT, DELETE) with parameters. */
    protected void phoenix(String sql, Object... args) {
        new JdbcTemplate(phoenixDataSource).update(sql, args);
    }

    /** Runs a MariaDB statement with parameters. */
    protected void mysql(String sql, Object... args) {
        new JdbcTemplate(mysqlDataSource).update(sql, args);
    }

    /** A Redis connection on the given database; close it after use. */
    protected Jedis redis(int dbIndex) {
        return RedisUtil.getJedis(dbIndex);
    }

    /** POSTs to a job's URL with request parameters (name, value, name, value...) and answers its JSON. */
    protected JsonNode call(String url, String... params) throws Exception {
        return call(url, null, params);
    }

    /** POSTs a JSON body (a query bean, or null) and request parameters, expects 200, answers the JSON (a plain text answer as a text node). */
    protected JsonNode call(String url, Object body, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post(url);
        for (int i = 0; i + 1 < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        if (body != null) {
            request.contentType(MediaType.APPLICATION_JSON).content(JSON.writeValueAsString(body));
        }
        String content = mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse()
            .getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
        if (content.isEmpty()) {
            return null;
        }
        // a String result is written as plain text, everything else as JSON
        try {
            return JSON.readTree(content);
        } catch (com.fasterxml.jackson.core.JsonProcessingException e) {
            return com.fasterxml.jackson.databind.node.TextNode.valueOf(content);
        }
    }
}
