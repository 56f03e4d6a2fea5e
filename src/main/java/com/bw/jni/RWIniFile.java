package com.bw.jni;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** @brief 커널 매개변수 파일을 줄 단위로 읽고 쓴다 (한 줄에 매개변수 하나의 TLV 16진 문자열) */
public class RWIniFile {

    /** @brief 파일이 있는지 */
    public static boolean FileIsExit(String path) {
        // Returns false for a directory at the path as well as for a missing file.
        return new File(path).isFile();
    }

    /** @brief 상위 폴더와 함께 빈 파일을 만든다 */
    public static void createFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        // The mkdirs result is not checked. If the folder is still missing, createNewFile throws
        // an IOException, which is only printed.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            // An existing file is left as it is, because createNewFile only creates when absent.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** @brief 파일의 비어 있지 않은 줄들을 읽는다 */
    public static List<String> getFileData(String path) {
        List<String> lines = new ArrayList<String>();
        // A missing or unreadable file gives the lines read so far, or an empty list. The error is
        // only printed.
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are trimmed and blank lines are dropped, so callers see only content
                // lines.
                if (line.trim().length() != 0) {
                    lines.add(line.trim());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lines;
    }

    /** @brief 파일 내용을 비운다 */
    public static void clearInfoForFile(String path) {
        // Opening with append set to false truncates the file, or creates it if it is absent.
        try (FileWriter writer = new FileWriter(path, false)) {
            writer.write("");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** @brief 파일 끝에 한 줄을 덧붙인다 */
    public static void AddItemToFile(String item, String path) {
        // This only appends. Without clearInfoForFile first, earlier lines stay ahead of the new
        // ones.
        try (FileWriter writer = new FileWriter(path, true)) {
            writer.write(item + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
