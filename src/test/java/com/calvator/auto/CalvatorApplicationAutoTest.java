/*
 * Checks that generating the user_log table writes its entity and mapper XML into a temporary
 * directory.
 */
package com.calvator.auto;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CalvatorApplicationAutoTest {

    @Test
    void writesTheCodeOfATable(@TempDir Path dir) throws Exception {
        // Generated paths resolve against user.dir, so output lands in dir.
        System.setProperty("user.dir", dir.toString());
        CalvatorApplicationAuto.main(new String[] { "user_log", "e", "m", "x", "--spring.sql.init.mode=always" });
        // (?s) lets .* span lines; the ending pins the last two fields and their mapped types.
        assertTrue(Files.readString(dir.resolve("src/main/java/e/UserLog.java")).matches("/\\* Copyright(?s).*Long logId;\n    private java.util.Date createTime;\n}\n"));
        assertTrue(Files.readString(dir.resolve("src/main/resources/x/UserLogMapper.xml")).contains("log_id as logId, create_time as createTime from"));
    }

}
