/*
 * Generates an entity class, a mapper interface and a mapper XML file for one table by reading its
 * columns once and passing that same list to AutoCodeUtil's three generators. Settings are written
 * into AutoCodeUtil's static state first, so they must come before the generator calls.
 */
package com.calvator.auto.service;

import com.calvator.auto.entity.TableEntity;
import com.calvator.auto.mapper.TableMapper;
import com.calvator.auto.util.AutoCodeUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class AutoCodeService {
    
    @Autowired
    private TableMapper tableMapper;
    /**
     * Defaults to 1, and only the value 2 switches the configuration path.
     */
    @Value("${calvator.auto.type:1}")
    private int autoType;
    @Value("${calvator.auto.copyright:true}")
    private boolean copyright;

    public void auto(String tableName, String entityPackage, String mapperPackage, String mapperXmlPackage){
        if (autoType == 2) {
            AutoCodeUtil.setAutoConf("/autoConf2");
        }

        // Static field shared by all three generators below, so it is set before any of them runs.
        AutoCodeUtil.copyright = copyright;
        // The list is passed on without a check, even when the table is unknown and it comes back
        // empty.
        List<TableEntity> list = tableMapper.query(tableName);
        AutoCodeUtil.autoEntity(tableName, list, entityPackage, "/src/main/java");
        AutoCodeUtil.autoMapperJava(tableName, list, entityPackage, mapperPackage, "/src/main/java");
        AutoCodeUtil.autoMapperXml(tableName, list, entityPackage, mapperPackage, mapperXmlPackage, "/src/main/resources");
    }

}
