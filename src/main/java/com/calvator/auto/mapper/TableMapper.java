/*
 * MyBatis mapper that reads one table's column names and data types from the information schema.
 */
package com.calvator.auto.mapper;

import com.calvator.auto.entity.TableEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface TableMapper {
    /**
     * database() restricts the lookup to the connection's current schema, and rows come back in
     * column-definition order.
     */
    @Select("select column_name, data_type from information_schema.columns where table_schema = database() and table_name = #{tableName} order by ordinal_position")
    List<TableEntity> query(@Param(value = "tableName") String tableName);
}
