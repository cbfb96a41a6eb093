package com.calvator.auto.mapper;

import com.calvator.auto.entity.TableEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface TableMapper {
    /**
     * The "tableName" name is how the mapper SQL refers to this argument.
     */
    List<TableEntity> query(@Param(value = "tableName") String tableName);
}
