/*
 * Wires two Hikari pools bound from the datasource.phoenix and datasource.mysql properties. Each
 * pool gets a MyBatis SqlSessionFactory that loads its own mapper XML folder and maps snake_case
 * columns to camelCase fields. The Phoenix pair is Primary, so unqualified injections get Phoenix.
 * Only its factory carries the PageHelper interceptor, so paging applies to Phoenix mappers alone.
 * A shared ModelMapper is also exposed.
 */
package com.zw.dataservice.config;

import com.github.pagehelper.PageInterceptor;
import com.zaxxer.hikari.HikariDataSource;

import java.util.Properties;

import javax.sql.DataSource;

import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.annotation.MapperScan;
import org.modelmapper.ModelMapper;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

/**
 * 两个数据源：Phoenix（dao.phoenix）和MySQL（dao.mysql），各有自己的SqlSessionFactory
 */
@Configuration
@MapperScan(basePackages = "com.zw.dataservice.dao.phoenix", sqlSessionFactoryRef = "phoenixSqlSessionFactory")
@MapperScan(basePackages = "com.zw.dataservice.dao.mysql", sqlSessionFactoryRef = "mysqlSqlSessionFactory")
public class DataSourceConfig {

    /**
     * ConfigurationProperties on a bean method binds the matching property block onto the returned
     * pool after construction.
     */
    @Bean
    @Primary
    @ConfigurationProperties("datasource.phoenix")
    public HikariDataSource phoenixDataSource() {
        return new HikariDataSource();
    }

    @Bean
    @ConfigurationProperties("datasource.mysql")
    public HikariDataSource mysqlDataSource() {
        return new HikariDataSource();
    }

    @Bean
    @Primary
    public SqlSessionFactory phoenixSqlSessionFactory(@Qualifier("phoenixDataSource") DataSource dataSource)
        throws Exception {
        PageInterceptor pageInterceptor = new PageInterceptor();
        Properties properties = new Properties();
        properties.setProperty("helperDialect", "phoenix");
        // 合理化分页：超出末页的页码查询末页，PositionalServiceImpl按此合并在线和离线监控对象
        properties.setProperty("reasonable", "true");
        pageInterceptor.setProperties(properties);
        // The classpath*: prefix with ** loads matching XML from any subfolder on every classpath
        // root.
        return sqlSessionFactory(dataSource, "classpath*:mapper/phoenix/**/*.xml", pageInterceptor);
    }

    @Bean
    public SqlSessionFactory mysqlSqlSessionFactory(@Qualifier("mysqlDataSource") DataSource dataSource)
        throws Exception {
        return sqlSessionFactory(dataSource, "classpath*:mapper/mysql/**/*.xml");
    }

    private SqlSessionFactory sqlSessionFactory(DataSource dataSource, String mapperLocations,
        PageInterceptor... plugins) throws Exception {
        SqlSessionFactoryBean factoryBean = new SqlSessionFactoryBean();
        factoryBean.setDataSource(dataSource);
        factoryBean.setMapperLocations(new PathMatchingResourcePatternResolver().getResources(mapperLocations));
        // The MySQL factory passes no plugins, so the varargs array is empty and no interceptor is
        // installed.
        factoryBean.setPlugins(plugins);
        org.apache.ibatis.session.Configuration configuration = new org.apache.ibatis.session.Configuration();
        // e.g. a column alarm_type fills the property alarmType.
        configuration.setMapUnderscoreToCamelCase(true);
        factoryBean.setConfiguration(configuration);
        // getObject builds the factory here, so a broken mapper XML fails application startup.
        return factoryBean.getObject();
    }

    @Bean
    public ModelMapper modelMapper() {
        return new ModelMapper();
    }
}
