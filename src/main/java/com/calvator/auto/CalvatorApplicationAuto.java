/*
 * Starts a Spring application with its JDBC, JPA, transaction and Redis auto-configuration
 * switched off, then at once runs code generation for one table through AutoCodeService. The only
 * data source is the hand-declared bean below, filled from the spring.datasource properties, and
 * the table mapper reads columns through it.
 */
package com.calvator.auto;

import com.calvator.auto.service.AutoCodeService;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.boot.autoconfigure.data.redis.RedisRepositoriesAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceTransactionManagerAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.XADataSourceAutoConfiguration;
import org.springframework.boot.autoconfigure.orm.jpa.HibernateJpaAutoConfiguration;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * With these exclusions Spring Boot builds no data source of its own, so the dataSource bean below
 * is the one the mapper uses.
 */
@SpringBootApplication(exclude = { DataSourceAutoConfiguration.class, HibernateJpaAutoConfiguration.class,
        DataSourceTransactionManagerAutoConfiguration.class,
        RedisAutoConfiguration.class, RedisRepositoriesAutoConfiguration.class,
        XADataSourceAutoConfiguration.class })
public class CalvatorApplicationAuto {

    public static void main(String[] args) {
        // args must hold at least four values, in the order table name, entity package, mapper
        // package, mapper XML package; fewer throws ArrayIndexOutOfBoundsException before any
        // generation.
        SpringApplication.run(CalvatorApplicationAuto.class, args)
                .getBean(AutoCodeService.class).auto(args[0], args[1], args[2], args[3]);
    }

    // Spring binds the spring.datasource.* properties onto the new DriverManagerDataSource through
    // its setters after this method returns it.
    @Bean
    @ConfigurationProperties("spring.datasource")
    public DriverManagerDataSource dataSource() {
        return new DriverManagerDataSource();
    }

}
