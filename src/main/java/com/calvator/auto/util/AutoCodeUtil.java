package com.calvator.auto.util;

import com.calvator.auto.entity.TableEntity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.function.Function;
import java.util.regex.Pattern;

import lombok.SneakyThrows;

public class AutoCodeUtil {

    /**
     * When false, write omits the header.
     */
    public static boolean copyright = true;
    private static final Properties conf = new Properties();

    static {
        // Runs at class load, so /autoConf.properties must be on the classpath.
        setAutoConf("/autoConf");
    }

    @SneakyThrows
    public static void setAutoConf(String path) {
        // Adds entries over those already loaded, so later calls override matching types.
        conf.load(AutoCodeUtil.class.getResourceAsStream(path + ".properties"));
    }

    public static void autoEntity(String tableName, List<TableEntity> list, String entityPackage, String path) {
        // Unmapped data types fall back to String.
        write(path, entityPackage, tableName, ".java", name -> """
package %s;

import lombok.Data;

@Data
public class %s {
%s}
""".formatted(entityPackage, name, String.join("", list.stream().map(column -> "    private %s %s;\n"
                .formatted(conf.getProperty(column.dataType(), "String"), camel(column.columnName()))).toList())));
    }

    public static void autoMapperJava(String tableName, List<TableEntity> list, String entityPackage, String mapperPackage, String path) {
        write(path, mapperPackage, tableName, "Mapper.java", name -> """
package %s;

import %s.%s;

import java.util.List;

public interface %3$sMapper {
    List<%3$s> selectAll();
}
""".formatted(mapperPackage, entityPackage, name));
    }

    public static void autoMapperXml(String tableName, List<TableEntity> list, String entityPackage, String mapperPackage, String mapperXmlPackage, String path) {
        // Aliases each column to its field, e.g. log_id as logId, so selectAll fills the entity.
        write(path, mapperXmlPackage, tableName, "Mapper.xml", name -> """
<!DOCTYPE mapper PUBLIC "-//mybatis.org//DTD Mapper 3.0//EN" "https://mybatis.org/dtd/mybatis-3-mapper.dtd">
<mapper namespace="%s.%s">
    <select id="selectAll" resultType="%s.%s">
        select %s from %s
    </select>
</mapper>
""".formatted(mapperPackage, name + "Mapper", entityPackage, name, String.join(", ", list.stream().map(column -> column.columnName() + " as "
                + camel(column.columnName())).toList()), tableName));
    }

    private static String camel(String name) {
        // Upper-cases the character after each underscore and drops the underscore: user_log gives
        // userLog.
        return Pattern.compile("_(.)").matcher(name).replaceAll(match -> match.group(1).toUpperCase());
    }

    @SneakyThrows
    private static void write(String path, String packageName, String tableName, String suffix, Function<String, String> text) {
        // The added underscore capitalises the first letter: user_log gives UserLog.
        String name = camel("_" + tableName);
        String comment = suffix.endsWith("xml") ? "<!-- Copyright (c) calvator -->\n" : "/* Copyright (c) calvator */\n";
        // path is appended to user.dir as raw text, so it needs a leading separator; package dots
        // become folders.
        Path folder = Path.of(System.getProperty("user.dir") + path, packageName.split("\\."));
        // Creates missing folders; an existing file is overwritten.
        Files.writeString(Files.createDirectories(folder).resolve(name + suffix), (copyright ? comment : "") + text.apply(name));
    }

}
